/*
 * Binds a nullable list of products into a RecyclerView that shows either single-column rows or
 * grid cells, with every item sharing one view type that toggleLayoutType flips between 0 and 1.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills it from the
 * ProductBean plus one shared ConfigDoubleEleven. That config controls the promotional icon,
 * coupon image, discount label and struck-through reference price. Taps on an item go to the
 * itemClick callback given at construction; in list mode its cart icon adds the product to the cart.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.widget.RoundImageView

/**
 * 适配器:商品列表(List/Grid)
 */
 class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ViewHolder> {

     /**
      * May be null; getItemCount reports 0 for null, so RecyclerView never asks onBindViewHolder
      * to bind a position and the non-null assertion there is not reached.
      */
     private val products: List<ProductBean>?

     val context: Context

     /**
      * Read on every bind: its flags, compared against 1, decide which badges and prices appear,
      * and its COUPON_URL and ICON strings feed the image loads, so they are the same for every
      * product.
      */
     private val config: ConfigDoubleEleven

     /**
      * Receives the bound product both for a tap on the whole item and for a tap on the list-mode
      * cart icon.
      */
     internal val itemClick: (ProductBean) -> Unit

    /**
     * 0 selects the list layout and any other value the grid; the adapter starts in list mode.
     */
    private var layoutType: Int = 0

    constructor(context: Context, products: List<ProductBean>?, config: ConfigDoubleEleven, itemClick: (ProductBean) -> Unit) : super() {
        this.context = context
        this.products = products
        this.config = config
        this.itemClick = itemClick
    }

    /**
     * Flips between 0 and 1 and returns the new value, e.g. 0 → 1 → 0. Because every position
     * reports this value as its view type, already bound holders keep their old layout until
     * RecyclerView rebinds or re-creates them.
     */
    fun toggleLayoutType(): Int {
        layoutType = if (layoutType == 0) 1 else 0
        return layoutType
    }

    override fun getItemCount(): Int = products?.size ?: 0

    /**
     * The position is ignored, so one list never mixes rows and grid cells.
     */
    override fun getItemViewType(position: Int): Int = layoutType

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {

        var holder:ViewHolder
        when {
            // Any non-zero type gets the grid cell layout, which onBindViewHolder fills in its
            // type-1 branch.
            viewType != 0 -> {//网格布局
                val view = LayoutInflater.from(context).inflate(R.layout.item_product_grid_eleven, parent, false)
                holder = ViewHolder(view)
            }
            else -> {//单列布局
                val view = LayoutInflater.from(context).inflate(R.layout.item_product_eleven, parent, false)
                holder = ViewHolder(view)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val bean = products!![i]

        // Uses the current layoutType; for a value other than 0 or 1 nothing is filled and only
        // the item click listener below is set.
        when (getItemViewType(i)) {
            0 -> {//List布局
                holder.itemView.findViewById<ImageView>(R.id.iv_new_product).visibility = if (bean.isNew) View.VISIBLE else View.INVISIBLE

                //商品logo
                ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.findViewById<RoundImageView>(R.id.iv_product_img))

                ImageLoader.loadImageRaw(context, config.COUPON_URL, holder.itemView.findViewById<ImageView>(R.id.im_double_eleven_coupon_single))

                //商品名称
                holder.itemView.findViewById<TextView>(R.id.tv_product_name).setText(bean.PROCUCT_NAME)

                // For KIND 1 the old price and the VIP price block are hidden, but the promotional
                // branch further down runs afterwards and makes the old price visible again when
                // any promotion flag is 1.
                if (bean.KIND == 1) {
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).visibility = View.INVISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.layout_product_price_vip).visibility = View.INVISIBLE
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.layout_product_price_vip).visibility = View.VISIBLE
                }

                //折扣
                if (bean.KIND != 1) {
                    holder.itemView.findViewById<TextView>(R.id.tv_vip_fee_single).visibility = View.INVISIBLE
                } else {
                    // For KIND 1 the discount text is shown only when IS_SHOW_DISCOUNT is 1;
                    // otherwise the label keeps whatever visibility it had from the layout or an
                    // earlier bind of this recycled view.
                    if (config.IS_SHOW_DISCOUNT == 1) {
                        holder.itemView.findViewById<TextView>(R.id.tv_vip_fee_single).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(R.id.tv_vip_fee_single).text = config.DISCOUNT
                    }
                }

                // Any one of DOUBLE_TENTH, PREHEAT or IS_BACK equal to 1 shows the promotional
                // icon and the reference price; with all three off the icon becomes GONE while the
                // old-price text is not changed here.
                if (config.DOUBLE_TENTH == 1 || config.PREHEAT == 1 || config.IS_BACK == 1) {
                    holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front_single).visibility = View.VISIBLE
                    // The icon address is built by appending a fixed file name to config.ICON.
                    ImageLoader.loadImageRaw(context, config.ICON + "front_price_activity_icon.png",
                            holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front_single))

                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).text = "￥" + PriceFormatter.formatPrice(bean.REFER_PRICE)
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).paint.isAntiAlias = true
                    // Draws the reference price with a strike-through line next to the current
                    // price.
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).paint.flags = holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG//删除线
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front_single).visibility = View.GONE
                }

                //VIP 会员价格
                holder.itemView.findViewById<TextView>(R.id.tv_product_price_vip).text = "￥" + PriceFormatter.formatPrice(bean.VIP_PRICE)
                //当前价格
                holder.itemView.findViewById<TextView>(R.id.tv_product_price).text = "￥" + PriceFormatter.formatPrice(bean.CURRENT_PRICE)
                //评论数
                holder.itemView.findViewById<TextView>(R.id.tv_product_evalute).text = "评价 " + bean.REPLY
                //销售
                holder.itemView.findViewById<TextView>(R.id.tv_product_sales).text = "已售 " + bean.BUYNUM
                //标签
                holder.itemView.findViewById<TextView>(R.id.tv_product_lable).visibility = bean.getKindVisibility()
                // Label visibility and text both come from helpers on the bean, so the KIND rules
                // for the label live there.
                holder.itemView.findViewById<TextView>(R.id.tv_product_lable).text = bean.getKindStr()

                //add to cart
                holder.itemView.findViewById<ImageView>(R.id.iv_add_to_cart).setOnClickListener(com.garlaren.taxiu.adapter.ProductAddToCartClickListener(this, bean))
            }

            1 -> {//Grid布局
                // The background is set again on every grid bind, since holders are recycled.
                holder.itemView.findViewById<RelativeLayout>(R.id.item_product_nar).setBackgroundResource(R.color.bg_item_product)
                if (bean.KIND == 1) {
                    // Follows the same discount rule as the list branch: shown only for KIND 1
                    // with IS_SHOW_DISCOUNT equal to 1.
                    if (config.IS_SHOW_DISCOUNT == 1) {
                        holder.itemView.findViewById<TextView>(R.id.tv_vip_fee).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(R.id.tv_vip_fee).text = config.DISCOUNT
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_vip_fee).visibility = View.INVISIBLE
                }
                if (config.DOUBLE_TENTH == 1 || config.PREHEAT == 1 || config.IS_BACK == 1) {
                    holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front).visibility = View.VISIBLE
                    ImageLoader.loadImageRaw(context, config.ICON + "front_price_activity_icon.png",
                            holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front))

                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).text = "￥" + PriceFormatter.formatPrice(bean.REFER_PRICE)
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).paint.isAntiAlias = true
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).paint.flags = holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG//删除线
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front).visibility = View.GONE
                }

                //商品logo
                ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.findViewById<ImageView>(R.id.iv_product_img_grid))
                // Loads the same config-wide coupon image as the list layout, into the grid's own
                // view.
                ImageLoader.loadImageRaw(context, config.COUPON_URL, holder.itemView.findViewById<ImageView>(R.id.im_double_eleven_coupon))

                //商品名称
                holder.itemView.findViewById<TextView>(R.id.tv_product_name_grid).setText(bean.PROCUCT_NAME)
                //当前价格
                holder.itemView.findViewById<TextView>(R.id.tv_product_price_grid).text = "￥" + PriceFormatter.formatPrice(bean.CURRENT_PRICE)
                //评论数
                holder.itemView.findViewById<TextView>(R.id.tv_product_sales_assess).text = "评价 " + bean.REPLY
                //销售
                holder.itemView.findViewById<TextView>(R.id.tv_product_sales_grid).text = "已售" + bean.BUYNUM + "件"
            }

            else -> {
            }
        }

        //商品点击
        holder.itemView.setOnClickListener(ProductClickListener(bean))
    }

     /**
      * Keeps no view references; every bind looks up its child views with findViewById on
      * itemView.
      */
     class ViewHolder : RecyclerView.ViewHolder {

         constructor(itemView: View) : super(itemView)
         {
         }
     }
     /**
      * Inner so that it can call the adapter's itemClick; each bind sets a new listener that holds
      * that bind's product, replacing the one left on a recycled view.
      */
     inner class ProductClickListener : View.OnClickListener {

         val bean : ProductBean

         constructor(bean: ProductBean): super(){
             this.bean = bean
         }

         override fun onClick(v: View?) {
            itemClick(bean)
         }
     }

    /**
     * Calls the same itemClick as the item click; the cart icon uses the fuller
     * adapter/ProductAddToCartClickListener, which adds the product to the cart.
     */
    private inner class ProductAddToCartClickListener(product: ProductBean) : View.OnClickListener {
        internal val product: ProductBean

        init {
            this.product = product
        }

        override fun onClick(v: View) {
            itemClick(product)
        }

    }
}
