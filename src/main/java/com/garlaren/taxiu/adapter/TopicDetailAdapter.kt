/*
 * Feeds a RecyclerView showing one topic: a header row at position 0 built from a TopicDetailBean,
 * followed by one row per TopicCommentBean. getItemCount and getItemViewType decide which position
 * is which, onCreateViewHolder inflates the header or comment layout from that view type, and
 * onBindViewHolder fills the views and attaches click listeners each time a row is bound. The
 * ViewHolder caches nothing, so every bind looks its views up again from the item view. Nothing
 * here modifies the detail bean or the comment list.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.TopicCommentBean
import com.garlaren.taxiu.bean.TopicDetailBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.ui.activity.PictureLookActivity
import com.garlaren.taxiu.utils.HtmlUtils
import com.garlaren.taxiu.utils.TimeFormatUtil
import com.garlaren.taxiu.widget.CommentSortLayout
import com.garlaren.taxiu.widget.MediaRecyclerView
import com.garlaren.taxiu.widget.RoundImageView

/**
 * comments may be null; in that case the adapter shows only the header row.
 */
class TopicDetailAdapter(
        val context: Context,
        val detailData: TopicDetailBean,
        val sortChange: (Int) -> Unit,
        private val comments: List<TopicCommentBean>?,
        val itemClick: (type: Int, position: Int, bean: TopicCommentBean?) -> Unit) :
        RecyclerView.Adapter<TopicDetailAdapter.ViewHolder>() {

    /**
     * Adds one slot for the header: 3 comments give 4 rows, and a null list gives 1. So a comment
     * position exists only when the list is non-null.
     */
    override fun getItemCount(): Int {
        return comments?.size?.plus(1) ?: 1
    }

    /**
     * viewType comes from getItemViewType: 0 inflates the header layout and any other value
     * inflates the comment item. attachToRoot is false because the RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val layoutManager = LayoutInflater.from(context)
        return if (viewType == 0) {
            val inflate = layoutManager.inflate(R.layout.layout_topic_header, parent, false)
            ViewHolder(inflate)
        } else {
            val inflate = layoutManager.inflate(R.layout.item_topic_comment, parent, false)
            ViewHolder(inflate)
        }
    }

    private val htmlTemplate = "<style>img{width:100%;height:auto}</style>" +
            "<p style='text-align:center;'><img src='${ApiClient.BASE_URL}images/admin/20180910/20180910202348_959.png' alt='' width='400' height='247' title='' align='' /></p>" +
            "<p style='text-align:center;'>保持边缘清晰，画面居中，不得歪斜。</p>" +
            "<p style='text-align:center;'><img src='${ApiClient.BASE_URL}images/admin/20180910/20180910202618_176.png' alt='' width='400' height='247' title='' align='' /></p>'"

    /**
     * Branches on the same view type that chose the inflated layout, so the header code always
     * finds header views and the comment code always finds comment views.
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        when (getItemViewType(i)) {
            0 -> {
                // Both branches set visibility, so the image never keeps the state left by an
                // earlier bind.
                if (!TextUtils.isEmpty(detailData.LOGO)) {
                    holder.itemView.findViewById<RoundImageView>(R.id.iv_topic_image).visibility = View.VISIBLE
                    ImageLoader.loadImageOrUrl(context, detailData.LOGO, holder.itemView.findViewById<RoundImageView>(R.id.iv_topic_image))
                } else {
                    holder.itemView.findViewById<RoundImageView>(R.id.iv_topic_image).visibility = View.GONE
                }
                // Short titles are centred. A 10-character title is centred; a title of 15 or more
                // characters is left-aligned.
                if (detailData.TITLE.length < 15) {
                    holder.itemView.findViewById<TextView>(R.id.tv_topic_title).gravity = Gravity.CENTER
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_topic_title).gravity = Gravity.LEFT
                }
                holder.itemView.findViewById<TextView>(R.id.tv_topic_title).text = detailData.TITLE
                // The body is wrapped by HtmlUtils before loading, as UTF-8 HTML text with no
                // base URL.
                holder.itemView.findViewById<WebView>(R.id.topic_web).loadDataWithBaseURL(null, HtmlUtils.wrapHtml(detailData.CONTENT_DETAIL), "text/html", "UTF-8", null)
                holder.itemView.findViewById<TextView>(R.id.tv_taxiu_publish_time).text = detailData.CREATETIME
                holder.itemView.findViewById<TextView>(R.id.tv_viewers_num).text = detailData.BROWSE.toString()
                // IS_PRAISE == 1 sets isSelected on the container, icon, count and extra label
                // together, so their selected states switch as one. Any other value shows them
                // unselected.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_zan).isSelected = detailData.IS_PRAISE == 1
                holder.itemView.findViewById<ImageView>(R.id.iv_zan).isSelected = detailData.IS_PRAISE == 1
                holder.itemView.findViewById<TextView>(R.id.tv_zan).text = detailData.PRAISE.toString()
                holder.itemView.findViewById<TextView>(R.id.tv_zan).isSelected = detailData.IS_PRAISE == 1
                holder.itemView.findViewById<TextView>(R.id.tv_zan_extra).isSelected = detailData.IS_PRAISE == 1
                // A positive count, e.g. 5, shows the number with its suffix and hides the empty
                // placeholder. Zero or a negative count shows the fixed zero text and reveals the
                // placeholder.
                if (detailData.COMMENT_NUM > 0) {
                    holder.itemView.findViewById<TextView>(R.id.tv_comment_join_num).text = detailData.COMMENT_NUM.toString() + "条评论"
                    holder.itemView.findViewById<RelativeLayout>(R.id.topic_layout_empty).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_comment_join_num).text = "0条评论"
                    holder.itemView.findViewById<RelativeLayout>(R.id.topic_layout_empty).visibility = View.VISIBLE
                }
                // Listeners are reattached on every bind, and each one receives this adapter. The
                // like listener also gets the position and the holder.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_zan).setOnClickListener(TopicCommentZanClickListener(this, i, holder))
                holder.itemView.findViewById<CommentSortLayout>(R.id.ll_comment_sort).sortChange = TopicCommentSortListener(this)
                holder.itemView.findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener(TopicDetailOpenClickListener(this))
                holder.itemView.findViewById<LinearLayout>(R.id.ll_moment).setOnClickListener(TopicDetailClickListener(this))
                holder.itemView.findViewById<LinearLayout>(R.id.ll_qq).setOnClickListener(TopicDetailClickListener2(this))
                holder.itemView.findViewById<LinearLayout>(R.id.ll_qzone).setOnClickListener(TopicDetailClickListener3(this))
                holder.itemView.findViewById<LinearLayout>(R.id.ll_sina).setOnClickListener(TopicDetailTabClickListener(this))
            }
            1 -> {
                // Comment rows are offset by one for the header, so position 3 reads comments[2].
                // The non-null assertion holds because getItemCount creates comment positions only
                // for a non-null list.
                val commentData: TopicCommentBean = comments!![i - 1]
                ImageLoader.loadAvatar(context, commentData.LOGO, holder.itemView.findViewById<CircleImageView>(R.id.civ_commenter_avatar))
                ImageLoader.loadIdentityImage(context, commentData.IS_OFFICIAL_ACCOUNT, commentData.USER_IDENTITY, holder.itemView.findViewById<ImageView>(R.id.topic_civ_commenter_flag))
                holder.itemView.findViewById<TextView>(R.id.tv_commenter_name).text = commentData.NICKNAME
                holder.itemView.findViewById<TextView>(R.id.tv_answer_content).text = commentData.CONTENT
                holder.itemView.findViewById<TextView>(R.id.tv_comment_time).text = commentData.CREATETIME
                holder.itemView.findViewById<TextView>(R.id.tv_comment_viewers_num).text = commentData.BROWSE.toString()
                holder.itemView.findViewById<TextView>(R.id.tv_comment_reply_num).text = commentData.REPLY.toString() + "回复"
                holder.itemView.findViewById<TextView>(R.id.tv_comment_zan_num).text = commentData.PRAISE.toString()
                holder.itemView.findViewById<ImageView>(R.id.iv_comment_zan).isSelected = commentData.IS_PRAISE == 1
                holder.itemView.findViewById<TextView>(R.id.tv_comment_zan_num).isSelected = commentData.IS_PRAISE == 1
                // An empty result from splitPictures hides the gallery. Visibility is set both
                // ways so a recycled row from a comment with pictures never shows a stale gallery.
                val images = TimeFormatUtil.splitPictures(commentData.PIC)
                if (images.isNotEmpty()) {
                    holder.itemView.findViewById<MediaRecyclerView>(R.id.image_media_view).visibility = View.VISIBLE
                    with(holder.itemView.findViewById<MediaRecyclerView>(R.id.image_media_view)) {
                        // Inside with, findViewById on the view returns that same view, because
                        // its own id matches. Tapping a picture casts context to Activity, so the
                        // adapter needs an Activity context then. The viewer gets a copy of the
                        // list, the tapped index and 1.
                        findViewById<MediaRecyclerView>(R.id.image_media_view).setAdapter(MediaPictureAdapter(this@TopicDetailAdapter.context, images) { list, pos ->
                            PictureLookActivity.launch(this@TopicDetailAdapter.context as Activity, ArrayList(list), pos, 1)
                        })
                    }
                } else {
                    holder.itemView.findViewById<MediaRecyclerView>(R.id.image_media_view).visibility = View.GONE
                }
                // The row, avatar, name and like area each get their own listener with the comment
                // bean. The row and like listeners also receive the position and the holder.
                holder.itemView.setOnClickListener(TopicCommentClickListener(this, i, holder, commentData))
                holder.itemView.findViewById<CircleImageView>(R.id.civ_commenter_avatar).setOnClickListener(TopicCommentProfileClickListener(this, commentData))
                holder.itemView.findViewById<TextView>(R.id.tv_commenter_name).setOnClickListener(TopicCommentLoginClickListener(this, commentData))
                holder.itemView.findViewById<LinearLayout>(R.id.ll_comment_zan).setOnClickListener(TopicCommentLikeLayoutClickListener(this, i, holder, commentData))
                // Set on every bind, so each bound row starts capped at three lines with a
                // trailing ellipsis.
                holder.itemView.findViewById<TextView>(R.id.tv_answer_content).maxLines = 3
                holder.itemView.findViewById<TextView>(R.id.tv_answer_content).ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    /**
     * Only position 0 is the header. Every other position maps to the comment type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    /**
     * Holds only itemView and caches no child view. Because it is an inner class, each holder also
     * keeps a reference to its adapter.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
