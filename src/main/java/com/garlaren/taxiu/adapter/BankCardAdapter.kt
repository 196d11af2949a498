/*
 * Shows bank cards in a RecyclerView, one inflated row per card with its logo, name and tail
 * number. Taps on a row go to a BankCardClickListener built from this adapter and that row's card.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BankCardBean
import com.garlaren.taxiu.image.ImageLoader

class BankCardAdapter(val context: Context,
                      private val beans: List<BankCardBean>?,
                      val bankType: Int) : RecyclerView.Adapter<BankCardAdapter.ViewHolder>() {

    /**
     * A null list counts as zero rows, so onBindViewHolder, which asserts the list is non-null, is
     * never reached for it.
     */
    override fun getItemCount(): Int = beans?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = beans!![position]
        ImageLoader.loadImageOrUrl(context, bean.BANK_LOGO, holder.itemView.findViewById(R.id.iv_bank_icon))
        holder.itemView.findViewById<TextView>(R.id.tv_bank_title).text = bean.BANK_NAME
        holder.itemView.findViewById<TextView>(R.id.tv_bank_no).text = "尾号（${bean.TAIL_NUM}）"
        // A fresh listener is set on every bind, so a recycled row reports the card it now shows.
        holder.itemView?.setOnClickListener(BankCardClickListener(this, bean))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
