/*
 * Clears the sticker choice. It reports position -1 with EffectNone's effect, sets the adapter's
 * selection to -1 and redraws every row, since this listener holds no index of the row that was
 * selected.
 */
package com.garlaren.taxiu.widget

import android.support.v7.widget.RecyclerView
import android.view.View
import com.faceunity.EffectEnum
import com.faceunity.a.a_2
import com.garlaren.taxiu.adapter.av.EffectAdapter

internal class EffectNoneClickListener(private val callback: (position: Int, effect: a_2) -> Unit,
                                       private val recyclerView: RecyclerView) : View.OnClickListener {
    override fun onClick(view: View) {
        callback(-1, EffectEnum.EffectNone.effect())
        (recyclerView.adapter as EffectAdapter).effectPositionSelect = -1
        recyclerView.adapter.notifyDataSetChanged()
    }
}
