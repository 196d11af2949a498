/*
 * Shows a mixed store category list in a RecyclerView. Each element of items is mapped by its
 * runtime class to a view type number, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the element back and fills that layout. Header rows hold a banner pager
 * with page dots and a nested category list, while special and video rows hold nested lists of
 * their own. Every other element is drawn as a ProductBean grid cell, and the shared doubleEleven
 * config sets its coupon image, discount label and struck-out reference price. Taps open product
 * list, product detail or video detail screens.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.StoreIndexBean
import com.garlaren.taxiu.bean.StoreIndexHeaderBean
import com.garlaren.taxiu.bean.StoreIndexSpecialBean
import com.garlaren.taxiu.bean.StoreIndexVideoBean
import com.garlaren.taxiu.bean.StoreRecommendProductHeaderBean
import com.garlaren.taxiu.bean.StoreSecondIndexHeaderBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.ui.activity.store.ProductListActivity
import com.garlaren.taxiu.ui.activity.store.video.StoreVideoDetailActivity
import com.garlaren.taxiu.utils.PageIndicator
import com.garlaren.taxiu.utils.PriceFormatter
import kotlinx.android.synthetic.main.item_product_grid_eleven.view.*
import kotlinx.android.synthetic.main.item_store_index_special.view.*
import kotlinx.android.synthetic.main.item_store_recommend_video.view.*
import kotlinx.android.synthetic.main.layout_store_dog_cat_header.view.*
import kotlinx.android.synthetic.main.layout_store_second_header.view.second_category_recycler_view

/**
 * context must be an Activity, because every click handler casts it to one. items is read with !!,
 * so type lookup and binding expect a non-null list whenever getItemCount reports rows.
 */
