/*
 * Forwards a click to the adapter's itemClickCallback with the row position and this layout's view
 * id, leaving the two remaining arguments null.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import android.widget.LinearLayout

class TalkDetailClickListener4(private val adapter: TalkDetailAdapter, private val position: Int, private val layout: LinearLayout) :View.OnClickListener{

    override fun onClick(v: View?) {
        adapter.itemClick.invoke(position, layout.id, null, null)
    }
}
