/*
 * Confirm callback for a date dialog: it formats the picked date, converts that text with the
 * activity's dateToStamp and stores the result as a string in the view model's endDate, then
 * closes the dialog.
 */
package com.example.module_contract.activity

import android.app.Dialog
import android.widget.DatePicker
import com.example.module_contract.R
import kotlin.jvm.internal.Ref

internal class ButtomTimeShowConfirm(private val datePicker: Ref.ObjectRef<DatePicker>,private val activity: Read2Activity,private val bottomDialog: Dialog) : Function0<Unit> {
    override fun invoke() {
        // DatePicker months are zero-based, so 1 is added: month index 0 is written as 1.
        val s =  String.format("%d年%d月%d日",datePicker!!.element.year,datePicker!!.element.month+1,datePicker!!.element.dayOfMonth)
        var drawable = activity.getDrawable(R.drawable.ic_more)
        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val s1 = activity.dateToStamp(s)
        (activity.viewModel as Read2ViewModel).endDate.set(s1.toString()+"")
        bottomDialog.dismiss()
    }

}
