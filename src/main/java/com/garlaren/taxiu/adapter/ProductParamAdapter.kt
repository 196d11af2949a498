/*
 * Shows product parameters as name and value rows in a RecyclerView and hands the tapped row's
 * bean back through itemClick. A null list is reported as zero rows, so RecyclerView never asks
 * for a row to bind in that case.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductParamBean

class ProductParamAdapter(
        private val context: Context,
        private val params: List<ProductParamBean>?,
        internal val itemClick: (data: ProductParamBean) -> Unit
) : RecyclerView.Adapter<ProductParamAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return params?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        // The !! relies on getItemCount returning zero for a null list, so binding only happens
        // when params holds data.
        val bean = params!![pos]
        holder.itemView.findViewById<TextView>(R.id.tv_param_name).text = bean.TITLE
        holder.itemView.findViewById<TextView>(R.id.tv_param_value).text = bean.CONTENT
        // The listener is set again on every bind so a recycled row reports the bean it shows now,
        // not the one it first held.
        holder.itemView.setOnClickListener {
            itemClick.invoke(bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_product_param, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
