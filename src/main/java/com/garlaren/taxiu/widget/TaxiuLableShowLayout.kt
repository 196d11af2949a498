/*
 * A LinearLayout that shows a list of strings as read-only label TextViews, inflating one view per
 * string from either the light or the dark item layout.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.garlaren.taxiu.R

class TaxiuLableShowLayout : LinearLayout {

    private val mLayoutInflater by lazy { LayoutInflater.from(context) }

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    fun showLabels(lables: List<String>, dark: Boolean = false) {
        // Clearing first makes each call replace the earlier labels instead of appending; an empty
        // list leaves the layout empty.
        removeAllViews()
        for (s in lables) {
            val tv = mLayoutInflater.inflate(if (!dark) R.layout.item_taxiu_show_lable else R.layout.item_taxiu_show_lable_dark, this, false) as TextView
            tv.text = s
            addView(tv)
        }
    }

}
