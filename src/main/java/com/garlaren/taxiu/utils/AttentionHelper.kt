/*
 * Draws a follow button (a LinearLayout with its label) from the user's state: blocked, followed
 * or not followed; the button is selected while followed.
 */
package com.garlaren.taxiu.utils

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

object AttentionHelper {
    @JvmStatic
    fun setAttentionState(context: Context, isBlack: Int, isAtten: Int, view: LinearLayout) {
        var label: TextView? = null
        for (i in 0 until view.childCount) if (view.getChildAt(i) is TextView) label = view.getChildAt(i) as TextView
        if (label == null) {
            label = TextView(context)
            view.addView(label)
        }
        label.text = when {
            isBlack == 1 -> "已拉黑"
            isAtten != 0 -> "已关注"
            else -> "+关注"
        }
        view.isSelected = isAtten != 0
    }
}
