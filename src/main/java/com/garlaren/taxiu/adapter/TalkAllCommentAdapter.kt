/*
 * Binds a nullable list of talk comments into rows inflated from item_talk_comment, filling each
 * row's avatar, identity badge, nickname, content, time and praise count. For each row it chooses
 * between the pick-best-answer button and the best-answer badge. It fills the nested reply view
 * when replies exist. It attaches listener objects that receive the adapter, the position or
 * holder, and the bean.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.bean.TalkCommentBean
import com.garlaren.taxiu.image.ImageLoader
import kotlinx.android.synthetic.main.item_talk_comment.view.*

class TalkAllCommentAdapter(private val context: Context, private val isMine:Boolean, private val isSure: Int, private val sortChange:(rank:Int)->Unit,private val list: List<TalkCommentBean>?, val itemClick:(position:Int,type:Int,commentbean: TalkCommentBean, replybean: CommentReplyBean?)->Unit): RecyclerView.Adapter<TalkAllCommentAdapter.ViewHolder>() {
    // A null list counts as zero rows, so onBindViewHolder, which unwraps the list with !!, is not
    // reached in that case.
    override fun getItemCount(): Int  = list?.size ?:0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list!![position]
        ImageLoader.loadAvatar(context,bean.LOGO,holder.itemView.civ_answer_avatar)
        ImageLoader.loadIdentityImage(context,bean.IS_OFFICIAL_ACCOUNT,bean.USER_IDENTITY,holder.itemView.talk_answer_civ_commenter_flag)
        holder.itemView.tv_answer_nickname.text = bean.NICKNAME
        holder.itemView.tv_answer_content.text = bean.CONTENT
        holder.itemView.tv_answer_time.text = bean.CREATETIME
        holder.itemView.tv_answer_zan_num.text = bean.PRAISE.toString()
        // The icon and the count share one selected state so they toggle together, and only an
        // IS_PRAISE of exactly 1 selects them.
        holder.itemView.iv_answer_zan.isSelected = bean.IS_PRAISE == 1
        holder.itemView.tv_answer_zan_num.isSelected = bean.IS_PRAISE == 1


        // the asker may still pick a best answer while none has been chosen
        if(isMine && isSure == 0 ){
            holder.itemView.iv_best_answer.visibility = View.GONE
            holder.itemView.tv_choose_best_answer.visibility = View.VISIBLE
        }else {
            // Outside the picking case the badge shows only for STATUS 2, so a bean with STATUS 1
            // keeps it hidden.
            holder.itemView.iv_best_answer.visibility = if (bean.STATUS == 2) View.VISIBLE else View.GONE
            holder.itemView.tv_choose_best_answer.visibility = View.GONE
        }
        // This listener is attached even when the button is hidden.
        holder.itemView.tv_choose_best_answer.setOnClickListener(TalkAllCommentClickListener(this,position,bean))
        holder.itemView.comments_view.visibility = View.GONE
        bean.REPLY_DATA?.apply{
            // Rows are recycled, so hiding the reply view here clears replies left over from a
            // bean bound earlier.
            if (REPLY_LIST==null || REPLY_LIST.isEmpty()){
                holder.itemView.comments_view.visibility = View.GONE
            }else{
                holder.itemView.comments_view.visibility = View.VISIBLE
                // hasMore is true only when SHOW_MORE equals 1.
                holder.itemView.comments_view.hasMore = bean.REPLY_DATA.SHOW_MORE == 1
                holder.itemView.comments_view.setList(bean.REPLY_DATA.REPLY_LIST);
                holder.itemView.comments_view.refreshViews()
                // The outer adapter reference needs the label because inside apply, this is
                // REPLY_DATA. This listener receives the holder rather than a fixed position.
                holder.itemView.comments_view.setOnItemClickListener(TalkCommentReplyListener(this@TalkAllCommentAdapter,holder,bean))
            }
        }
        holder.itemView.ll_answer_zan.setOnClickListener(TalkCommentClickListener(this,position,bean))
        holder.itemView.setOnClickListener(TalkCommentListener(this,position,bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // attachToRoot is false so the RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_talk_comment,parent,false))
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
