/*
 * Backs a RecyclerView that shows one comment in full, followed by its replies. Position 0 always
 * binds the comment from detailData into the header layout. Every later position binds
 * replyList[position - 1] into the reply layout. getItemViewType picks the row type, so
 * onCreateViewHolder and onBindViewHolder agree on which layout they handle. Clicks go through
 * small listener classes that are given this adapter plus a position or reply bean. The holder
 * caches no views, so every bind looks its views up by id again.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CommentDetailBean
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.ui.activity.PictureLookActivity
import com.garlaren.taxiu.utils.AttentionHelper
import com.garlaren.taxiu.utils.TimeFormatUtil
import com.garlaren.taxiu.widget.CommentsView
import com.garlaren.taxiu.widget.MediaRecyclerView

/**
 * itemClick takes the row position, a view id, an action string, the reply and an optional nested
 * reply; it is stored unchanged as itemClickListener.
 */
class TopicPeopleCommentAdapter(
        context: Context,
        detailData: CommentDetailBean,
        replyList: List<CommentReplyBean>?,
        itemClick: (position: Int, resId: Int, action: String, bean: CommentReplyBean?, subBean: CommentReplyBean?) -> Unit) : RecyclerView.Adapter<TopicPeopleCommentAdapter.ViewHolder>() {
    val context : Context = context
    val itemClickListener : (position: Int, resId: Int, action: String, bean: CommentReplyBean?, subBean: CommentReplyBean?) -> Unit = itemClick
    val detailData : CommentDetailBean = detailData
    /**
     * Null is allowed and counts as no replies, which leaves only the header row.
     */
    private val replyList : List<CommentReplyBean>? = replyList

    // the header row comes first, followed by one row per reply
    override fun getItemCount(): Int {
        // For example, three replies give 4 rows, and a null list gives 1.
        return (replyList?.size ?:0) +1
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                val headView = LayoutInflater.from(context).inflate(R.layout.layout_topic_people_comment_header, parent, false)
                ViewHolder(headView)
            }
            else -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_topic_people_comment_reply, parent, false)
                ViewHolder(itemView)
            }
        }
    }
    /**
     * Turns an adapter position into a list index by subtracting the header row, so position 3
     * reads replyList[2]; it returns null only when the list itself is null.
     */
    fun getReplyBean(position: Int) : CommentReplyBean?{
        return replyList?.get(position-1)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // Listeners are set again on every bind, which replaces any listener left on a
                // recycled view.
                holder.itemView.findViewById<ImageView>(R.id.iv_report).setOnClickListener(TopicPeopleCommentClickListener3(this, position))
                ImageLoader.loadAvatar(context, detailData.User.LOGO, holder.itemView.findViewById(R.id.civ_publisher_avatar))
                ImageLoader.loadIdentityImage(context,
                        detailData.User.IS_OFFICIAL_ACCOUNT,
                        detailData.User.USER_IDENTITY,
                        holder.itemView.findViewById(R.id.publisher_commenter_flag))
                holder.itemView.findViewById<TextView>(R.id.tv_publisher_nickname).text = detailData.User.NICKNAME
                //用户标签
                holder.itemView.findViewById<TextView>(R.id.tv_user_desc).text = detailData.User.getTag()
                holder.itemView.findViewById<TextView>(R.id.tv_comment_content).text = detailData.CONTENT
                holder.itemView.findViewById<TextView>(R.id.tv_comment_time).text = detailData.CREATETIME
                holder.itemView.findViewById<TextView>(R.id.tv_comment_viewers_num).text = detailData.BROWSE.toString()
                holder.itemView.findViewById<TextView>(R.id.tv_comment_zan_num).text = detailData.PRAISE.toString()
                // The praise icon is drawn selected only when IS_PRAISE is exactly 1; any other
                // value leaves it unselected.
                holder.itemView.findViewById<ImageView>(R.id.iv_comment_zan).isSelected = detailData.IS_PRAISE == 1
                val picList = TimeFormatUtil.splitPictures(detailData.PIC)
                // Visibility is set in both branches, so a reused view never keeps a picture grid
                // from an earlier bind when PIC yields no pictures.
                if (!picList.isEmpty()) {
                    holder.itemView.findViewById<MediaRecyclerView>(R.id.image_recycler_view).visibility = View.VISIBLE
                    // Tapping a picture opens PictureLookActivity with a copy of the list and the
                    // tapped index; the cast requires context to be an Activity.
                    holder.itemView.findViewById<MediaRecyclerView>(R.id.image_recycler_view).adapter = MediaPictureAdapter(context, picList) { list, i ->
                        PictureLookActivity.launch(context as Activity, ArrayList(list), i, 1)
                    }
                } else {
                    holder.itemView.findViewById<MediaRecyclerView>(R.id.image_recycler_view).visibility = View.GONE
                }

                // The reply count follows the reply label; for example, REPLY 12 shows as "回复
                // 12".
                holder.itemView.findViewById<TextView>(R.id.tv_comment_reply_num).text = "回复  " + detailData.REPLY
                holder.itemView.findViewById<LinearLayout>(R.id.ll_comment_zan).setOnClickListener(TopicPeopleCommentClickListener(this, position))
                //关注
                bindAttention(position, holder.itemView.findViewById<LinearLayout>(R.id.ll_attent))
                holder.itemView.findViewById<CircleImageView>(R.id.civ_publisher_avatar).setOnClickListener(HomepageClickListener(this))
                holder.itemView.findViewById<TextView>(R.id.tv_publisher_nickname).setOnClickListener(TopicPeopleClickListener(this))

            }
            1 -> {
                // The !! holds because a type 1 row only exists when getItemCount exceeds 1, and
                // that needs a non-null replyList; position 1 binds replyList[0].
                val subBean = replyList!!.get(position - 1)
                ImageLoader.loadAvatar(context, subBean.LOGO, holder.itemView.findViewById(R.id.civ_sub_publisher_avatar))
                //用户标签
                ImageLoader.loadIdentityImage(context, subBean.IS_OFFICIAL_ACCOUNT, subBean.USER_IDENTITY, holder.itemView.findViewById<ImageView>(R.id.topic_civ_commenter_flag))
                holder.itemView.findViewById<TextView>(R.id.tv_nickname).text = subBean.userName
                holder.itemView.findViewById<TextView>(R.id.tv_answer_content).text = subBean.content
                holder.itemView.findViewById<TextView>(R.id.tv_sub_comment_time).text = subBean.CREATETIME
                holder.itemView.findViewById<TextView>(R.id.tv_sub_comment_viewers_num).text = subBean.BROWSE.toString()
                holder.itemView.findViewById<TextView>(R.id.tv_sub_comment_zan_num).text = subBean.PRAISE.toString()
                holder.itemView.findViewById<ImageView>(R.id.iv_sub_comment_zan).isSelected = subBean.IS_PRAISE == 1
                // Nested replies are shown only when REPLY_DATA has a non-empty REPLY_LIST; an
                // empty or null list hides the CommentsView.
                if (subBean.REPLY_DATA != null) {
                    if (subBean.REPLY_DATA.REPLY_LIST != null && subBean.REPLY_DATA.REPLY_LIST.isNotEmpty()) {
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).visibility = View.VISIBLE
                        // The more-marker is on only when SHOW_MORE is 1. The flag, list and reply
                        // count are all set before refreshViews, so the rebuild sees them.
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).setHasMore(subBean.REPLY_DATA.SHOW_MORE == 1)
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).setList(subBean.REPLY_DATA.REPLY_LIST)
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).setReplyNum(subBean.REPLY_DATA.REPLY)
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).refreshViews()
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).setOnItemClickListener(TopicPeopleReplyListener(this, subBean))
                    } else {
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).visibility = View.GONE
                    }
                } else {
                    holder.itemView.findViewById<CommentsView>(R.id.comments_view).visibility = View.GONE
                }
                // The whole row and its praise area get separate listeners, and each one is given
                // the position and the reply bean.
                holder.itemView.setOnClickListener(TopicPeopleReplyClickListener(this,position,subBean))
                holder.itemView.findViewById<LinearLayout>(R.id.ll_sub_comment_zan).setOnClickListener(TopicPeopleCommentClickListener2(this,position,subBean))
            }
        }
    }

    fun bindAttention(position: Int, ll_attent: LinearLayout) {
        // The follow state is drawn from the comment author's IS_ATTEN before the click listener
        // is attached.
        AttentionHelper.setAttentionState(context, 0, detailData.User.IS_ATTEN, ll_attent)
        ll_attent.setOnClickListener( TopicPeopleCommentClickListener3( this,position ))
    }
    /**
     * Type 0 marks the header at position 0, and every other position is type 1; this matches the
     * branches in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
