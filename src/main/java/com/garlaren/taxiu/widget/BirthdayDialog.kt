/*
 * A bottom picker of one option from a list (a received/not received answer, a return reason)
 * or a date (health reminders): the chosen text goes into the given TextView and then to the listener.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v7.app.AlertDialog
import android.widget.TextView
import com.garlaren.taxiu.bean.ReturnReasonBean
import com.garlaren.taxiu.utils.LoadingUtils

class BirthdayDialog {
    private var dialog: android.app.Dialog? = null

    fun show(context: Context, options: List<String>, textView: TextView, listener: LoadingUtils.OptionListener) {
        dialog = AlertDialog.Builder(context).setItems(options.toTypedArray()) { d, which ->
            d.dismiss()
            textView.text = options[which]
            listener.onOptionSelected(options[which])
        }.show()
    }

    fun showReasons(context: Context, reasons: List<ReturnReasonBean>, textView: TextView, listener: LoadingUtils.OptionListener) {
        show(context, reasons.map { it.NAME }, textView, listener)
    }

    /** A date picker titled [title]: the chosen date goes into [textView] as yyyy.MM.dd, then to the listener. */
    fun show(context: Context, textView: TextView, title: String, iconId: Int, listener: LoadingUtils.OnDateSelectedListener) {
        val now = java.util.Calendar.getInstance()
        dialog = android.app.DatePickerDialog(context, { _, y, m, d ->
            textView.text = String.format("%d.%02d.%02d", y, m + 1, d)
            listener.onDateSelected(textView.text.toString())
        }, now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH), now.get(java.util.Calendar.DAY_OF_MONTH)).apply { setTitle(title); setIcon(iconId); show() }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
