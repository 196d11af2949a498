/*
 * Shows a list of TaxiuBean posts in a RecyclerView, each row with a cover image, text, author
 * avatar, identity badge, nickname and praise state. onBindViewHolder fills each row and wires two
 * tap paths: the whole row goes to the itemClick lambda passed at construction, and the praise row
 * goes to the ItemClickListener set later. Cover images load as bitmaps through Glide, and
 * loadImage resizes the surrounding FrameLayout to the bitmap's aspect ratio once measureWidthThen
 * has a width.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Bitmap
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TaxiuBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.TimeFormatUtil

class TaxiuAdapter(
    val context: Context,
    private val items: List<TaxiuBean>?,
    val itemClick: (TaxiuBean) -> Unit
) : RecyclerView.Adapter<TaxiuAdapter.ViewHolder>() {
    /**
     * Assigned only through setItemClickListener and lateinit, so it must be set before a praise
     * tap reaches the listener set in onBindViewHolder.
     */
    internal lateinit var itemClickListener: ItemClickListener

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_list_taxiu, parent, false)
        return ViewHolder(view)
    }

    fun setItemClickListener(click: ItemClickListener) {
        this.itemClickListener = click
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list reports zero items, so RecyclerView never asks to bind a position here while
        // items is null.
        val item = items!![position]
        // Clears the recycled row's previous bitmap so it does not show while the new one loads.
        holder.itemView.findViewById<ImageView>(R.id.iv_taxiu_img).setImageBitmap(null)
        (holder.itemView.findViewById<FrameLayout>(R.id.fl_img).getTag(R.id.fl_img) as? SimpleTarget<*>)?.let { Glide.with(context).clear(it) }
        // Videos use LOGO as the cover and show the play icon; pictures use the first entry of
        // splitPictures(PIC), and if there are no entries no image is loaded.
        if (item.isVideo()) {
            holder.itemView.findViewById<ImageView>(R.id.iv_video_icon).visibility = View.VISIBLE
            val flImg=holder.itemView.findViewById<FrameLayout>(R.id.fl_img)
            loadImage(item.LOGO, flImg)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_video_icon).visibility = View.GONE
            val list = TimeFormatUtil.splitPictures(item.PIC)
            if (list.isNotEmpty()) {
                val picUrl = list[0]
               var flImg=holder.itemView.findViewById<FrameLayout>(R.id.fl_img)
               loadImage(picUrl,flImg)
            }
        }

        val title = holder.itemView.findViewById<TextView>(R.id.tv_taxiu_title)
        title.text = item.CONTENT
        ImageLoader.loadAvatar(context, item.USER_LOGO, holder.itemView.findViewById<CircleImageView>(R.id.civ_taxiu_avatar))
        //加载身份标签
        ImageLoader.loadIdentityImage(context,item.IS_OFFICIAL_ACCOUNT,item.USER_IDENTITY, holder.itemView.findViewById<ImageView>(R.id.taxiu_civ_commenter_flag))
        val username = holder.itemView.findViewById<TextView>(R.id.tv_taxiu_username)
        username.text = item.USER_NICKNAME
        val zanNum = holder.itemView.findViewById<TextView>(R.id.tv_taxiu_zan_num)
        zanNum.text = item.PRAISE.toString()
        val zan = holder.itemView.findViewById<ImageView>(R.id.iv_zan)
        zan.isSelected = item.IS_PRAISE == 1

        holder.itemView.setOnClickListener {
            itemClick.invoke(item)
        }
        holder.itemView.findViewById<LinearLayout>(R.id.ll_praise).setOnClickListener {
            // The position is captured at bind time and passed along with the bean.
            itemClickListener.onItemClick(position, item)
        }
    }

    fun getItem(position: Int): TaxiuBean? {
        return items?.get(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface ItemClickListener {
        fun onItemClick(position: Int, bean: TaxiuBean)
    }
    /**
     * Loads picUrl appended to a fixed host prefix as a Bitmap with animation off, so the real
     * pixel size is known before the frame height is set.
     */
    private fun loadImage(picUrl: String,flImg:ViewGroup) {
        Glide.with(context).asBitmap().load("https://images.example" + picUrl)
            .apply(RequestOptions().dontAnimate())
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The new height is content width times bitmap height over bitmap width, plus
                    // (density + 0.5) truncated: width 1080, no padding, an 800x600 bitmap and
                    // density 3 give 810 + 3 = 813. A width of 0 leaves the height unchanged.
                    flImg.measureWidthThen { width ->
                        if (width == 0) return@measureWidthThen

                        val flParams = flImg.layoutParams
                        val flLeftPadding = flImg.paddingLeft
                        val flRightPadding = flImg.paddingRight

                        val imgW = resource.width.toFloat()
                        val imgH = resource.height.toFloat()

                        // keep the image's aspect ratio, plus one dp
                        flParams.height = (((width - flLeftPadding - flRightPadding) * imgH) / imgW).toInt() +
                                (context.resources.displayMetrics.density + 0.5f).toInt()
                        flImg.layoutParams = flParams
                    }
                    // The bitmap is set right away, even when the height change is still waiting
                    // on a posted callback.
                    flImg.findViewById<ImageView>(R.id.iv_taxiu_img).setImageBitmap(resource)
                }
            }).let { flImg.setTag(R.id.fl_img, it) }
    }

    /**
     * Tries measuredWidth, then width; if both are 0 it posts to the view's queue and reads width
     * again there, which can still be 0, so the callback must handle 0.
     */
    fun View.measureWidthThen(function: (Int) -> Unit) {
        var measuredWidth = this.measuredWidth
        if (measuredWidth == 0) {
            measuredWidth = this.width
            if (measuredWidth == 0) {
                // not laid out yet, wait for the layout pass
                this.post {
                    measuredWidth = this.width
                    function.invoke(measuredWidth)
                }
                return
            }
        }
        function.invoke(measuredWidth)
    }
}