class StoreCategoryAdapter(
    val context: Context,
    private val items: List<Any>?,
    private val doubleEleven: ConfigDoubleEleven,
    val areaId: Int,
    private val onPetTypeChange: (Int) -> Unit
) : RecyclerView.Adapter<StoreCategoryAdapter.ViewHolder>() {

    /**
     * A single holder type serves every row. Child views are reached through synthetic accessors
     * on itemView, so the holder stores no view fields.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * A null list shows as an empty list with zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * For example, a StoreIndexHeaderBean whose type is StoreIndexBean.DOG gives 0, and one with
     * any other type gives 1. Both of these share one layout and one binding branch. An element
     * that matches no check, such as a ProductBean, falls through to 5.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items!![position]) {
            is StoreIndexHeaderBean -> {
                if (item.type == StoreIndexBean.DOG) {
                    0
                } else {
                    1
                }
            }
            is StoreSecondIndexHeaderBean -> 6
            is StoreIndexSpecialBean -> 2
            is StoreIndexVideoBean -> 3
            is StoreRecommendProductHeaderBean -> 4
            else -> 5
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The view type is worked out again here, so each cast below matches the class that chose
        // the layout.
        when (getItemViewType(position)) {
            0, 1 -> {
                val item = items!![position] as StoreIndexHeaderBean
                // A fresh nested adapter is built on every bind. A category tap opens the product
                // list with that entry's AREA_TYPE_ID and SHOP_TYPE_ID.
                holder.itemView.main_dog_cat_category_view.adapter =
                    StoreIndexCategoryAdapter(
                        context,
                        item.categoryList
                    ) {
                        ProductListActivity.launch(context as Activity, "", it.AREA_TYPE_ID, it.SHOP_TYPE_ID)
                    }

                holder.itemView.store_banner.adapter = BannerPagerAdapter(context, item.bannerList)
                // The dot count comes from bannerList.size, so an empty banner list gives no dots.
                PageIndicator.create().apply {
                    setDotResources(R.mipmap.boutique_selected, R.mipmap.boutique_unselected)
                    setup(context, item.bannerList.size, holder.itemView.store_banner, holder.itemView.store_banner_indicator, null)
                }
                // This check keeps a rebound, recycled holder from starting auto-scroll a second
                // time.
                if (!holder.itemView.store_banner.isAutoScrolling()) {
                    holder.itemView.store_banner.startAutoScroll()
                }
            }
            2 -> {
                val item = items!![position] as StoreIndexSpecialBean
                // The section title is TYPE_NAME with a fixed suffix added to the end.
                holder.itemView.tv_special_name.text = "${item.TYPE_NAME}专区"
                ImageLoader.loadImageOrUrl(context, item.PIC, holder.itemView.iv_special_banner)
                holder.itemView.special_product_recycler_view.apply {
                    // The nested product list is set up on each bind as a horizontal, non-reversed
                    // list. A product tap opens its detail screen by PRODUCT_ID and FORM_ID.
                    layoutManager = LinearLayoutManager(this@StoreCategoryAdapter.context, RecyclerView.HORIZONTAL, false)
                    adapter = SpecialProductAdapter(this@StoreCategoryAdapter.context, item.PRODUCT_LIST) {
                        ProductDetailActivity.launch(this@StoreCategoryAdapter.context as Activity, it.PRODUCT_ID, it.FORM_ID)
                    }
                }

                holder.itemView.ll_special_more.setOnClickListener {

                }
                // A tap on the banner opens the product list filtered only by TYPE_ID. The other
                // two ids are passed as 0.
                holder.itemView.iv_special_banner.setOnClickListener {
                    ProductListActivity.launch(context as Activity, "", 0, item.TYPE_ID, 0)
                }

            }
            3 -> {
                val item = items!![position] as StoreIndexVideoBean
                // A video tap passes VIDEO_ID to the detail screen as a string.
                holder.itemView.recommend_video_recycler_view.adapter = StoreIndexRecommendVideoAdapter(context, item.videoList) {
                    StoreVideoDetailActivity.launch(context as Activity, it.VIDEO_ID.toString())
                }
            }
            // The header layout for type 4 is used as it is, with no data bound to it.
            4 -> {

            }
            // The second-level header uses the same banner and dots setup as types 0 and 1, but in
            // its own layout. Its category taps pass TYPE_ID as shopTypeId together with this
            // adapter's areaId.
            6 -> {
                val item = items!![position] as StoreSecondIndexHeaderBean
                holder.itemView.store_banner.adapter = BannerPagerAdapter(context, item.bannerList)
                PageIndicator.create().apply {
                    setDotResources(R.mipmap.boutique_selected, R.mipmap.boutique_unselected)
                    setup(context, item.bannerList.size, holder.itemView.store_banner, holder.itemView.store_banner_indicator, null)
                }
                if (!holder.itemView.store_banner.isAutoScrolling()) {
                    holder.itemView.store_banner.startAutoScroll()
                }

                holder.itemView.second_category_recycler_view.adapter = StoreIndexCategoryAdapter(
                    context,
                    item.categoryList
                ) {
                    ProductListActivity.launch(context as Activity, "", shopTypeId = it.TYPE_ID, areaId = areaId)
                }
            }
            else -> {
                // Any element not matched in getItemViewType arrives here and is cast to
                // ProductBean.
                val item = items!![position] as ProductBean

                ImageLoader.loadImageOrUrl(context, item.LOGO, holder.itemView.iv_product_img_grid)
                // Every product cell shows the same coupon image, taken from the shared config.
                ImageLoader.loadImageRaw(context, doubleEleven.COUPON_URL, holder.itemView.im_double_eleven_coupon)
                // The discount label is shown only when KIND is 1 and IS_SHOW_DISCOUNT is 1. The
                // text comes from the config, not from the product.
                if (item.KIND == 1) {
                    if (doubleEleven.IS_SHOW_DISCOUNT == 1) {
                        holder.itemView.tv_vip_fee.visibility = View.VISIBLE
                        holder.itemView.tv_vip_fee.text = doubleEleven.DISCOUNT
                    }
                } else {
                    holder.itemView.tv_vip_fee.visibility = View.INVISIBLE
                }

                // Any one of the three flags turns on the promo icon and the struck-out reference
                // price. The icon URL is the ICON prefix with a fixed file name appended, so an
                // ICON of "a/" gives "a/front_price_activity_icon.png".
                if (doubleEleven.DOUBLE_TENTH == 1 || doubleEleven.PREHEAT == 1
                    || doubleEleven.IS_BACK == 1
                ) {
                    holder.itemView.im_eleven_img_front.visibility = View.VISIBLE
                    ImageLoader.loadImageRaw(
                        context,
                        "${doubleEleven.ICON}front_price_activity_icon.png",
                        holder.itemView.im_eleven_img_front
                    )
                    holder.itemView.tv_product_price_old_eleven.visibility = View.VISIBLE
                    holder.itemView.tv_product_price_old_eleven.text =
                        "￥${PriceFormatter.formatPrice(item.REFER_PRICE)}"
                    holder.itemView.tv_product_price_old_eleven.paint.isAntiAlias =
                        true//抗锯齿
                    holder.itemView.tv_product_price_old_eleven.paint.flags =
                        holder.itemView.tv_product_price_old_eleven.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG   //中划线
                } else {
                    // Both views are hidden explicitly, so a recycled cell does not keep the promo
                    // look from an earlier product.
                    holder.itemView.im_eleven_img_front.visibility = View.GONE
                    holder.itemView.tv_product_price_old_eleven.visibility = View.GONE
                }

                holder.itemView.tv_product_sales_assess.text = "评价 ${item.REPLY}"
                holder.itemView.tv_product_name_grid.text = item.PROCUCT_NAME
                holder.itemView.tv_product_price_grid.text =
                    "￥${PriceFormatter.formatPrice(item.CURRENT_PRICE)}"
                holder.itemView.tv_product_sales_grid.text = "已售${item.BUYNUM}件"
                // A tap anywhere on the cell opens that product's detail screen.
                holder.itemView.setOnClickListener {
                    ProductDetailActivity.launch(context as Activity, item.PRODUCT_ID, item.FORM_ID)
                }
            }
        }
    }

    /**
     * Types 0 and 1 share one header layout. Type 5, and any type not listed, gets the product
     * grid layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return when (viewType) {
            0, 1 -> {
                ViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.layout_store_dog_cat_header, parent, false))
            }
            2 -> {
                ViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_store_index_special, parent, false))
            }
            3 -> {
                ViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_store_recommend_video, parent, false))
            }
            4 -> {
                ViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_store_recommend_header, parent, false))
            }
            6 -> {
                ViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.layout_store_second_header, parent, false))
            }
            else -> {
                ViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_product_grid_eleven, parent, false))
            }
        }
    }
}
