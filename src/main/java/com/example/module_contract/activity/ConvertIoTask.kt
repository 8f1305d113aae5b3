package com.example.module_contract.activity

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.bean.AllBean22
import me.goldze.mvvmhabit.view.DragView22

/**
 * Read1Activity: renders the page for this position on the IO dispatcher.
 */
internal suspend fun Read1Activity.convertIoTask(
    dragZoomRotateController: Ref.ObjectRef<DragView22>,
    currentPosition1: Int,
    itemComic1: AllBean22
) {
    // The whole render, including bitmap allocation and page drawing, runs off the main thread;
    // this returns only after the main-thread update finishes.
    withContext(Dispatchers.IO) {
        convertRenderTask(dragZoomRotateController, currentPosition1, itemComic1)
    }
}
