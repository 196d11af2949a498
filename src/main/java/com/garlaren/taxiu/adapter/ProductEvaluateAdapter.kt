/*
 * Shows a product's reviews as a list of items that are either a ProductEvaluateHeaderBean, drawn
 * as a summary row with the review count and a percentage, or a review drawn with avatar, name,
 * time, stars, text and pictures. getItemViewType picks between the two codes by class,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. A review with
 * pictures gets a nested four-column grid whose taps launch PictureLookActivity, which requires
 * the adapter's context to be an Activity.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hedgehog.ratingbar.RatingBar
import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductEvaluateBean
import com.garlaren.taxiu.bean.ProductEvaluateHeaderBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.ui.activity.PictureLookActivity
import com.garlaren.taxiu.utils.TimeFormatUtil
import com.garlaren.taxiu.widget.MediaRecyclerView

/**
 * 商品评论适配器
 *
 */
class ProductEvaluateAdapter(val context: Context, private val items: List<Any>?, val itemClick: (Any) -> Unit) : RecyclerView.Adapter<ProductEvaluateAdapter.ViewHolder>() {
    /** 头部类型  */
    private var headerViewType = 0
    /** 评论布局类型  */
    private val evaluateViewType = 1

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a header gets the review code whatever its class, and the review
        // branch of onBindViewHolder then casts it to ProductEvaluateBean.
        val item = items!![position]
        return if (item is ProductEvaluateHeaderBean) headerViewType else evaluateViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view: View
        // The codes are compared against the fields rather than literals, so the header value 0
        // and review value 1 must stay distinct.
        if (viewType == headerViewType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_evaluate_header, parent, false)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_evaluate, parent, false)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            headerViewType -> {
                val headerBean = items!![position] as ProductEvaluateHeaderBean
                val tvNum = holder.itemView.findViewById<TextView>(R.id.tv_evaluate_num)
                // Full-width parentheses match the Chinese label, so num 12 shows 商品评价（12）.
                tvNum.text = "商品评价（" + headerBean.num + "）"
                val tvPercent = holder.itemView.findViewById<TextView>(R.id.tv_evaluate_percent)
                // percent is treated as a fraction and scaled by 100, and Double.toString keeps
                // the decimal, so 0.5 becomes "50.0%".
                tvPercent.text = (headerBean.percent.toDouble() * 100).toString() + "%"
            }
            evaluateViewType -> {
                val evaluateBean = items!![position] as ProductEvaluateBean
                ImageLoader.loadAvatar(context, evaluateBean.USER_LOGO, holder.itemView.findViewById<CircleImageView>(R.id.civ_avatar))
                val tvUserName = holder.itemView.findViewById<TextView>(R.id.tv_username)
                tvUserName.text = evaluateBean.USER_NICKNAME
                val tvTime = holder.itemView.findViewById<TextView>(R.id.tv_evaluate_time)
                tvTime.text = evaluateBean.CREATETIME
                holder.itemView.findViewById<RatingBar>(R.id.rating_star).setStar(evaluateBean.TOTAL_SCORE)
                val tvContent = holder.itemView.findViewById<TextView>(R.id.tv_answer_content)
                tvContent.text = evaluateBean.CONTENT
                // Views are recycled, so the grid is shown or hidden on every bind; without the
                // GONE branch a picture-less review could show the previous review's grid.
                if (TextUtils.isEmpty(evaluateBean.PIC)) {
                    holder.itemView.findViewById<MediaRecyclerView>(R.id.image_recycler_view).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<MediaRecyclerView>(R.id.image_recycler_view).visibility = View.VISIBLE

                    // A new layout manager and adapter are set on each bind, so the grid always
                    // reflects this review's PIC after splitPictures turns it into a list.
                    holder.itemView.findViewById<MediaRecyclerView>(R.id.image_recycler_view).layoutManager = GridLayoutManager(context, 4)
                    // The lambda's position is the tapped picture's index and shadows the row
                    // position; a copy of the pictures goes to PictureLookActivity with that index
                    // and 1, and the cast throws if context is not an Activity.
                    holder.itemView.findViewById<MediaRecyclerView>(R.id.image_recycler_view).adapter = MediaPictureAdapter(context, TimeFormatUtil.splitPictures(evaluateBean.PIC)) { pictures, position ->
                        PictureLookActivity.launch(context as Activity, ArrayList(pictures), position, 1)
                    }
                }
                // The row listener is rebuilt on each bind so a recycled view refers to the
                // current review.
                holder.itemView.setOnClickListener(ProductEvaluateClickListener(this, evaluateBean))
            }
        }
    }

    /**
     * The holder caches no child views, so each field is looked up with findViewById on every
     * bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
