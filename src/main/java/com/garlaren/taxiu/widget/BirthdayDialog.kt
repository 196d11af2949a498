/*
 * A bottom picker of one option from a list (a received/not received answer, a return reason)
 * or a date (health reminders): the chosen text goes into the given TextView and then to the listener.
 * Dates are picked in a pickerview TimePickerView with the picker's own header (title, icon, close,
 * confirm); confirm leaves it open, for the screen closes it (dismiss) once the date is taken;
 * closing it without a date ends the loading the screen showed.
 */
package com.garlaren.taxiu.widget

import android.app.Activity
import android.content.Context
import android.support.v7.app.AlertDialog
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ReturnReasonBean
import com.garlaren.taxiu.utils.LoadingUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BirthdayDialog {
    private var dialog: android.app.Dialog? = null
    @JvmField var pickerView: TimePickerView? = null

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
        val callback = object : LoadingUtils.Callback {
            override fun onClick(flag: String) {
                if (flag == "CLICK_FLAG_CONFIRM") listener.onDateSelected(textView.text.toString())
                // closed without a date: no answer will end the loading its screen showed
                if (flag == "CLICK_FLAG_CANCEL") LoadingUtils.hide(context as Activity)
            }
        }
        pickerView = TimePickerBuilder(context, DateSelectListener(this, textView))
                .setLayoutRes(R.layout.pickerview_birthday, BirthdayPickerListener(this, title, iconId, callback))
                .build().apply { show() }
    }

    fun formatDate(date: Date): String = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(date)

    fun dismiss() {
        dialog?.dismiss()
        pickerView?.dismiss()
    }
}
