/*
 * Lowers the cart count by one without going below 1, writes it to tv_num, and reports the old and
 * new values to the listener with tag "1" before calling refresh().
 */
package com.garlaren.taxiu.widget

import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R

internal class DecreaseNumClickListener(
        val cartView: CartOperationView
) : View.OnClickListener {
    override fun onClick(v: View) {
        val num = cartView.num
        // A count of 1 or less returns early, so 1 stays 1 and no listener call is made.
        if (num <= 1) return
        val result = num - 1
        // oldNum is parsed from the displayed text rather than num, so tv_num must hold an
        // integer.
        val oldNum=cartView.mContentView.findViewById<TextView>(R.id.tv_num).text.toString().toInt()
        cartView.mContentView.findViewById<TextView>(R.id.tv_num).text = result.toString()
        cartView.cartNumChangeListener?.onNumChange(oldNum,result,"1")
        cartView.refresh()
    }
}
