package com.example.module_contract.activity

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.bean.AllBean22
import me.goldze.mvvmhabit.view.DragView22

/**
 * Read1Activity: renders the page for an attached view on the IO dispatcher.
 */
internal suspend fun Read1Activity.attachIoTask(
    dragZoomRotateController: Ref.ObjectRef<DragView22>,
    currentPosition1: Int,
    itemComic1: AllBean22
) {
    // Dispatching to IO keeps page drawing off the main thread; this suspends until the view
    // update completes.
    withContext(Dispatchers.IO) {
        attachRenderTask(dragZoomRotateController, currentPosition1, itemComic1)
    }
}
