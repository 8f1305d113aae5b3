/*
 * Handles confirming a picked date. It formats the DatePicker value as a year-month-day string,
 * swaps view b0 for f0 showing that text, stores dateToStamp's result as the view model's endDate
 * string, and closes the dialog.
 */
package com.example.module_contract.activity

import android.app.Dialog
import android.view.View
import android.widget.DatePicker
import kotlin.jvm.internal.Ref
import unnamed.Action0

class ConfirmTimeAction (
    private val dp_dickdate: Ref.ObjectRef<DatePicker>,
    private val activity: InitiatingTheContractActivity,
    private val bottomDialog: Dialog
) : Action0 {
    override fun invoke() {

        val desc = String.format(
            "%d年%d月%d日",
            dp_dickdate.element.year,
            dp_dickdate.element.month + 1,
            dp_dickdate.element.dayOfMonth
        )

        activity.binding.b0.visibility = View.GONE
        activity.binding.f0.visibility = View.VISIBLE
        val timeMillis = activity.dateToStamp(desc)
        activity.viewModel.endDate.set("" + timeMillis)
        activity.binding.f0.text = desc

        bottomDialog.dismiss()
    }
}
