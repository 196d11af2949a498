/*
 * Moves EffectAdapter's selection to the tapped position. A repeat tap on the selected row does
 * nothing; otherwise the callback fires and all rows are redrawn.
 */
package com.garlaren.taxiu.adapter.av

import android.view.View

import com.faceunity.a.a_2

internal class EffectClickListener(
    private val adapter: EffectAdapter,
    private val position: Int,
    private val effect: a_2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.effectPositionSelect == position) {
            return
        }

        adapter.effectPositionSelect = position
        adapter.onEffectSelected(position, effect)
        adapter.notifyDataSetChanged()
    }
}
