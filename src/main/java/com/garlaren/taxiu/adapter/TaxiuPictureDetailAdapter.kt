/*
 * Binds each post detail bean into one inflated card, filling publisher info, text, a paged
 * picture viewer with a page counter, tags, praise, collect and reply counters, latest comments,
 * publish time and view count. Nearly every tappable area forwards to the single itemClick
 * callback with the bound position, the tapped view's id and the bean, so the caller tells actions
 * apart by view id. The follow button is styled through bindAttentionButton and AttentionHelper.
 * Picture taps open PictureLookActivity, and the context is cast to Activity for that launch.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.content.Context
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.PictureLookActivity
import com.garlaren.taxiu.utils.AttentionHelper
import com.garlaren.taxiu.utils.TimeFormatUtil
import com.garlaren.taxiu.widget.MyExpandableTextView
import com.garlaren.taxiu.widget.ReplyView
import com.garlaren.taxiu.widget.TaxiuLableShowLayout

/**
 * itemClick receives the row position, the id of the clicked view and that row's bean; items may
 * be null, which shows an empty list.
 */
class TaxiuPictureDetailAdapter(val context: Context, private val items: List<TaxiuDetailBean>?, val itemClick: (Int, Int, TaxiuDetailBean) -> Unit) :
        RecyclerView.Adapter<TaxiuPictureDetailAdapter.ViewHolder>() {
    /**
     * A null list counts as zero rows, so onBindViewHolder, and the items!! inside it, runs only
     * when the list exists.
     */
    override fun getItemCount(): Int = if (items == null) 0 else items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemViewPicture = LayoutInflater.from(context).inflate(R.layout.item_taxiu_picture_detail, parent, false)
        return ViewHolder(itemViewPicture)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = items!![position]
        //用户信息
        if (bean.User != null) {
            ImageLoader.loadAvatar(context, bean.User.LOGO, holder.itemView.findViewById<CircleImageView>(R.id.civ_publisher_avatar))
            ImageLoader.loadIdentityImage(context,bean.User.IS_OFFICIAL_ACCOUNT,bean.User.USER_IDENTITY,holder.itemView.findViewById<ImageView>(R.id.talk_civ_flag))
            holder.itemView.findViewById<TextView>(R.id.tv_nickname).text = bean.User.NICKNAME
            holder.itemView.findViewById<TextView>(R.id.tv_user_desc).text = bean.User.tag

            // USER_ID is compared as a string with the stored user id; a match means the post is
            // the viewer's own, so no follow button is offered.
            if (bean.USER_ID.toString() == AppSettings.getUserId()) {//自己，不显示关注按钮
                holder.itemView.findViewById<LinearLayout>(R.id.ll_attention).visibility = View.GONE
            } else {//对方，根据是否关注设置关注按钮
                val isAttention = bean.User.IS_ATTEN
                bindAttentionButton(position, isAttention, holder.itemView.findViewById<LinearLayout>(R.id.ll_attention))
            }
        }

        // The report icon is made visible on every bind, whoever the publisher is.
        holder.itemView.findViewById<ImageView>(R.id.iv_report).visibility=View.VISIBLE

        holder.itemView.findViewById<FrameLayout>(R.id.fl_user_info).setOnClickListener { itemClick(position, it.id, bean) }   //点击用户信息

        //taxiu内容
        holder.itemView.findViewById<MyExpandableTextView>(R.id.tv_taxiu_content).text = bean.CONTENT

        //taxiu图片
        val pictures = TimeFormatUtil.splitPictures(bean.PIC)
        // A new pager adapter is built for each bind; tapping a picture opens the viewer with a
        // copy of the picture list and the tapped index.
        holder.itemView.findViewById<ViewPager>(R.id.view_pager).adapter = TaxiuDetailPagerAdapter(context, pictures) { pictureIndex, _ ->
            PictureLookActivity.launch(context as Activity, ArrayList(pictures), pictureIndex, 1)
        }
        // The counter is one-based: with three pictures and current item 0 it reads "1/3".
        holder.itemView.findViewById<TextView>(R.id.tv_pager_indicator).text = (holder.itemView.findViewById<ViewPager>(R.id.view_pager).getCurrentItem() + 1).toString() + "/" + pictures.size
        holder.itemView.findViewById<ViewPager>(R.id.view_pager).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // This position is the pager page, not the row; selecting index 1 of three
                // pictures shows "2/3".
                holder.itemView.findViewById<TextView>(R.id.tv_pager_indicator).text = (position + 1).toString() + "/" + pictures.size
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        //标签显示
        if (bean.ShowTipList != null && !bean.ShowTipList.isEmpty()) {
            holder.itemView.findViewById<TaxiuLableShowLayout>(R.id.taxiu_lable_show_layout).visibility = View.VISIBLE
            holder.itemView.findViewById<TaxiuLableShowLayout>(R.id.taxiu_lable_show_layout).showLabels(bean.ShowTipList)
        } else {
            holder.itemView.findViewById<TaxiuLableShowLayout>(R.id.taxiu_lable_show_layout).visibility = View.GONE
        }

/**
 * taxiu的点击事件
 */
//分享
        holder.itemView.findViewById<LinearLayout>(R.id.ll_share).setOnClickListener { itemClick(position, it.id, bean) }

//点赞
        holder.itemView.findViewById<TextView>(R.id.tv_taxiu_zan_num).text = bean.PRAISE.toString()
        // Only the value 1 marks the praise icon as selected; any other value leaves it
        // unselected.
        holder.itemView.findViewById<ImageView>(R.id.iv_taxiu_zan).isSelected = bean.IS_PRAISE == 1
        holder.itemView.findViewById<LinearLayout>(R.id.ll_zan).setOnClickListener { itemClick(position, it.id, bean) }

//收藏
        holder.itemView.findViewById<TextView>(R.id.tv_taxiu_collect_num).text = bean.COLLECT.toString()
        holder.itemView.findViewById<ImageView>(R.id.iv_taxiu_collect_num).isSelected = bean.IS_COLLECT == 1
        holder.itemView.findViewById<LinearLayout>(R.id.ll_collect).setOnClickListener { itemClick(position, it.id, bean) }

            //回复
        holder.itemView.findViewById<TextView>(R.id.tv_taxiu_comment_num).text = bean.REPLY.toString()
        //设置回复
        val comments = bean.COMMENT_DATA.COMMENT_LIST
        // The reply view appears only when the comment list is non-null and non-empty; otherwise
        // it is hidden.
        if (comments != null && !comments.isEmpty()) {
            holder.itemView.findViewById<ReplyView>(R.id.reply_view).visibility = View.VISIBLE
            // Passes the total reply count and whether it exceeds two; for example REPLY = 5 gives
            // true, REPLY = 2 gives false.
            holder.itemView.findViewById<ReplyView>(R.id.reply_view).setComments(bean.REPLY, bean.REPLY > 2, comments)
        } else {
            holder.itemView.findViewById<ReplyView>(R.id.reply_view).visibility = View.GONE
        }
        // Unlike the other listeners, this one reads holder.adapterPosition at click time and
        // always reports R.id.reply_view as the id.
        holder.itemView.findViewById<ReplyView>(R.id.reply_view).setOnItemClickListener(object : ReplyView.OnItemClickListener {
            override fun onItemClick(position: Int, type: ReplyView.ReplyClickType, reply: com.garlaren.taxiu.bean.CommentReplyBean?, extra: String) = itemClick(holder.adapterPosition, R.id.reply_view, bean)
        })
        holder.itemView.findViewById<ReplyView>(R.id.reply_view).setOnClickListener { itemClick(position, it.id, bean) }
        holder.itemView.findViewById<LinearLayout>(R.id.ll_reply).setOnClickListener { itemClick(position, it.id, bean) }
        holder.itemView.findViewById<LinearLayout>(R.id.ll_comment).setOnClickListener { itemClick(position, it.id, bean) }

//时间
        holder.itemView.findViewById<TextView>(R.id.tv_taxiu_publish_time).text = bean.CREATETIME

//浏览的次数
        holder.itemView.findViewById<TextView>(R.id.tv_viewers_num).text = bean.BROWSE.toString()

        //关注
        holder.itemView.findViewById<LinearLayout>(R.id.ll_attention).setOnClickListener { itemClick(position, it.id, bean) }

        //举报
        holder.itemView.findViewById<ImageView>(R.id.iv_report).setOnClickListener { itemClick(position, it.id, bean) }
    }

    /**
     * Styles the follow button from attentionState, then attaches a listener that looks the bean
     * up again at click time. onBindViewHolder later sets another listener on the same
     * ll_attention view, and that later listener replaces this one.
     */
    fun bindAttentionButton(position: Int, attentionState: Int, ll_attent: LinearLayout) {
        AttentionHelper.setAttentionState(context, 0, attentionState, ll_attent)

        ll_attent.setOnClickListener { getItem(position)?.let { bean -> itemClick(position, ll_attent.id, bean) } }
    }

    /**
     * Returns null when the list is null; an index outside the list still throws from get.
     */
    fun getItem(position: Int): TaxiuDetailBean? {
        return items?.get(position)
    }
}
