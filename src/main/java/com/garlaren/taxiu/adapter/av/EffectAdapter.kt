/*
 * Binds a nullable list of a_2 items into item_effect rows, each with a label, a round image and a
 * border marking the selected row. EffectClickListener reads and writes effectPositionSelect,
 * reports the pick through onEffectSelected and then redraws every row.
 */
package com.garlaren.taxiu.adapter.av

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.faceunity.a.a_2
import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R

class EffectAdapter(
    private val context: Context,
    var effectPositionSelect: Int,
    private val effects: List<a_2>?,
    val onEffectSelected: (Int, a_2) -> Unit
) : RecyclerView.Adapter<EffectAdapter.ViewHolder>() {


    /**
     * A null list counts as empty, so RecyclerView never asks to bind a row and the !! below is
     * not reached.
     */
    override fun getItemCount(): Int = if (effects != null) effects.size else 0

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_effect,
                parent, false)
        )


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val effect = effects!![position]
        // 名称
        holder.itemView.findViewById<TextView>(R.id.tv_effect_name).text = effect.b()
        // 设置图片
        holder.itemView.findViewById<CircleImageView>(R.id.effect_recycler_img)
            .setImageResource(effect.f())

        // 点击
        holder.itemView.findViewById<CircleImageView>(R.id.effect_recycler_img)
            .setOnClickListener(EffectClickListener(this, position, effect))

        // 设置选中状态
        if (effectPositionSelect == position) {
            // The selected row gets a 2dp border, converted to pixels. Every other row is set back
            // to 0 because a recycled view keeps the border from its last bind.
            holder.itemView.findViewById<CircleImageView>(R.id.effect_recycler_img)
                .setBorderWidth(DensityUtils.dpToPx(context, 2F))
        } else {
            holder.itemView.findViewById<CircleImageView>(R.id.effect_recycler_img)
                .setBorderWidth(DensityUtils.dpToPx(context, 0F))
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
