/*
 * Binds a nullable list of TalkBean into item_index_talk rows. Each row shows the question, its
 * score, the first answer's text and a reply-count label, and gets a HotTalkClickListener. A null
 * list yields zero rows.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TalkBean

class HotTalkPagerAdapter(private val context: Context, private val talks: List<TalkBean>?,val itemClick: (TalkBean) -> Unit) : RecyclerView.Adapter<HotTalkPagerAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        // When talks is null this returns 0, so no rows are bound and the talks!! in
        // onBindViewHolder is never reached.
        return talks?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        /**
         * 问题和回答
         */
        val bean = talks!![i]
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = "\u3000\u3000" + bean.CONTENT
        // A score of 0 hides the score block; any other value is written into tv_pet_integral.
        if (bean.SCORE==0){
            holder.itemView.findViewById<LinearLayout>(R.id.linearLayout2).visibility = View.GONE
        }else{
            holder.itemView.findViewById<LinearLayout>(R.id.linearLayout2).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_pet_integral).text = bean.SCORE.toString()
        }
        holder.itemView.findViewById<TextView>(R.id.tv_answer_content).text =
                "\u3000\u3000\u3000" + (bean.ANSWER_DATA?.CONTENT ?: "")
        /**
         * 回答数目
         */
        holder.itemView.findViewById<TextView>(R.id.tv_answer_count).text = "查看全部" + bean.REPLY + "个回答"
        // A new listener is created on every bind, carrying this adapter and the bean for this
        // row.
        holder.itemView.setOnClickListener(HotTalkClickListener(this,bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_index_talk, parent, false)
        return ViewHolder(inflate)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
