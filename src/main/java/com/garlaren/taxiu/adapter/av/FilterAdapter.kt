/*
 * Uses the same selection scheme as EffectAdapter but for b_2 items, reusing the item_effect
 * layout. The selected row shows a check image instead of a border, and FilterClickListener
 * updates effectPositionSelect and redraws all rows.
 */
package com.garlaren.taxiu.adapter.av

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.faceunity.a.b_2
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R

class FilterAdapter(
    private val context: Context,
    var effectPositionSelect: Int,
    private val filters: List<b_2>?,
    val onEffectSelected: (Int, b_2) -> Unit
) : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {


    /**
     * A null list counts as empty, so onBindViewHolder is never called with it.
     */
    override fun getItemCount(): Int = filters?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_effect, parent, false))


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filter = filters!![position]
        holder.itemView.findViewById<TextView>(R.id.tv_effect_name).text = filter.a()
        holder.itemView.findViewById<CircleImageView>(R.id.effect_recycler_img)
            .setImageResource(filter.c())
        // Every row sets the check explicitly, since a recycled view may still show it from
        // another position. GONE also removes the check's space from the layout.
        setCheckedVisibility(
            holder.itemView

            .findViewById(R.id.iv_checked_img),
            effectPositionSelect == position);
        // Here the whole row takes the click, not only the image.
        holder.itemView.setOnClickListener(FilterClickListener(this, position, filter))
    }


    private fun setCheckedVisibility(iv: ImageView, show: Boolean) {
        iv.visibility = if (show) View.VISIBLE else View.GONE
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
