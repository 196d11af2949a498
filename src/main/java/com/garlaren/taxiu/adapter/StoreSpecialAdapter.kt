/*
 * Binds a mixed list for a store special-area screen into a RecyclerView, choosing a row kind from
 * each item's runtime class. getItemViewType maps header, video, recommendation-title and product
 * beans to types 0 to 3. onCreateViewHolder inflates a layout for each type, and onBindViewHolder
 * casts the item back to the class matched for that type. The holder caches no views, so every
 * bind looks its views up again with findViewById. The area title and the double-eleven config are
 * fixed for the adapter's lifetime and shared by every row.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.StoreIndexHeaderBean
import com.garlaren.taxiu.bean.StoreIndexVideoBean
import com.garlaren.taxiu.bean.StoreProductScreenBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.ui.activity.store.video.StoreVideoDetailActivity
import com.garlaren.taxiu.utils.PageIndicator
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.widget.AutoScrollerViewPager
import com.garlaren.taxiu.widget.MenuLayout

/**
 * isMore picks the header layout: only the value 1 gives the regular special header, and any other
 * value gives the "more" header.
 */
class StoreSpecialAdapter(val context: Context,
                          private val areaTitle: String,
                          private val items: List<Any>?,
                          private val doubleEleven: ConfigDoubleEleven,
                          private val isMore:Int,
                          private val onScreenItemClick: (Int) -> Unit) : RecyclerView.Adapter<StoreSpecialAdapter.ViewHolder>() {


    /**
     * A null list counts as empty, so the items!! lookups below are only reached when the list is
     * non-null.
     */
    override fun getItemCount() = items?.size?:0

    /**
     * Any item not matched by the three bean checks, such as a ProductBean, falls through to type
     * 3 and is bound as a product cell.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items!![position]){
            is StoreIndexHeaderBean->0
            is StoreIndexVideoBean->1
            is StoreProductScreenBean->2
            else->3
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(getItemViewType(position)){
            0->{
                val httpBanner = items!![position] as StoreIndexHeaderBean
                //顶部轮播图(大)
                holder.itemView.findViewById<TextView>(R.id.tv_special_title).text = areaTitle+"专区"
                holder.itemView.findViewById<MenuLayout>(R.id.menu_layout).setMenu(httpBanner.areaList)
                holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner).adapter =
                        BannerPagerAdapter(context, httpBanner.bannerList)
                // A new indicator is created on every bind, sized to the banner count and wired to
                // the pager and its dot container.
                val indicator = PageIndicator.create()
                indicator.setDotResources(R.mipmap.boutique_selected, R.mipmap.boutique_unselected)
                indicator.setup(context, httpBanner.bannerList.size, holder.itemView.findViewById(R.id.store_banner),
                        holder.itemView.findViewById(R.id.store_banner_indicator), null)
                // Checking isAutoScrolling first keeps a rebind from starting a pager that is
                // already scrolling.
                if (!holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner).isAutoScrolling) {
                    holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner).startAutoScroll()
                }
                //顶部轮播图(小)
                if (httpBanner.smallBannerList != null && httpBanner.smallBannerList.isNotEmpty()) {
                    holder.itemView.findViewById<RelativeLayout>(R.id.cl_special_small_banner).visibility = View.VISIBLE
                    holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner_small).adapter =
                            SmallBannerPagerAdapter(context, httpBanner.smallBannerList)
                    val indicatorSmall = PageIndicator.create()
                    indicatorSmall.setDotResources(R.mipmap.boutique_selected, R.mipmap.boutique_unselected)
                    indicatorSmall.setup(context, httpBanner.smallBannerList.size, holder.itemView.findViewById(R.id.store_banner_small),
                            holder.itemView.findViewById(R.id.small_banner_indicator), null)
                    if (!holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner_small).isAutoScrolling) {
                        holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner_small).startAutoScroll()
                    }
                } else {
                    holder.itemView.findViewById<RelativeLayout>(R.id.cl_special_small_banner).visibility = View.GONE
                }
            }
            1->{
                val recommendVideoData = items!![position] as StoreIndexVideoBean
                // Tapping a video opens its detail screen with VIDEO_ID as a string; the cast
                // needs context to be an Activity, or it throws a ClassCastException at tap time.
                holder.itemView.findViewById<RecyclerView>(R.id.recommend_video_recycler_view).adapter = StoreIndexRecommendVideoAdapter(context, recommendVideoData.videoList, { video ->
                    StoreVideoDetailActivity.launch(context as Activity, video.VIDEO_ID.toString())
                })
            }
            // Type 2 has only a static layout, so nothing is bound.
            2->{//推荐标题，无需绑定
            }
            else->{
                //商品
                val productBean = items!![position] as ProductBean
                // The discount label is filled only for products whose KIND is 1 and only while
                // the config's IS_SHOW_DISCOUNT is 1; other kinds hide it with INVISIBLE, which
                // keeps the label's space in the layout.
                if(productBean.KIND == 1) {
                    if (doubleEleven.IS_SHOW_DISCOUNT == 1) {
                        holder.itemView.findViewById<TextView>(R.id.tv_vip_fee).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(R.id.tv_vip_fee).text = doubleEleven.DISCOUNT
                    }
                }else{
                    holder.itemView.findViewById<TextView>(R.id.tv_vip_fee).visibility = View.INVISIBLE
                }
                // Any one of the three campaign flags set to 1 turns on the activity icon and the
                // old reference price; with all three off, both are removed with GONE.
                if (doubleEleven.DOUBLE_TENTH == 1 || doubleEleven.PREHEAT == 1 || doubleEleven.IS_BACK == 1) {
                    holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front).visibility = View.VISIBLE
                    // The icon URL is built by appending a fixed file name to the config's ICON
                    // prefix.
                    ImageLoader.loadImageRaw(context!!, doubleEleven.ICON + "front_price_activity_icon.png", holder.itemView.findViewById(R.id.im_eleven_img_front))
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).visibility = View.VISIBLE
                    // REFER_PRICE is shown struck through, as the earlier price next to
                    // CURRENT_PRICE.
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).text = "￥" + PriceFormatter.formatPrice(productBean.REFER_PRICE)
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).paint.isAntiAlias = true
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).paint.flags = holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).visibility = View.GONE
                }
                holder.itemView.findViewById<TextView>(R.id.tv_product_sales_assess).text = "评价 " + productBean.REPLY
                ImageLoader.loadImageOrUrl(context, productBean!!.LOGO, holder.itemView.findViewById(R.id.iv_product_img_grid))
                // The coupon image comes from the shared config, not from the product, so every
                // product row shows the same coupon.
                ImageLoader.loadImageRaw(context, doubleEleven.COUPON_URL, holder.itemView.findViewById(R.id.im_double_eleven_coupon))
                holder.itemView.findViewById<TextView>(R.id.tv_product_name_grid).text =productBean!!.PROCUCT_NAME
                holder.itemView.findViewById<TextView>(R.id.tv_product_price_grid).text =  "￥" + PriceFormatter.formatPrice(productBean.CURRENT_PRICE)
                holder.itemView.findViewById<TextView>(R.id.tv_product_sales_grid).text = "已售 " + productBean.BUYNUM+"件"
                // A new click listener is attached on every bind with this adapter and the current
                // bean, replacing the listener left from a recycled row.
                holder.itemView.setOnClickListener(StoreSpecialProductClickListener(this, productBean!!))
            }
        }
    }

    /**
     * The header layout depends on isMore, type 1 gets the video row, type 2 the recommendation-title
     * layout, and the remaining branch inflates the product grid cell; inflate is called with attachToRoot false,
     * so RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return when(viewType){
            0->if(isMore==1) {
                ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_store_special_header, parent, false))
            }else {
                ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_store_special_more_header, parent, false))
            }
            1-> ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_recommend_video, parent, false))
            2-> ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_recommend_header, parent, false))
            else-> ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_grid_eleven, parent, false))
        }
    }
    /**
     * A plain holder with no cached views; the binding code finds children through itemView each
     * time.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
