/*
 * Feeds a RecyclerView with a mixed list in which each element's class picks one of four row
 * kinds: an empty placeholder, a free-order product card, a recommendation header or a grid
 * product card. getItemViewType maps each element to a type code, onCreateViewHolder inflates the
 * layout for that code, and onBindViewHolder casts the element back and fills its views.
 * Free-order cards take their status look from bindHelpStatus, while grid cards read the shared
 * ConfigDoubleEleven for discount and campaign display. Click handling goes to listener objects
 * built from this adapter, the row position and its bean.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.EmptyFreeProductBean
import com.garlaren.taxiu.bean.FreeProductBean
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.RecommendProductHeaderBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import kotlinx.android.synthetic.main.item_cart_product_grid.view.*
import kotlinx.android.synthetic.main.item_free_product.view.*

class MineShareFreeAdapter(
    private val context: Context,
    private val mConfig: ConfigDoubleEleven,
    private val list: List<Any>?,
    val itemClickListener: (Int, Int, FreeProductBean?, ProductBean?) -> Unit
) : RecyclerView.Adapter<MineShareFreeAdapter.ViewHolder>() {
    // Holds no fields of its own; binding reaches child views through synthetic lookups on
    // itemView.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // The codes only need to be distinct, because onCreateViewHolder and onBindViewHolder both
    // switch on them.
    companion object {
        private const val TYPE_EMPTY = 1
        private const val TYPE_FREE = 2
        private const val TYPE_HEADER = 3
        private const val TYPE_PRODUCT = 4
    }

    // A null list gives zero rows, so RecyclerView never asks for a position, and the null throws
    // in the methods below are not reached through normal use.
    override fun getItemCount() = list?.size ?: 0

    // The checks run top to bottom, so an object that matches several types takes the first match.
    // For example, [EmptyFreeProductBean, RecommendProductHeaderBean, ProductBean] gives 1, 3, 4.
    // Any other class throws, so the list must hold only these four bean kinds.
    override fun getItemViewType(position: Int): Int {
        val item = list ?: throw NullPointerException()
        val data = item[position]
        return when (data) {
            is EmptyFreeProductBean -> TYPE_EMPTY
            is FreeProductBean -> TYPE_FREE
            is RecommendProductHeaderBean -> TYPE_HEADER
            is ProductBean -> TYPE_PRODUCT
            else -> throw IllegalArgumentException("list data error...")
        }
    }

    // TYPE_PRODUCT falls to the else branch, as would any unknown code. Passing attachToRoot false
    // leaves RecyclerView to attach the view itself.
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder = when (viewType) {
        TYPE_FREE -> {
            val view = LayoutInflater.from(context).inflate(R.layout.item_free_product, parent, false)
            ViewHolder(view)
        }
        TYPE_EMPTY -> {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_empty_free_product, parent, false)
            ViewHolder(view)
        }
        TYPE_HEADER -> {
            val view = LayoutInflater.from(context).inflate(R.layout.item_cart_recommend_header, parent, false)
            ViewHolder(view)
        }
        else -> {
            val view = LayoutInflater.from(context).inflate(R.layout.item_cart_product_grid, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type is recomputed from the list rather than read from the holder, so the list must
        // not change between creating and binding a row unless the adapter is notified.
        when (getItemViewType(position)) {
            TYPE_FREE -> {
                val item = list ?: throw NullPointerException()
                val bean = item[position] as FreeProductBean
                //加载商品图片
                ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.iv_free_product_img)
                //商品名称
                holder.itemView.tv_free_product_name.text = bean.PROCUCT_NAME
                // Sets the status-dependent views. The shortfall text below is written for every
                // status; for example, NEED_PEOPLE 3 shows 还差3人.
                bindHelpStatus(holder.itemView, bean)
                holder.itemView.tv_free_lack_num.text = "还差${bean.NEED_PEOPLE}人"


                //点击帮助详情
                holder.itemView.ll_free_help_detail.setOnClickListener(ShareFreeClickListener(this, position, bean))
                //监听产品点击事件
                holder.itemView.setOnClickListener(FreeProductClickListener(this, position, bean))
            }

            // The placeholder layout takes no data, so nothing is bound.
            TYPE_EMPTY -> {
            }

            TYPE_HEADER -> {
                // The header row is given the shared listener object NoOpClickListener.
                holder.itemView.setOnClickListener(NoOpClickListener)
            }

            TYPE_PRODUCT -> {
                val item = list ?: throw NullPointerException()
                val bean = item[position] as ProductBean
                holder.itemView.item_product_nar.setBackgroundResource(R.color.bg_item_product)
                // The discount label is hidden with INVISIBLE, which keeps its space, unless KIND
                // is 1. For KIND 1, it is shown with mConfig.DISCOUNT only when IS_SHOW_DISCOUNT
                // is 1.
                if (bean.KIND != 1) {
                    holder.itemView.tv_vip_fee.visibility = View.INVISIBLE
                } else if (mConfig.IS_SHOW_DISCOUNT == 1) {
                    holder.itemView.tv_vip_fee.visibility = View.VISIBLE
                    holder.itemView.tv_vip_fee.text = mConfig.DISCOUNT
                }
                // Campaign pricing applies when any of DOUBLE_TENTH, PREHEAT or IS_BACK equals 1.
                // The badge image loads and REFER_PRICE is shown struck through beside the current
                // price.
                if (mConfig.DOUBLE_TENTH == 1 || mConfig.PREHEAT == 1 || mConfig.IS_BACK == 1) {
                    holder.itemView.im_eleven_img_front.visibility = View.VISIBLE
                    // ICON acts as a prefix, and the file name is appended directly, so ICON must
                    // end with its own path separator.
                    ImageLoader.loadImageRaw(context, "${mConfig.ICON}" + "front_price_activity_icon.png", holder.itemView.im_eleven_img_front)
                    holder.itemView.tv_product_price_old_eleven.visibility = View.VISIBLE
                    holder.itemView.tv_product_price_old_eleven.text = "￥" + PriceFormatter.formatPrice(bean.REFER_PRICE)
                    holder.itemView.tv_product_price_old_eleven.paint.isAntiAlias = true
                    //加中横线
                    holder.itemView.tv_product_price_old_eleven.paint.flags = holder.itemView.tv_product_price_old_eleven.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    holder.itemView.im_eleven_img_front.visibility = View.GONE
                }
                //商品图片
                ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.iv_product_img_grid)
                // The coupon image loads from COUPON_URL on every product row, whatever the
                // campaign flags.
                ImageLoader.loadImageRaw(context, mConfig.COUPON_URL, holder.itemView.im_double_eleven_coupon)
                //商品名称
                holder.itemView.tv_product_name_grid.text = bean.PROCUCT_NAME
                //商品现价
                holder.itemView.tv_product_price_grid.text = "￥" + PriceFormatter.formatPrice(bean.CURRENT_PRICE)
                //评论数
                holder.itemView.tv_product_sales_assess.text = "评价 " + bean.REPLY
                //商品已销数量
                holder.itemView.tv_product_sales_grid.text = "已售" + bean.BUYNUM + "件"
                //监听产品点击事件
                holder.itemView.setOnClickListener(MineShareProductClickListener(this, position, bean))
            }
        }
    }

    // Maps HAND_STATUS 1 to 5 onto the deadline, help-detail link, check text, status badge and
    // action button. Each branch sets every one of these views, so a recycled card never mixes two
    // states. Any other value leaves all of them as they were.
    private fun bindHelpStatus(view: View, bean: FreeProductBean) {
        when (bean.HAND_STATUS) {
            // Status 1 is the only one that shows the deadline. It hides the badge, clears the
            // check text and labels the button 继续分享.
            1 -> {//帮助中
                //产品时间限制
                view.tv_free_product_end_time.visibility = View.VISIBLE
                //帮助详情
                view.ll_free_help_detail.visibility = View.VISIBLE
                view.tv_free_check_status.text = ""
                view.tv_free_status.visibility = View.GONE
                view.tv_free_get.text = "继续分享"
                view.tv_free_get.setBackgroundResource(R.drawable.shape_buy_bg)
                view.tv_free_get.setTextColor(context.resources.getColor(R.color.white))

            }
            // Status 2 keeps the help-detail link but hides the deadline and shows the failure
            // badge. The button keeps the white-text buy style used by status 1.
            2 -> {//免单失败
                //产品时间限制
                view.tv_free_product_end_time.visibility = View.GONE
                //帮助详情
                view.ll_free_help_detail.visibility = View.VISIBLE
                view.tv_free_check_status.text = ""
                view.tv_free_status.visibility = View.VISIBLE
                view.tv_free_status.text = "免单失败"
                view.tv_free_status.setBackgroundResource(R.drawable.shape_free_product_help_fail)
                view.tv_free_get.text = "免费领"
                view.tv_free_get.setBackgroundResource(R.drawable.shape_buy_bg)
                view.tv_free_get.setTextColor(context.resources.getColor(R.color.white))
            }
            // Statuses 3 to 5 share the success badge, a hidden help-detail link and the
            // detail-style button with black text. They differ only in the check text and the
            // button label, which reads 助力详情 here.
            3 -> {//订单审核中
                //产品时间限制
                view.tv_free_product_end_time.visibility = View.GONE
                //帮助详情
                view.ll_free_help_detail.visibility = View.GONE
                view.tv_free_check_status.text = "订单审核中"
                view.tv_free_status.visibility = View.VISIBLE
                view.tv_free_status.text = "免单成功"
                view.tv_free_status.setBackgroundResource(R.drawable.shape_free_product_help_success)
                view.tv_free_get.text = "助力详情"
                view.tv_free_get.setBackgroundResource(R.drawable.shape_free_product_help_detail)
                view.tv_free_get.setTextColor(context.resources.getColor(R.color.black))
            }

            // Same as status 3 except for the check text and the button label 免费领.
            4 -> {//订单审核失败
                //产品时间限制
                view.tv_free_product_end_time.visibility = View.GONE
                //帮助详情
                view.ll_free_help_detail.visibility = View.GONE
                view.tv_free_check_status.text = "订单审核失败"
                view.tv_free_status.visibility = View.VISIBLE
                view.tv_free_status.text = "免单成功"
                view.tv_free_status.setBackgroundResource(R.drawable.shape_free_product_help_success)
                view.tv_free_get.text = "免费领"
                view.tv_free_get.setBackgroundResource(R.drawable.shape_free_product_help_detail)
                view.tv_free_get.setTextColor(context.resources.getColor(R.color.black))
            }

            // Identical to status 4 apart from the check text.
            5 -> {//订单审核成功
                //产品时间限制
                view.tv_free_product_end_time.visibility = View.GONE
                //帮助详情
                view.ll_free_help_detail.visibility = View.GONE
                view.tv_free_check_status.text = "订单审核通过"
                view.tv_free_status.visibility = View.VISIBLE
                view.tv_free_status.text = "免单成功"
                view.tv_free_status.setBackgroundResource(R.drawable.shape_free_product_help_success)
                view.tv_free_get.text = "免费领"
                view.tv_free_get.setBackgroundResource(R.drawable.shape_free_product_help_detail)
                view.tv_free_get.setTextColor(context.resources.getColor(R.color.black))
            }
        }
    }
}
