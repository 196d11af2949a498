/*
 * Base adapter for lists in which one row is marked selected. onBindViewHolder sets each row's
 * isSelected from selectedPosition, attaches a SingleChooseClickListener for that position, then
 * passes the row to the subclass's bindItemView.
 */
package com.garlaren.taxiu.adapter

import android.support.v7.widget.RecyclerView

abstract class SingleChooseAdapte<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    internal var listener: OnChooseListener? = null
    /**
     * 当前选中的item
     */
    var selectedPosition = 0
        internal set

    override fun onBindViewHolder(holder: VH, position: Int) {
        // 设置item处于选中状态
        holder.itemView.isSelected = selectedPosition == position
        // item点击事件
        holder.itemView.setOnClickListener(SingleChooseClickListener(this, position))
        // 交给去创建的去实现
        bindItemView(holder, position)
    }

    /**
     * 具体由子类实现
     */
    abstract fun bindItemView(holder: VH, position: Int)

    interface OnChooseListener {
        fun onItemChosen(position: Int)
    }

    fun setListener(listener: OnChooseListener) {
        this.listener = listener
    }

    /**
     * Sets selectedPosition to -1, meaning no row is selected; the initial 0 selects the first
     * row. Only the old row is rebound, so its isSelected becomes false. Nothing happens when the
     * value is already -1.
     */
    fun clearSelection() {
        if (selectedPosition != -1) {
            val old = selectedPosition
            selectedPosition = -1
            notifyItemUpdatedAt(false, old)
        }
    }

    internal fun notifyItemUpdatedAt(selected: Boolean, position: Int) {
        notifyItemChanged(position)
    }
}
