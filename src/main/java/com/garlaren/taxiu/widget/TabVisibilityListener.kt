/*
 * A tab listener that shows the first layout for tab 0 and the second layout for tab 1, hiding the
 * other one. Any other position hides both layouts.
 */
package com.garlaren.taxiu.widget

import android.widget.LinearLayout

class TabVisibilityListener(private val firstLayout: LinearLayout, private val secondLayout: LinearLayout) :
    com.flyco.tablayout.a.b_2 {

    override fun b(position: Int) {
        firstLayout.visibility = if (position == 0) LinearLayout.VISIBLE else LinearLayout.GONE
        secondLayout.visibility = if (position == 1) LinearLayout.VISIBLE else LinearLayout.GONE
    }

    override fun a(position: Int) {}
}
