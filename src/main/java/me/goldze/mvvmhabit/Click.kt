/*
 * JvmName fixes the Java class as ClickKt and renames the extensions, whose JVM signatures would
 * otherwise clash with the two-argument functions of the same names.
 */
@file:JvmName("ClickKt")

package me.goldze.mvvmhabit

import android.view.View

/**
 * The click helpers of f as top-level functions, in both forms callers write:
 * onClick(view) { } and view.onClick { }.
 */
fun onClick(view: View, block: () -> Unit) = f.onClick(view, block)

fun onClicks(view: View, block: () -> Unit) = f.onClicks(view, block)

@JvmName("onClickExt")
fun View.onClick(block: () -> Unit) = f.onClick(this, block)

@JvmName("onClicksExt")
fun View.onClicks(block: () -> Unit) = f.onClicks(this, block)
