/*
 * Shows a vertical feed of video posts, with one row per post. Each row combines the author's
 * avatar, identity badge, name and follow control with expandable text, tags, an embedded video
 * player, and like, collect, comment, write-comment and report actions. Every tappable view
 * forwards its own view id, the row position and the bean to a single itemClick callback. The
 * follow control is instead wired to TaxiuVideoDetailClickListener, which receives this adapter
 * and the position and can read the bean back through getItem. Only the row at position 0 starts
 * playback when it is bound.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.widget.MyExpandableTextView
import com.garlaren.taxiu.widget.TaxiuLableShowLayout
import com.garlaren.taxiu.widget.videoplayer.TaxiuVideoPlayer

/**
 * itemClick gets the clicked view's id first, so callers tell actions apart by matching it against
 * ids such as R.id.ll_praise or R.id.civ_avatar.
 */
class TaxiuVideoDetailAdapter(val context: Context, private val items: List<TaxiuDetailBean>?, val itemClick:((viewId:Int, position:Int, bean: TaxiuDetailBean) -> Unit)) : RecyclerView.Adapter<TaxiuVideoDetailAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return items?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_taxiu_video_detail, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, positionInList: Int) {
        // The assertion relies on getItemCount being 0 when items is null.
        val bean = items!![positionInList]

        // 头像
        var avatar = "unknown"
        // The avatar falls back to the "unknown" string both when User is null and when its LOGO
        // is null, so loadAvatar always receives a non-null value.
        if (bean.User !=null){
            avatar = bean.User?.LOGO ?: "unknown"
        }
        ImageLoader.loadAvatar(context,avatar, holder.itemView.findViewById<CircleImageView>(R.id.civ_avatar))
        // 身份标志
        ImageLoader.loadIdentityImage(context,bean.User?.IS_OFFICIAL_ACCOUNT ?: 0,bean.User?.USER_IDENTITY, holder.itemView.findViewById<ImageView>(R.id.taxiu_commenter_flag))
        // 用户名
        holder.itemView.findViewById<TextView>(R.id.tv_username).text = bean.User?.NICKNAME?:"unknown"
        // 判断是否自己发布
        if(bean.USER_ID.toString() == AppSettings.getUserId()){
            // A post counts as the user's own when the string form of USER_ID equals
            // AppSettings.getUserId(); in that case the follow control is hidden and bindAttention
            // is not called.
            holder.itemView.findViewById<LinearLayout>(R.id.ll_attention).visibility = View.GONE
        }else{
            // 关注按钮
            bindAttention(positionInList,bean.User?.IS_ATTEN?:0,holder.itemView.findViewById<LinearLayout>(R.id.ll_attention))
        }


        holder.itemView.findViewById<CircleImageView>(R.id.civ_avatar).setOnClickListener {
            itemClick(it.id,positionInList,bean)
        }
        // 文本内容
        holder.itemView.findViewById<MyExpandableTextView>(R.id.tv_taxiu_content).text = bean.CONTENT
        // 标签
        if (bean.ShowTipList !=null && bean.ShowTipList!!.isNotEmpty()){
            // Tags are shown only for a non-null, non-empty ShowTipList; otherwise the layout is
            // set to GONE, so a recycled row does not display another post's tags.
            holder.itemView.findViewById<TaxiuLableShowLayout>(R.id.taxiu_lable_show_layout).visibility = View.VISIBLE
            holder.itemView.findViewById<TaxiuLableShowLayout>(R.id.taxiu_lable_show_layout).showLabels(bean.ShowTipList!!,true)
        }else{
            holder.itemView.findViewById<TaxiuLableShowLayout>(R.id.taxiu_lable_show_layout).visibility = View.GONE
        }

