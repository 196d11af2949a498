/*
 * Binds one mixed list of cart rows for a RecyclerView: an empty-cart placeholder, cart products,
 * a recommendation header and recommended products. getItemViewType maps each element's runtime
 * class to a code from 1 to 4, onCreateViewHolder picks the layout for that code, and
 * onBindViewHolder casts the element back to the same class to fill the views. Discount text,
 * activity icon and coupon image all come from the mConfig object given at construction. User
 * actions go to listener objects that receive this adapter together with the item, holder or
 * position.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CartProductBean
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.EmptyCartProductBean
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.RecommendProductHeaderBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.CartManager
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.widget.CartOperationView
import com.garlaren.taxiu.widget.RoundImageView

/**
 * 购物车界面 —— 适配器
 */
class CartAdapter(val context: Context,
                  private val mConfig: ConfigDoubleEleven,
                  val items: List<Any>?,
                  val cartCallback: CartManager) : RecyclerView.Adapter<CartAdapter.ViewHolder>() {

    /**
     * A null list counts as empty. RecyclerView only asks for positions below this count, so the
     * !! dereferences in the other methods are not reached when items is null.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    // 1: 空购物车, 2: 购物车商品, 3: 推荐标题, 4: 推荐商品
    override fun getItemViewType(position: Int): Int {
        // The type code comes from the element's runtime class, so callers must build the list
        // from these four bean types only; any other element throws. For example, a
        // RecommendProductHeaderBean yields 3.
        val o = items!![position]
        return when (o) {
            is EmptyCartProductBean -> 1
            is CartProductBean -> 2
            is RecommendProductHeaderBean -> 3
            is ProductBean -> 4
            else -> throw IllegalArgumentException("list data error...")
        }
    }

    /**
     * Each layout is inflated against parent without attaching it, so RecyclerView adds the view
     * itself. Type 4, and any code not listed, gets the product grid layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        when (viewType) {
            1 ->
                return ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_empty_cart, parent, false))
            2 ->
                return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false))
            3 ->
                return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_recommend_header, parent, false))
            else -> {
                return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_product_grid, parent, false))
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type is recomputed from the same element, so each cast below matches the check made
        // in getItemViewType.
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            1 ->
                holder.itemView.findViewById<TextView>(R.id.tv_go_shopping).setOnClickListener(CartMainClickListener(this))
            2 -> {
                // 购物车数据
                val item = items!![position] as CartProductBean
                ImageLoader.loadImageOrUrl(context, item.PRODUCT.LOGO, holder.itemView.findViewById<RoundImageView>(R.id.iv_cart_product_img))

                holder.itemView.findViewById<TextView>(R.id.tv_cart_product_name).text = item.PRODUCT.PROCUCT_NAME
                holder.itemView.findViewById<TextView>(R.id.tv_cart_product_spec).text = item.PRODUCT.TASTE

                // KIND 1 products hide the kind label and show mConfig.DISCOUNT when
                // IS_SHOW_DISCOUNT is 1. Other kinds hide the discount text and show the label
                // from getKindStr. INVISIBLE keeps the hidden view's space, so the row layout does
                // not shift.
                if (item.PRODUCT.KIND == 1) {
                    if (mConfig.IS_SHOW_DISCOUNT == 1) {
                        holder.itemView.findViewById<TextView>(R.id.tv_cart_product_vipfee).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(R.id.tv_cart_product_vipfee).text = mConfig.DISCOUNT

                    }
                    holder.itemView.findViewById<TextView>(R.id.tv_cart_product_lable).visibility = View.INVISIBLE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_cart_product_vipfee).visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_cart_product_lable).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_cart_product_lable).text = item.PRODUCT.getKindStr()
                }

                holder.itemView.findViewById<TextView>(R.id.tv_cart_down_sale).text = item.REDUCT_TIPS
                // Prices go through PriceFormatter and are prefixed with the yuan sign, the same
                // pattern used for grid cells and coupons.
                holder.itemView.findViewById<TextView>(R.id.tv_cart_product_price).text = "￥" + PriceFormatter.formatPrice(item.PRODUCT.CURRENT_PRICE)

                // The count is set first, then a new CartNumChangeHandler holding this item and
                // holder is attached on every bind, so the handler refers to the item the row now
                // shows.
                holder.itemView.findViewById<CartOperationView>(R.id.cart_operation_view).setNum(item.NUM)
                holder.itemView.findViewById<CartOperationView>(R.id.cart_operation_view).setOnCartNumChangeListener(CartNumChangeHandler(this, item, holder))

                // click event
                val cbProduct = holder.itemView.findViewById<CheckBox>(R.id.cb_product)
                // The checkbox state is copied from item.isChecked on each bind. Taps are taken by
                // the surrounding FrameLayout, whose listener receives the item and holder.
                cbProduct.isChecked = item.isChecked
                holder.itemView.findViewById<FrameLayout>(R.id.fl_checkbox).setOnClickListener(CartCheckClickListener(this, item, holder))
                holder.itemView.setOnClickListener(CartProductDetailClickListener(this, item))
                // The long-click listener also receives the position captured at bind time, which
                // indexes items as the list stands now.
                holder.itemView.setOnLongClickListener(CartItemLongClickListener(this, position, item))

            }
            3 ->
                holder.itemView.setOnClickListener(NoOpTrackClickListener)
            4 -> {
                val item = items!![position] as ProductBean
                holder.itemView.findViewById<RelativeLayout>(R.id.item_product_nar).setBackgroundResource(R.color.bg_item_product)
                // Products whose KIND is not 1 hide the vip fee text. KIND 1 products show
                // mConfig.DISCOUNT only when IS_SHOW_DISCOUNT is 1.
                if (item.KIND != 1) {
                    holder.itemView.findViewById<TextView>(R.id.tv_vip_fee).visibility = View.INVISIBLE
                } else if (mConfig.IS_SHOW_DISCOUNT == 1) {
                    holder.itemView.findViewById<TextView>(R.id.tv_vip_fee).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_vip_fee).text = mConfig.DISCOUNT
                }

                //显示前期活动标签
                if (mConfig.DOUBLE_TENTH == 1 || mConfig.PREHEAT == 1 || mConfig.IS_BACK == 1) {
                    holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front).visibility = View.VISIBLE
                    ImageLoader.loadImageRaw(context, mConfig.ICON + "front_price_activity_icon.png", holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front))
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).text = "￥" + PriceFormatter.formatPrice(item.REFER_PRICE)
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).paint.isAntiAlias = true//抗锯齿
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).paint.flags = holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG//中间横线
                } else
                    holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front).visibility = View.GONE

                ImageLoader.loadImageOrUrl(context, item.LOGO, holder.itemView.findViewById<ImageView>(R.id.iv_product_img_grid))
                // The coupon image is loaded from mConfig.COUPON_URL for every grid cell, whatever
                // the flags above are set to.
                ImageLoader.loadImageRaw(context, mConfig.COUPON_URL, holder.itemView.findViewById<ImageView>(R.id.im_double_eleven_coupon))

                holder.itemView.findViewById<TextView>(R.id.tv_product_name_grid).text = item.PROCUCT_NAME
                holder.itemView.findViewById<TextView>(R.id.tv_product_price_grid).text = "￥" + PriceFormatter.formatPrice(item.CURRENT_PRICE)
                holder.itemView.findViewById<TextView>(R.id.tv_product_sales_assess).text = "评价 " + item.REPLY
                // A BUYNUM of 12 shows as 已售12件, and the review count is shown after the 评价 label.
                holder.itemView.findViewById<TextView>(R.id.tv_product_sales_grid).text = "已售${item.BUYNUM}件"
                // The click listener receives the position captured at bind time.
                holder.itemView.setOnClickListener(ProductClickListener4(this, position))
            }
        }

    }



    /**
     * This is a plain holder: every view lookup is done with findViewById on itemView during
     * binding.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
