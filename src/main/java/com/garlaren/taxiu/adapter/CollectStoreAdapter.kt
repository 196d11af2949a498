/*
 * Inflates an item_collect row for each collected store but binds no data to it.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CollectStoreBean

class CollectStoreAdapter : RecyclerView.Adapter<CollectStoreAdapter.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, because the inflater reads it.
     */
    private lateinit var context: Context

    private var stores: List<CollectStoreBean>? = null

    override fun getItemCount(): Int {
        // stores starts as null, which counts as no rows.
        return stores?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        context = parent!!.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_collect, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