            // The player's source is a fixed media host prefix joined with the bean's URL path.
            holder.itemView.findViewById<TaxiuVideoPlayer>(R.id.videoplayer).setUp("https://media.example"  + bean.URL, "", 1)
            // 视频播放进度的回调
            holder.itemView.findViewById<TaxiuVideoPlayer>(R.id.videoplayer).setOnProgressChangeListener(object : TaxiuVideoPlayer.ProgressChangeListener {
                override fun onProgressChanged(bufferProgress: Int, progress: Long, duration: Long) {
                var bottomPro = holder.itemView.findViewById<TaxiuVideoPlayer>(R.id.videoplayer).findViewById<ProgressBar>(R.id.bottom_pro)
                // Progress is first turned into a whole percentage and then scaled by 1000. For
                // progress 30000 of duration 120000 this gives 0.25 * 100 = 25, then 25000, and
                // toInt drops any fraction before scaling. The buffer value is scaled by 1000 in
                // the same way.
                bottomPro.progress = ((progress.toFloat()/duration.toFloat()) * 100).toInt() *1000
                bottomPro.secondaryProgress = bufferProgress.toInt() *1000
            }
            })
            // The thumbnail is fetched through findCachedView and cast to ImageView, then loaded
            // from the bean's LOGO as the cover image.
            val thumb = holder.itemView.findViewById<TaxiuVideoPlayer>(R.id.videoplayer).findViewById<ImageView>(R.id.thumb)
            ImageLoader.loadImageOrUrl(context, bean.LOGO,thumb)

            // Storing positionInList on the player ties the player to its row; this method starts
            // only row 0 automatically, and other rows are not played here.
            holder.itemView.findViewById<TaxiuVideoPlayer>(R.id.videoplayer).positionInList = positionInList
            if(positionInList == 0){
                holder.itemView.findViewById<TaxiuVideoPlayer>(R.id.videoplayer).E()

            }

        // 点赞
        holder.itemView.findViewById<TextView>(R.id.tv_taxiu_zan_num).text = bean.PRAISE.toString()
        // Liked and collected states count as selected only when their flag is exactly 1.
        holder.itemView.findViewById<ImageView>(R.id.iv_taxiu_zan).isSelected = bean.IS_PRAISE == 1
        holder.itemView.findViewById<LinearLayout>(R.id.ll_praise).setOnClickListener {
            itemClick(it.id,positionInList,bean)
        }
        // 收藏
        holder.itemView.findViewById<TextView>(R.id.tv_taxiu_collect_num).text = bean.COLLECT.toString()
        holder.itemView.findViewById<ImageView>(R.id.iv_taxiu_collect_num).isSelected = bean.IS_COLLECT == 1
        holder.itemView.findViewById<LinearLayout>(R.id.ll_collect).setOnClickListener {
            itemClick(it.id,positionInList,bean)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_taxiu_comment_num).text = bean.REPLY.toString()
        // The comment count, comment list, write-comment and report taps all go to itemClick and
        // differ only by the view id passed.
        holder.itemView.findViewById<LinearLayout>(R.id.ll_comment).setOnClickListener { itemClick(it.id,positionInList,bean) }
        holder.itemView.findViewById<LinearLayout>(R.id.ll_write_comment).setOnClickListener { itemClick(it.id,positionInList,bean) }
        holder.itemView.findViewById<ImageView>(R.id.iv_report).setOnClickListener { itemClick(it.id,positionInList,bean) }
    }

    /**
     * The control shows only when atten is 0 and is hidden for any other value. Its click listener
     * is rebuilt on each bind with the current position.
     */
    fun bindAttention(position: Int,atten:Int,ll_attent:LinearLayout){
        val isAtten = atten
        // 关注状态 0未关注 1已关注

        ll_attent.visibility = if (isAtten==0) View.VISIBLE else View.GONE
        ll_attent.setOnClickListener(TaxiuVideoDetailClickListener(this, position, ll_attent))
    }
    /**
     * Returns null when items is null; a position outside the list still throws from get.
     */
    fun getItem(position: Int): TaxiuDetailBean? {
        return items?.get(position)
    }
    inner class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView)
}
