/*
 * Lists recommendation earnings in a RecyclerView, one item_earning_detail row per
 * RecommendEarningsBean showing the friend's avatar, nickname, time and score with a leading plus
 * sign.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.RecommendEarningsBean
import com.garlaren.taxiu.image.ImageLoader

class EarningDetailAdapter(private val context: Context, data: List<RecommendEarningsBean>?) : RecyclerView.Adapter<EarningDetailAdapter.ViewHolder>() {

    /**
     * May be null; getItemCount then reports 0, so RecyclerView binds no rows and the !! in
     * onBindViewHolder is not reached.
     */
    private val earnings = data

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = earnings!![position]
        ImageLoader.loadAvatar(context, bean.LOGO, holder.itemView.findViewById<CircleImageView>(R.id.civ_friend_header))
        holder.itemView.findViewById<TextView>(R.id.tv_friend_nickname).text = bean.NICKNAME
        holder.itemView.findViewById<TextView>(R.id.tv_earning_time).text = bean.CREATETIME
        // SCORE is appended after "+", so a score of 5 shows as "+5".
        holder.itemView.findViewById<TextView>(R.id.tv_earning_score).text = "+" + bean.SCORE
    }

    override fun getItemCount(): Int {
        return earnings?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_earning_detail, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
