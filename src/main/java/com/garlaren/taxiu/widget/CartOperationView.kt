/*
 * A quantity stepper: minus, the count in tv_num and plus. The buttons change the count (never
 * below 1) and report old and new values to cartNumChangeListener; refresh() takes the count back
 * from tv_num and greys the minus button at 1.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.R

class CartOperationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface CartNumChangeListener {
        /** type "1" is a decrease, "2" an increase. */
        fun onNumChange(lastNum: Int, newNum: Int, type: String)
    }

    val mContentView: View = LayoutInflater.from(context).inflate(R.layout.layout_cart_operation, this, true)
    private var count = 1
    val num: Int
        get() = count
    var cartNumChangeListener: CartNumChangeListener? = null

    init {
        mContentView.findViewById<View>(R.id.tv_decrease).setOnClickListener(DecreaseNumClickListener(this))
        mContentView.findViewById<View>(R.id.tv_increase).setOnClickListener(IncreaseNumClickListener(this))
        setNum(1)
    }

    fun setNum(num: Int) {
        mContentView.findViewById<TextView>(R.id.tv_num).text = num.toString()
        refresh()
    }

    fun setOnCartNumChangeListener(listener: CartNumChangeListener?) {
        cartNumChangeListener = listener
    }

    fun setEnable(enable: Boolean) {
        mContentView.findViewById<View>(R.id.tv_decrease).isEnabled = enable && num > 1
        mContentView.findViewById<View>(R.id.tv_increase).isEnabled = enable
    }

    fun refresh() {
        count = mContentView.findViewById<TextView>(R.id.tv_num).text.toString().toInt()
        mContentView.findViewById<View>(R.id.tv_decrease).isEnabled = num > 1
    }
}
