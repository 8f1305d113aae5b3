/*
 * Extension shorthands: two visibility setters and a chainable form of f.convert, so a request can
 * end in .convert().
 */
package me.goldze.mvvmhabit

import android.view.View
import io.reactivex.Observable
import me.goldze.mvvmhabit.base.bean.ObjBean

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** The server's answer opened as f.convert does. */
fun Observable<out ObjBean<*>>.convert(): Observable<String> = f.convert(this)
