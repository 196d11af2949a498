/*
 * A row of tab titles; selectTab marks one child selected and the others not.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SelectTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun selectTab(index: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }
}
