/*
 * Binds talk posts into RecyclerView rows with the publisher's avatar, identity badge, nickname,
 * content, reward score, time and view, reply and collect counts, plus an optional answer preview.
 * Each bind attaches a click listener that carries the adapter and bean, which reaches the
 * internal itemClick callback.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TalkBean
import com.garlaren.taxiu.image.ImageLoader
import kotlinx.android.synthetic.main.item_talk.view.*

class TalkAdapter(private val context: Context, private val talks: List<TalkBean>?,
                  internal val itemClick: (TalkBean) -> Unit)
    : RecyclerView.Adapter<TalkAdapter.ViewHolder>(){
    // A null list gives zero rows, so the non-null assertion in onBindViewHolder only runs when a
    // list exists.
    override fun getItemCount(): Int = talks?.size ?: 0
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = talks!![position]
        ImageLoader.loadAvatar(context, bean.User.LOGO, holder.itemView.civ_publisher_avatar)
        ImageLoader.loadIdentityImage(context, bean.User.IS_OFFICIAL_ACCOUNT,
                bean.User.USER_IDENTITY, holder.itemView.talk_civ_commenter_flag)
        holder.itemView.tv_publisher_nickname.text = bean.User.NICKNAME
        holder.itemView.tv_title.text = bean.CONTENT
        // Counts go through toString because an Int passed to setText would be taken as a string
        // resource id.
        holder.itemView.tv_award_integral.text = bean.SCORE.toString()
        holder.itemView.tv_publish_time.text = bean.CREATETIME
        holder.itemView.tv_viewers_num.text = bean.BROWSE.toString()
        holder.itemView.tv_comment_num.text = bean.REPLY.toString()
        holder.itemView.tv_collect_num.text = bean.COLLECT.toString()
        // Rows are recycled, so visibility is set in both cases. For example, SCORE 0 hides the
        // award block, while SCORE 5 shows it with the text "5".
        holder.itemView.ll_award.visibility  = if(bean.SCORE == 0) View.GONE else View.VISIBLE
        val answer = bean.ANSWER_DATA
        // The answer block shows only for an answer whose USER_ID is neither null nor empty. The
        // divider and the block are reset on every bind, so a recycled row never keeps the
        // previous post's answer.
        if(answer == null || answer.USER_ID == null || answer.USER_ID == ""){
            holder.itemView.view_line.visibility = View.GONE
            holder.itemView.cl_answer.visibility = View.GONE
        }else {
            holder.itemView.view_line.visibility = View.VISIBLE
            holder.itemView.cl_answer.visibility = View.VISIBLE
            ImageLoader.loadAvatar(context, answer.LOGO, holder.itemView.civ_answer_avatar)
            ImageLoader.loadIdentityImage(context, answer.IS_OFFICIAL_ACCOUNT,
                    answer.USER_IDENTITY, holder.itemView.talk_answer_civ_flag)
            holder.itemView.tv_answer_nickname.text = answer.NICKNAME
            holder.itemView.tv_answer_content.text = answer.CONTENT
            holder.itemView.tv_answer_time.text = answer.CREATETIME
            holder.itemView.tv_answer_zan_num.text = answer.PRAISE.toString()
        }
        holder.itemView.setOnClickListener(TalkClickListener(this,bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // The false flag leaves attaching to RecyclerView while the parent still provides layout
        // params.
        val view = LayoutInflater.from(context).inflate(R.layout.item_talk, parent, false)
        return ViewHolder(view)
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
