/*
 * A dialog pinned to the bottom of the screen at full width that lets the user pick labels.
 * onCreate sets the layout, adds every label to the label view and routes the confirm button to
 * ConfirmClickListener3, which calls onConfirm with the chosen labels.
 */
package com.garlaren.taxiu.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TaxiuLableBean

class LabelSelectDialog(context: Context, val labels: List<TaxiuLableBean>, val onConfirm: (List<TaxiuLableBean>) ->Unit) : Dialog(context, R.style.dialog) {

    private fun bindLabels() {
        for (label in labels) {
            findViewById<TaxiuLableView>(R.id.lable_layout).addLable(label)
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(ConfirmClickListener3(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_taxiu_lable)
        // Must follow setContentView, because findViewById inside bindLabels needs the inflated
        // layout.
        bindLabels()

        window!!.setGravity(Gravity.BOTTOM)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        // With bottom gravity, y = 0 places the window flush against the bottom edge.
        lp?.y = 0
        window?.attributes = lp
    }
}
