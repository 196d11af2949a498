/*
 * Lists PetBibleBean entries as rows with an icon and NAME, and sends a tapped entry to itemClick.
 * The list is fixed when the adapter is built.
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
import com.garlaren.taxiu.bean.PetBibleBean
import com.garlaren.taxiu.image.ImageLoader

class PetBibleAdapter(private val context: Context, private val pets: List<PetBibleBean>?, val itemClick: (PetBibleBean) -> Unit) : RecyclerView.Adapter<PetBibleAdapter.ViewHolder>() {

    /**
     * A null list means zero rows, so onBindViewHolder and its !! only run when a list was given.
     */
    override fun getItemCount(): Int = pets?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = pets!![position]
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.findViewById<ImageView>(R.id.iv_icon))
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = bean.NAME
        // Set again on each bind because holders are reused, so the lambda captures the bean at
        // this position.
        holder.itemView.setOnClickListener { itemClick(bean) }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_pet_bible, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
