/*
 * Raises the cart count by one with no upper check and writes it to tv_num. It then reports old
 * and new values to the listener with tag "2" and calls refresh().
 */
package com.garlaren.taxiu.widget

import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R

internal class IncreaseNumClickListener(
        val cartView: CartOperationView
) : View.OnClickListener {
    override fun onClick(v: View) {
        val num = cartView.num
        val result = num + 1
        val oldNum=cartView.mContentView.findViewById<TextView>(R.id.tv_num).text.toString().toInt()
        cartView.mContentView.findViewById<TextView>(R.id.tv_num).text = result.toString()
        cartView.cartNumChangeListener?.onNumChange(oldNum,result,"2")
        cartView.refresh()
    }
}
