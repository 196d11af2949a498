/*
 * Shows a talk (question) detail screen as a RecyclerView list, with one header row for the post
 * followed by one row per answer comment. The header at position 0 is bound from the fixed
 * detailData, and rows 1..n are bound from list, shifted by one. The isMine flag switches between
 * an owner view (publisher card and share area hidden, best-answer picking enabled) and a visitor
 * view. Clicks are passed to listener objects built with this adapter, a position and, for answer
 * rows, the row's comment bean.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.bean.TalkCommentBean
import com.garlaren.taxiu.bean.TalkDetailBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.utils.AttentionHelper
import com.garlaren.taxiu.widget.CommentSortLayout
import com.garlaren.taxiu.widget.CommentsView

/**
 * The sortChange and itemClick callbacks are held here for the listener objects created during
 * binding. A null list is allowed and yields a header-only screen.
 */
class TalkDetailAdapter(internal val context: Context,
                        private val isMine: Boolean,
                        val detailData: TalkDetailBean,
                        val sortChange: (type: Int) -> Unit,
                        private val list: List<TalkCommentBean>?,
                        val itemClick: (methodType: Int,
                                                position: Int,
                                                commentBean: TalkCommentBean?,
                                                answer: CommentReplyBean?) -> Unit) : RecyclerView.Adapter<TalkDetailAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // The extra item is the header, so a null list still shows the post. For example, three
        // comments give a count of 4: header at 0, comments at 1..3.
        return if (list != null) list.size + 1 else 1
    }


    /**
     * Type 0 inflates the header layout and every other type inflates the comment item layout.
     * Both share the same plain ViewHolder, so views are looked up by id on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_talk_header, parent, false))
            else -> ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_talk_comment, parent, false))
        }
    }

    /**
     * Rows are rebuilt from scratch on each bind, so every view whose state depends on data is
     * written here, since recycled holders may still show an earlier row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            //话题头
            0 -> {

                // The report icon is always shown and its click listener gets the header position.
                holder.itemView.findViewById<ImageView>(R.id.iv_report).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.iv_report).setOnClickListener(TalkLikeClickListener(this, position))

                // In the owner view the publisher card and share block are hidden, so their
                // contents are left unbound below.
                holder.itemView.findViewById<View>(R.id.layout_post_user).visibility = if (isMine) View.GONE else View.VISIBLE
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_share).visibility = if (isMine) View.GONE else View.VISIBLE
                if (!isMine) {
                    val bean = detailData.User
                    ImageLoader.loadAvatar(context, detailData.User.LOGO, holder.itemView.findViewById(R.id.civ_publisher_avatar))
                    ImageLoader.loadIdentityImage(context, bean.IS_OFFICIAL_ACCOUNT, bean.USER_IDENTITY, holder.itemView.findViewById(R.id.talk_civ_flag))
                    holder.itemView.findViewById<TextView>(R.id.tv_nickname).text = detailData.User.NICKNAME
                    holder.itemView.findViewById<TextView>(R.id.tv_user_desc).text = bean.tag
                }
                holder.itemView.findViewById<TextView>(R.id.tv_publisher_content).text = detailData.CONTENT
                // A SCORE of 0 hides the award row, but the number is still written into the
                // hidden text view.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_award).visibility = if (detailData.SCORE == 0) View.GONE else View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_award_integral).text = detailData.SCORE.toString()
                holder.itemView.findViewById<TextView>(R.id.tv_publish_time).text = detailData.CREATETIME
                holder.itemView.findViewById<TextView>(R.id.tv_viewers_num).text = detailData.BROWSE.toString()
                // The same IS_PRAISE == 1 test marks the icon, count, container and extra label as
                // selected, which keeps the whole like control in one visual state.
                holder.itemView.findViewById<ImageView>(R.id.iv_zan).setSelected(detailData.IS_PRAISE == 1)
                holder.itemView.findViewById<TextView>(R.id.tv_zan).text = detailData.PRAISE.toString()
                holder.itemView.findViewById<TextView>(R.id.tv_zan).setSelected(detailData.IS_PRAISE == 1)
                holder.itemView.findViewById<LinearLayout>(R.id.ll_zan).setSelected(detailData.IS_PRAISE == 1)
                holder.itemView.findViewById<TextView>(R.id.tv_zan_extra).setSelected(detailData.IS_PRAISE == 1)
                //点赞
                holder.itemView.findViewById<LinearLayout>(R.id.ll_zan).setOnClickListener(TalkItemClickListener(this, position))
                // The comment count is joined with a fixed suffix, so a COMMENT_NUM of 5 shows "5
                // 人给出了答案".
                holder.itemView.findViewById<TextView>(R.id.tv_comment_join_num).text = detailData.COMMENT_NUM.toString() + " 人给出了答案"

                /**
                 * 关注
                 * 不显示关注UI
                 */
                if (AppSettings.getUserId() == detailData.USER_ID.toString()) {
                    // When the logged-in user id matches the poster's USER_ID converted to a
                    // string, the follow control is hidden, so users cannot follow themselves.
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_attention).visibility = View.GONE
                } else {
                    // The header's position (always 0) is passed on so the follow listener can
                    // refer back to this row.
                    bindAttentionButton(position, holder.itemView.findViewById(R.id.ll_attention))
                }
                /**
                 * 排序
                 */
                holder.itemView.findViewById<CommentSortLayout>(R.id.ll_comment_sort).sortChange = TalkCommentSortListener(this)
                /**
                 *分享
                 */
                holder.itemView.findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener(TalkDetailOpenClickListener(this))
                // Each share target gets its own listener class that holds only the adapter, not a
                // position.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_moment).setOnClickListener(TalkDetailClickListener(this))
                holder.itemView.findViewById<LinearLayout>(R.id.ll_qq).setOnClickListener(TalkDetailClickListener2(this))
                holder.itemView.findViewById<LinearLayout>(R.id.ll_qzone).setOnClickListener(TalkDetailClickListener3(this))
                holder.itemView.findViewById<LinearLayout>(R.id.ll_sina).setOnClickListener(TalkDetailTabClickListener(this))
                holder.itemView.findViewById<CircleImageView>(R.id.civ_publisher_avatar).setOnClickListener(TalkDetailUserClickListener(this))
            }

            else -> {
                //评论
                val bean = list!![position - 1]
                // Comment rows read list with position - 1. This is reached only when getItemCount
                // counted a non-null list, so the forced unwrap above cannot fail on a valid
                // position.
                ImageLoader.loadAvatar(context, bean.LOGO, holder.itemView.findViewById<CircleImageView>(R.id.civ_answer_avatar))
                ImageLoader.loadIdentityImage(context, bean.IS_OFFICIAL_ACCOUNT, bean.USER_IDENTITY, holder.itemView.findViewById<ImageView>(R.id.talk_answer_civ_commenter_flag))

                holder.itemView.findViewById<TextView>(R.id.tv_answer_nickname).text = bean.NICKNAME
                holder.itemView.findViewById<TextView>(R.id.tv_answer_content).text = bean.CONTENT
                holder.itemView.findViewById<TextView>(R.id.tv_answer_time).text = bean.CREATETIME
                holder.itemView.findViewById<TextView>(R.id.tv_answer_zan_num).text = bean.PRAISE.toString()
                holder.itemView.findViewById<ImageView>(R.id.iv_answer_zan).setSelected(bean.IS_PRAISE == 1)
                holder.itemView.findViewById<TextView>(R.id.tv_answer_zan_num).setSelected(bean.IS_PRAISE == 1)
                /**
                 * 回答采纳
                 */
                if (isMine && detailData.IS_SURE == 0) {
                    // The owner of a post with IS_SURE == 0 sees the "choose best answer" button
                    // on every answer and no badge.
                    holder.itemView.findViewById<ImageView>(R.id.iv_best_answer).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_choose_best_answer).visibility = View.VISIBLE
                } else {
                    // In all other cases only an answer with STATUS == 2 shows the best-answer
                    // badge. For example, a visitor sees the badge on a STATUS 2 row, and the
                    // owner sees it once IS_SURE is no longer 0.
                    holder.itemView.findViewById<ImageView>(R.id.iv_best_answer).visibility = if (bean.STATUS == 2) View.VISIBLE else View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_choose_best_answer).visibility = View.GONE
                }
                // The listener is attached even when the button is hidden, so it can only fire
                // while the button is visible.
                holder.itemView.findViewById<TextView>(R.id.tv_choose_best_answer).setOnClickListener(TalkDetailClickListener5(this, position, bean))
                /**
                 *评论
                 */
                if (bean.REPLY_DATA != null) {
                    // Nested replies are shown only when REPLY_DATA has a non-empty REPLY_LIST. A
                    // null or empty list hides the replies view.
                    if (bean.REPLY_DATA.REPLY_LIST != null && bean.REPLY_DATA.REPLY_LIST.isNotEmpty()) {
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).visibility = View.VISIBLE
                        // Only SHOW_MORE == 1 turns on the "more" state, and any other value,
                        // including 0, turns it off.
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).setHasMore(if (bean.REPLY_DATA.SHOW_MORE != 1) false else true)
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).setList(bean.REPLY_DATA.REPLY_LIST)
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).refreshViews()
                        // The list is set before refreshViews so the redraw uses this row's
                        // replies. The listener receives the holder and bean to act on the tapped
                        // reply.
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).setOnItemClickListener(TalkDetailReplyListener(this, holder, bean))
                    } else {
                        holder.itemView.findViewById<CommentsView>(R.id.comments_view).visibility = View.GONE
                    }
                } else {
                    holder.itemView.findViewById<CommentsView>(R.id.comments_view).visibility = View.GONE
                }
                /**
                 * 点赞
                 */
                holder.itemView.findViewById<LinearLayout>(R.id.ll_answer_zan).setOnClickListener(TalkCommentClickListener2(this, position, bean))
                // A tap anywhere on the row, outside the child controls with their own listeners,
                // goes to a separate action listener for this comment.
                holder.itemView.setOnClickListener(TalkCommentActionClickListener(this, position, bean))
            }
        }
    }

    /**
     * Only position 0 is the header, and every later position is a comment.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != 0) 1 else 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Returns the Context given at construction, for code that holds the adapter but not the
     * context.
     */
    fun getContext(): Context {
        return context
    }

    /**
     * Draws the follow state from the publisher's IS_ATTEN through AttentionHelper, then sets a
     * click listener that holds the same view. Because the method is public, the follow control
     * can be redrawn without rebinding the whole header.
     */
    fun bindAttentionButton(position: Int, ll_attent: LinearLayout) {
        AttentionHelper.setAttentionState(context, 0, detailData.User.IS_ATTEN, ll_attent)
        ll_attent.setOnClickListener(TalkDetailClickListener4(this, position, ll_attent))
    }

}
