/*
 * The pay-way chooser of the pay screens: one row each for Alipay (1), WeChat (2), balance (3) and
 * the VIP card (5). A tap on a row makes it the payType (the PayType*ClickListener classes); the
 * chosen row shows as selected.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class ChoosePayTypeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val rows = LinkedHashMap<Int, TextView>()

    var payType: Int = 2
        set(value) {
            field = value
            rows.forEach { (type, row) -> row.isSelected = type == value; row.text = names[type] + if (type == value) " ✓" else "" }
        }

    init {
        orientation = VERTICAL
        addRow(1, PayTypeOneClickListener(this))
        addRow(2, PayTypeTwoClickListener(this))
        addRow(3, PayTypeThreeClickListener(this))
        addRow(5, PayTypeFiveClickListener(this))
        payType = payType
    }

    private fun addRow(type: Int, listener: View.OnClickListener) {
        val row = TextView(context)
        row.setPadding(24, 24, 24, 24)
        row.setOnClickListener(listener)
        rows[type] = row
        addView(row)
    }

    companion object {
        private val names = mapOf(1 to "支付宝支付", 2 to "微信支付", 3 to "余额支付", 5 to "会员卡支付")
    }
}
