/*
 * Handles a tap on one seal or signature row in a bottom sheet and places that item's image onto a
 * signing control in the contract reader. After two gating checks, it picks one of three branches
 * from the activity's grorqy flag and the user's auth string. In two of these branches, row 0
 * opens a route page instead. Otherwise the first control whose identity matches, in either a
 * DragView3 or the binding's default dragView, receives the image and the sheet is dismissed. When
 * no control matches, the sheet stays open.
 */
package com.example.module_contract.activity

import android.app.Dialog
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_contract.R
import me.goldze.mvvmhabit.bean.SealListBean
import me.goldze.mvvmhabit.view.DragView3
import unnamed.Read2Binding
import unnamed.ToastUtils2

/**
 * isDragView3 selects which container is searched; dragView3 must be non-null when it is true,
 * because it is dereferenced with !!.
 */
internal class SignItemClick(
    private val activity: Read2Activity,
    private val item: SealListBean.ListDTO,
    private val position: Int,
    private val isDragView3: Boolean,
    private val dragView3: DragView3?,
    private val isSignatureOrSeal: Boolean,
    private val bottomDialog: Dialog
) : Function0<Unit> {
    override fun invoke() {
        // The contract must be fully read before anything is placed; otherwise a toast is shown
        // and the sheet stays open.
        if (!activity.isReadAll) {
            ToastUtils2.showShort(R.string.str_contract_t168)
            return
        }
        // Items that have not passed their check are rejected the same way.
        if (!item!!.isCheckPass){
            ToastUtils2.showShort(activity.getString(R.string.str_message_t19))
            return
        }
        // Branch order matters: grorqy is tested before auth, and when grorqy is false and auth is
        // null, the tap does nothing and the sheet stays open.
        if (activity.grorqy) {
            // Row 0 opens the handwritten signature route instead of placing an image; the sheet
            // is not dismissed on this path.
            if (position == 0) {

                ARouter
                    .getInstance()
                    .build("/My/HandwrittenSignatureActivity")
                    .navigation()

            } else {
                //首先判断当前签章是第几个控件
                if (isDragView3) {
                    // The DragView3 entries are scanned for the one whose moveLayout3.identity
                    // equals activity.identity.
                    val controlList3 = dragView3!!.getmList()
                    // A null or empty list shows the str_contract_t169 toast and changes nothing.
                    if (controlList3 != null && controlList3.size > 0) {
                        // Only the first match is used, because the code returns right after
                        // filling it. If entries exist but none matches, the loop ends silently
                        // and the sheet stays open.
                        for (i in 0..controlList3.size - 1) {
                            if (controlList3.get(i).moveLayout3.identity == activity.identity) {
                                //是否个人章操作
                                if (item.shape == "个人私章" || item.shape == "法人章") {
                                    // Items whose shape is one of the two listed values get mode 1
                                    // with the flag forced to true. Every other item gets mode 0
                                    // with the caller's isSignatureOrSeal. Only the DragView3
                                    // calls pass sDate.
                                    dragView3!!.setImageAndEdit(
                                        item.url,
                                        item.id,
                                        activity.sDate,
                                        i,
                                        true,
                                        1
                                    )

                                } else {
                                    dragView3!!.setImageAndEdit(
                                        item.url,
                                        item.id,
                                        activity.sDate,
                                        i,
                                        isSignatureOrSeal,
                                        0
                                    )
                                }

                                // Dismissal happens only after a successful placement.
                                bottomDialog.dismiss()
                                return
                            }

                        }
                    } else {
                        ToastUtils2.showShort(R.string.str_contract_t169)
                    }


                } else {

                    //表示是默认控件-4
                    val controlList = (activity.binding as Read2Binding).dragView.getmList()
                    // The default control path instead matches moveLayout4.identity against
                    // identity2 and passes no sDate. Unlike the DragView3 path, it skips a null
                    // list silently and shows no toast for an empty one.
                    controlList?.let { list ->
                        for (i in 0..list.size - 1) {
                            if (list.get(i).moveLayout4.identity == activity.identity2) {
                                //是否个人私章操作
                                if (item.shape == "个人私章" || item.shape == "法人章") {
                                    (activity.binding as Read2Binding).dragView.setImageAndEdit(
                                        item.url,
                                        item.id,
                                        i,
                                        true,
                                        1
                                    )
                                } else {
                                    (activity.binding as Read2Binding).dragView.setImageAndEdit(
                                        item.url,
                                        item.id,
                                        i,
                                        isSignatureOrSeal,
                                        0
                                    )
                                }

                                bottomDialog.dismiss()
                                return
                            }
                        }
                    }

                }

            }

        } else if (activity.user_2.auth != null) {
            // The !! holds because the else-if condition has just checked that auth is non-null.
            val auth = (activity.user_2.auth)!!
            // When auth contains "0", row 0 opens the add-seal route. Without "0", the last branch
            // never reads position, so row 0 is placed like any other row.
            if (auth.contains("0")) {
                if (position == 0) {
                    ARouter
                        .getInstance()
                        .build("/My/AddSealActivity")
                        .navigation()
                } else {
                    //首先判断当前签章是第几个控件
                    if (isDragView3) {
                        val controlList3 = dragView3!!.getmList()
                        if (controlList3 != null && controlList3.size > 0) {
                            for (i in 0..controlList3.size - 1) {
                                if (controlList3.get(i).moveLayout3.identity == activity.identity) {
                                    //是否个人私章操作
                                    if (item.shape == "个人私章" || item.shape == "法人章") {
                                        // Because this branch already found "0" in auth, the
                                        // expression evaluates to false as long as user_2 and auth
                                        // are unchanged. Items with the two listed shapes
                                        // therefore get mode 1 with flag false here, whereas the
                                        // grorqy branch and the branch below pass true.
                                        dragView3!!.setImageAndEdit(
                                            item.url,
                                            item.id,
                                            activity.sDate,
                                            i,
                                            activity.user_2 == null || !activity.user_2.auth!!.contains(
                                                "0"
                                            ),
                                            1
                                        )
                                    } else {
                                        dragView3!!.setImageAndEdit(
                                            item.url,
                                            item.id,
                                            activity.sDate,
                                            i,
                                            isSignatureOrSeal,
                                            0
                                        )
                                    }

                                    bottomDialog.dismiss()
                                    return
                                }

                            }
                        } else {
                            // Same empty-list toast as in the grorqy branch.
                            ToastUtils2.showShort(R.string.str_contract_t169)
                        }

                    } else {
                        //表示是默认控件-4
                        val controlList = (activity.binding as Read2Binding).dragView.getmList()
                        // Default-control lookup as above, again silent when the list is null or
                        // has no match.
                        controlList?.let { list ->
                            for (i in 0..list.size - 1) {
                                if (list.get(i).moveLayout4.identity == activity.identity2) {
                                    //是否个人私章操作
                                    if (item.shape == "个人私章" || item.shape == "法人章") {
                                        (activity.binding as Read2Binding).dragView.setImageAndEdit(
                                            item.url,
                                            item.id,
                                            i,
                                            activity.user_2 == null || !activity.user_2.auth!!.contains(
                                                "0"
                                            ),
                                            1
                                        )
                                    } else {
                                        (activity.binding as Read2Binding).dragView.setImageAndEdit(
                                            item.url,
                                            item.id, i, isSignatureOrSeal, 0
                                        )
                                    }

                                    bottomDialog.dismiss()
                                    return
                                }

                            }
                        }

                    }
                }
            } else {
                //首先判断当前签章是第几个控件
                if (isDragView3) {
                    // Position is not consulted on this path, so every row, including row 0, goes
                    // straight to placement.
                    val controlList3 = dragView3!!.getmList()
                    if (controlList3 != null && controlList3.size > 0) {
                        for (i in 0..controlList3.size - 1) {
                            if (controlList3.get(i).moveLayout3.identity == activity.identity) {
                                //是否个人私章操作
                                if (item.shape == "个人私章" || item.shape == "法人章") {
                                    // auth lacks "0" on this path, so the expression evaluates to
                                    // true, and items with the listed shapes behave as in the
                                    // grorqy branch: mode 1 with flag true.
                                    dragView3!!.setImageAndEdit(
                                        item.url,
                                        item.id,
                                        activity.sDate,
                                        i,
                                        activity.user_2 == null || !activity.user_2.auth!!.contains(
                                            "0"
                                        ),
                                        1
                                    )
                                } else {
                                    dragView3!!.setImageAndEdit(
                                        item.url,
                                        item.id,
                                        activity.sDate,
                                        i,
                                        isSignatureOrSeal,
                                        0
                                    )
                                }

                                bottomDialog.dismiss()
                                return
                            }

                        }
                    } else {
                        // Same empty-list toast as in the other DragView3 paths.
                        ToastUtils2.showShort(R.string.str_contract_t169)
                    }


                } else {

                    //表示是默认控件-4
                    val controlList = (activity.binding as Read2Binding).dragView.getmList()
                    controlList?.let { list ->
                        for (i in 0..list.size - 1) {
                            // Worked case: if identity2 matches the entry at index 2,
                            // setImageAndEdit receives i = 2, the sheet closes, and later entries
                            // are never checked.
                            if (list.get(i).moveLayout4.identity == activity.identity2) {
                                //是否个人私章操作
                                if (item.shape == "个人私章" || item.shape == "法人章") {
                                    (activity.binding as Read2Binding).dragView.setImageAndEdit(
                                        item.url,
                                        item.id,
                                        i,
                                        activity.user_2 == null || !activity.user_2.auth!!.contains(
                                            "0"
                                        ),
                                        1
                                    )
                                } else {
                                    (activity.binding as Read2Binding).dragView.setImageAndEdit(
                                        item.url,
                                        item.id,
                                        i,
                                        isSignatureOrSeal,
                                        0
                                    )
                                }

                                bottomDialog.dismiss()
                                return
                            }
                        }
                    }

                }
            }
        }

    }

}
