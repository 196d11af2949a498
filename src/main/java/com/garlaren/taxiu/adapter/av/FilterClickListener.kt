/*
 * Moves FilterAdapter's selection to the tapped row and reports it. Tapping the row that is
 * already selected returns early, so onEffectSelected does not fire again for it.
 */
package com.garlaren.taxiu.adapter.av

import android.view.View

import com.faceunity.a.b_2

internal class FilterClickListener(
        private val adapter: FilterAdapter,
        private val position: Int,
        private val filter: b_2
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.effectPositionSelect == position) {
            return
        }

        adapter.effectPositionSelect = position
        adapter.onEffectSelected(position, filter)

        adapter.notifyDataSetChanged()
    }
}
