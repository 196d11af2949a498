/*
 * Binds each topic comment to a row showing the commenter's avatar, identity badge, nickname,
 * text, time, view/reply/like counts and an optional picture grid. The caller supplies the comment
 * list plus an itemClick callback that receives an action code, the row position and the comment,
 * so all click handling happens outside the adapter. The sortChange callback is stored but not
 * called by the code shown here.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TopicCommentBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.ui.activity.PictureLookActivity
import com.garlaren.taxiu.utils.TimeFormatUtil
import kotlinx.android.synthetic.main.item_topic_comment.view.*

//话题全部评论适配器
class TopicAllCommentAdapter(val context: Context, private val sortChange:(Int)->Unit, private val comments: List<TopicCommentBean>?, val itemClick: (Int, Int, TopicCommentBean) -> Unit) :
        RecyclerView.Adapter<TopicAllCommentAdapter.ViewHolder>() {

    // A null list yields zero rows, so RecyclerView never asks this adapter to bind a row.
    override fun getItemCount(): Int {
        return comments?.size ?: 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_comment, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion holds because binding is only requested for positions below
        // getItemCount, which is zero when comments is null.
        val comment = comments!![position]

        //评论人头像
        ImageLoader.loadAvatar(context, comment.LOGO, holder.itemView.civ_commenter_avatar)
        //评论人标识头像
        ImageLoader.loadIdentityImage(context, comment.IS_OFFICIAL_ACCOUNT, comment.USER_IDENTITY, holder.itemView.topic_civ_commenter_flag)
        //评论人昵称
        holder.itemView.tv_commenter_name.text = comment.NICKNAME
        //评论内容
        holder.itemView.tv_answer_content.text = comment.CONTENT
        //评论时间
        holder.itemView.tv_comment_time.text = comment.CREATETIME
        //评论浏览量
        holder.itemView.tv_comment_viewers_num.text = comment.BROWSE.toString()
        //评论回复量
        holder.itemView.tv_comment_reply_num.text = "${comment.REPLY}回复"
        //评论点赞量
        holder.itemView.tv_comment_zan_num.text = comment.PRAISE.toString()

        //点赞状态
        holder.itemView.iv_comment_zan.isSelected = comment.IS_PRAISE == 1

        // The like count is selected together with the icon, so both switch appearance for a liked
        // comment (IS_PRAISE == 1).
        holder.itemView.tv_comment_zan_num.isSelected = comment.IS_PRAISE == 1

        //评论图片
        val imgList = TimeFormatUtil.splitPictures(comment.PIC)

        // The picture grid is hidden when splitPictures returns no URLs, so a recycled row never
        // keeps a previous comment's images.
        if (imgList.isNotEmpty()) {
            holder.itemView.image_media_view.visibility = View.VISIBLE
            // Tapping a picture opens PictureLookActivity, which requires context to be an
            // Activity; the cast throws otherwise.
            val adapter = MediaPictureAdapter(context, imgList) { pictures, pos ->
                PictureLookActivity.launch(context as Activity, java.util.ArrayList(pictures), pos, 1)
            }

            holder.itemView.image_media_view.image_media_view.adapter = adapter
        } else {
            holder.itemView.image_media_view.visibility = View.GONE
        }

        // Action codes are 0 for the row, 1 for the avatar, 2 for the nickname and 3 for the like
        // area. The position passed is the one captured at bind time.
        holder.itemView.setOnClickListener { itemClick.invoke(0, position, comment) }
        holder.itemView.civ_commenter_avatar.setOnClickListener {
            itemClick.invoke(1, position, comment)
        }
        holder.itemView.tv_commenter_name.setOnClickListener {
            itemClick.invoke(2, position, comment)
        }
        holder.itemView.ll_comment_zan.setOnClickListener {
            itemClick.invoke(3, position, comment)
        }
    }

}
