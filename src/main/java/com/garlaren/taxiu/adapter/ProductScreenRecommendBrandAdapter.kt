/*
 * Lists recommended brands as a single-choice toggle with a check mark on at most one row.
 * selectedPosition holds the checked row index. Callers can read
 * it and reset it through clearSelection. Each change redraws only the rows whose check state
 * moved, not the whole list.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBrandBean

class ProductScreenRecommendBrandAdapter(
        private val context: Context,
        private val brands: List<ProductBrandBean>?
) : RecyclerView.Adapter<ProductScreenRecommendBrandAdapter.ViewHolder>() {

    /**
     * Index of the checked brand row, or -1 when nothing is selected.
     */
    var selectedPosition = -1

    fun clearSelection() {
        // When no row is checked there is nothing to redraw, and returning here avoids calling
        // notifyItemChanged(-1).
        if (selectedPosition == -1)
            return
        val oldPosition = selectedPosition
        selectedPosition = -1
        notifyItemChanged(oldPosition)
    }

    override fun getItemCount(): Int {
        return brands?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_product_screen_brand, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        val brand = brands!![pos]
        holder.itemView.findViewById<TextView>(R.id.tv_brand_name).text = brand.BRAND_NAME
        // Check visibility is worked out on every bind because rows are recycled. INVISIBLE keeps
        // the icon's space, so brand names do not shift.
        holder.itemView.findViewById<ImageView>(R.id.iv_brand_check).visibility = if (selectedPosition == pos) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // tapping the selected brand again clears the selection
            if (selectedPosition == pos) {
                clearSelection()
                return@setOnClickListener
            }
            // Example: row 2 is checked and row 5 is tapped. selectedPosition becomes 5, row 2 is
            // rebound without its check, and row 5's icon is shown directly instead of rebinding
            // it.
            val oldPosition = selectedPosition
            selectedPosition = pos
            if (oldPosition != -1)
                notifyItemChanged(oldPosition)
            holder.itemView.findViewById<ImageView>(R.id.iv_brand_check).visibility = View.VISIBLE
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
