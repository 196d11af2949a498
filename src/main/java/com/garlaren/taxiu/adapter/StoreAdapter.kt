/*
 * Renders the mall home page as one RecyclerView whose rows are header, category, special-zone,
 * video, recommend-header and product beans, all mixed in a single untyped list. getItemViewType
 * maps each bean's runtime class to an integer code, onCreateViewHolder inflates a layout per
 * code, and onBindViewHolder casts the item back to its bean and fills the layout. Nested rows get
 * their own child adapters, and their click callbacks start activities from the adapter's context,
 * which must therefore be an Activity. The ConfigDoubleEleven settings passed in once are applied
 * to every product cell. Module clicks are reported through sendTrackEvent.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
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
import com.garlaren.taxiu.bean.StoreIndexBean
import com.garlaren.taxiu.bean.StoreIndexHeaderBean
import com.garlaren.taxiu.bean.StoreIndexSpecialBean
import com.garlaren.taxiu.bean.StoreIndexVideoBean
import com.garlaren.taxiu.bean.StoreRecommendProductHeaderBean
import com.garlaren.taxiu.bean.StoreSecondIndexHeaderBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.coupon.IntegralExchangeActivity
import com.garlaren.taxiu.ui.activity.smallretail.BecomeCommanderActivity
import com.garlaren.taxiu.ui.activity.store.ClearanceProductActivity
import com.garlaren.taxiu.ui.activity.store.NewProductListActivity
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.ui.activity.store.ProductListActivity
import com.garlaren.taxiu.ui.activity.store.grouppurchase.GroupPurchaseActivity
import com.garlaren.taxiu.ui.activity.store.sharefree.ShareFreeActivity
import com.garlaren.taxiu.ui.activity.store.video.StoreVideoDetailActivity
import com.garlaren.taxiu.ui.activity.web.WebActivity
import com.garlaren.taxiu.utils.PageIndicator
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.widget.AutoScrollerViewPager
import com.garlaren.taxiu.widget.NotVerticalScrollRecyclerView
import com.garlaren.taxiu.widget.RoundImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

/**
 * The list may hold any object, and a null list shows zero rows. Every non-zero path indexes items
 * with a non-null assertion and casts the Context to Activity when starting screens. areaId is
 * forwarded to the product list screen, and onPetTypeChange is stored but not called in this
 * class.
 */
class StoreAdapter(val context: Context,
                       private val items: List<Any>?, private val doubleEleven: ConfigDoubleEleven,val areaId:Int =0, private val onPetTypeChange: (type: Int) -> Unit) : RecyclerView.Adapter<StoreAdapter.ViewHolder>() {

    /**
     * Shared by every header bind. It is overwritten each time a rush section with a non-1, non-3
     * state is bound, so it holds the values of the last header bound.
     */
    private var sysTimeStamp: Long = 0
    /**
     * Written alongside sysTimeStamp; the countdown row is shown only while this end time exceeds
     * the server time.
     */
    private var endTimeStamp: Long = 0

    /**
     * A null list yields 0, so RecyclerView never asks for a position and the items!! accesses
     * below are not reached.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     *
     * item_Type:
     * 0 => StoreIndexHeaderBean (DOG)
     * 1 => StoreIndexHeaderBean (其他类型)
     * 2 => StoreIndexSpecialBean
     * 3 => StoreIndexVideoBean
     * 4 => StoreRecommendProductHeaderBean
     * 5 => 其他（商品）
     * 6 => StoreSecondIndexHeaderBean
     */
    override fun getItemViewType(position: Int): Int {
        // Checks run in order, and anything matching none of the listed bean types falls through
        // to 5. onBindViewHolder then casts it to ProductBean, so only ProductBean items may fill
        // that slot. For example, a StoreIndexHeaderBean whose type is not DOG gets 1, which
        // shares layout and binding with 0.
        val item = items!![position]
        if (item is StoreIndexHeaderBean) {
            if (item.type == StoreIndexBean.DOG)
                return 0
            else
                return 1
        } else if (item is StoreSecondIndexHeaderBean) {
            return 6
        } else if (item is StoreIndexSpecialBean) {
            return 2
        } else if (item is StoreIndexVideoBean) {
            return 3
        } else if (item is StoreRecommendProductHeaderBean) {
            return 4
        } else {
            return 5
        }
    }

    override
    /**
     * Every branch returns a holder wrapping a freshly inflated view and needs no per-type holder
     * class. Types 0 and 1 share the category header layout, and every unknown code gets the
     * product grid cell. The holder variable is assigned but never read after return.
     */
    fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): StoreAdapter.ViewHolder {

        var holder: ViewHolder
        when (viewType) {
            0, 1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_store_cat_header, parent, false)
                holder = ViewHolder(view)
                return holder
            }
            3 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_store_recommend_video, parent, false)
                holder = ViewHolder(view)
                return holder
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_store_index_special, parent, false)
                holder = ViewHolder(view)
                return holder
            }
            4 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_store_recommend_header, parent, false)
                holder = ViewHolder(view)
                return holder
            }
            6 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_store_second_header, parent, false)
                holder = ViewHolder(view)
                return holder
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_product_grid_eleven, parent, false)
                holder = ViewHolder(view)
                return holder
            }
        }


    }

    override
    /**
     * Re-derives the type from the position rather than from holder.itemViewType. Each branch
     * looks views up by id on every bind and replaces child adapters and listeners, so recycled
     * views get no stale callbacks from a previous item.
     */
    fun onBindViewHolder(holder: ViewHolder, i: Int) {

        when (getItemViewType(i)) {
            0, 1 -> {
                val item = items!![i]
                val bean = item as StoreIndexHeaderBean
                val mainCategoryRecyclerView = holder.itemView.findViewById<RecyclerView>(
                        R.id.main_category_recycler_view)
                // CATEGORY codes choose the screen to open: 1 group purchase, 2 share-free, 3
                // commander sign-up, 4 new products, 5 clearance, 6 points exchange, 7 a web page
                // at the item's URL. Other codes open nothing but are still tracked, with an empty
                // button name.
                mainCategoryRecyclerView.adapter = MenuActionAdapter(context, bean.mainActionList) {
                    when (it.CATEGORY) {
                        4 -> NewProductListActivity.start(
                                context as Activity)
                        5 -> ClearanceProductActivity.launch(
                                context as Activity)
                        2 -> ShareFreeActivity.start(
                                context as Activity)
                        6 -> IntegralExchangeActivity.launcher.start(
                                context as Activity)
                        1 -> GroupPurchaseActivity.start(
                                context as Activity)
                        // This path goes through openBecomeCommander, which may return without
                        // navigating when login is required.
                        3 -> openBecomeCommander()
                        7 -> WebActivity.startWeb(context as Activity, 0, it.URL)

                    }
                    // Uses the same CATEGORY codes as the navigation above, so a code added there
                    // needs a label here too, or it is reported as an empty string.
                    var moduleName:String =  when(it.CATEGORY){
                        4 ->  "新品特惠"
                        5 ->  "清仓特价"
                        2 ->  "0元免费领"
                        6 ->  "积分兑换"
                        1 ->  "超值拼团"
                        3 ->  "邀请赚钱"
                        7 ->  "H5活动"
                        else -> ""
                    }
                    // Index 2 selects the Mall_Recommend_Click event in sendTrackEvent, with the
                    // module name passed as the second argument.
                    sendTrackEvent(2,"八大专区",moduleName)
                }
                // 今日抢购整体布局的显示
                when (bean.RUSH_STATE) {
                    // RUSH_STATE 0 hides the whole flash-sale block. Any other value shows it and
                    // picks the inner status below: 1 and 3 show a fixed start or end image, and
                    // every other value compares timestamps.
                    0 -> holder.itemView.findViewById<ConstraintLayout>(R.id.today_rush).visibility = View.GONE
                    else -> {
                        holder.itemView.findViewById<ConstraintLayout>(R.id.today_rush).visibility = View.VISIBLE
                        when (bean.RUSH_STATE) {
                            1 -> {
                                holder.itemView.findViewById<ImageView>(R.id.im_today_status).visibility = View.VISIBLE
                                holder.itemView.findViewById<LinearLayout>(R.id.today_time_down).visibility = View.GONE
                                holder.itemView.findViewById<ImageView>(R.id.im_today_status).setImageResource(
                                        R.mipmap.mall_spike_start_default)
                            }
                            3 -> {
                                holder.itemView.findViewById<ImageView>(R.id.im_today_status).visibility = View.VISIBLE
                                holder.itemView.findViewById<LinearLayout>(R.id.today_time_down).visibility = View.GONE
                                holder.itemView.findViewById<ImageView>(R.id.im_today_status).setImageResource(
                                        R.mipmap.mall_spike_end_default)
                            }
                            else -> {
                                // 根据结束时间判断是否显示倒计时
                                endTimeStamp = bean.END_TIME_STAMP.toLong()
                                // A null server time falls back to 0. For example, END_TIME_STAMP
                                // "1000" and a null SYS_TIME_STAMP give 1000 - 0 = 1000 > 0, so
                                // the countdown shows. END_TIME_STAMP itself is parsed without a
                                // fallback.
                                sysTimeStamp = (bean.SYS_TIME_STAMP ?: "0").toLong()
                                // Strictly positive remaining time shows the countdown and hides
                                // the status image. With END 500 and SYS 500 the difference is 0,
                                // so the image is shown instead, as it is after the end.
                                if (endTimeStamp - sysTimeStamp > 0) {
                                    holder.itemView.findViewById<ImageView>(R.id.im_today_status).visibility = View.GONE
                                    holder.itemView.findViewById<LinearLayout>(R.id.today_time_down).visibility = View.VISIBLE

                                } else {
                                    holder.itemView.findViewById<ImageView>(R.id.im_today_status).visibility = View.VISIBLE
                                    holder.itemView.findViewById<LinearLayout>(R.id.today_time_down).visibility = View.GONE
                                }
                            }
                        }

                    }
                }

                val todayRushRecyclerView = holder.itemView.findViewById<NotVerticalScrollRecyclerView>(
                        R.id.today_product_recycler_view)
                // A new horizontal layout manager and adapter are attached on every bind of the
                // header.
                todayRushRecyclerView.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                todayRushRecyclerView.adapter = TodayRushAdapter(context, bean.mainTodayRush) {
                    ProductDetailActivity.launcher.start(context as Activity, it.PRODUCT_ID.toString(),it.FORM_ID.toString())
                }

                val imageview_show_fine = holder.itemView.findViewById<RelativeLayout>(R.id.imageView_show_fine)
                // The click handler gets both the adapter and the current header bean, so it acts
                // on the item bound at this position.
                imageview_show_fine.setOnClickListener(StoreHeaderClickListener(this,item));

                // Fills the banners, new-user and flash-sale parts shared by types 0 and 1. Those
                // sections live in the same header layout, so this runs after the category and
                // rush setup above.
                bindHeader(holder, item)
            }
            6 -> {
                val item = items!![i]
                val bean = item as StoreSecondIndexHeaderBean
                // Type 6 repeats the banner setup of bindHeader for the second-level header,
                // without the small banner and flash-sale parts.
                val storeBanner = holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner)
                storeBanner.adapter = BannerPagerAdapter(context, bean.bannerList)
                val dog = PageIndicator.create()
                dog.setDotResources(R.mipmap.boutique_selected, R.mipmap.boutique_unselected)
                // The indicator is sized from the banner list, so an empty bannerList sets up zero
                // dots.
                val size = bean.bannerList.size
                dog.setup(context, size,
                        holder.itemView.findViewById(R.id.store_banner),
                        holder.itemView.findViewById(R.id.store_banner_indicator), null)
                // The guard stops a rebind from calling startAutoScroll again on a pager that is
                // already scrolling.
                if (!holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner).isAutoScrolling()) {
                    holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner).startAutoScroll()
                }

                val categoryRecyclerView = holder.itemView.findViewById<RecyclerView>(
                        R.id.second_category_recycler_view)


                categoryRecyclerView.adapter = StoreIndexCategoryAdapter(context,
                        bean.categoryList) {
                    // The first argument is an empty string; the tapped category's TYPE_ID and
                    // this adapter's areaId select the listing.
                    ProductListActivity.launch(context as Activity, "", shopTypeId = it.TYPE_ID,areaId = areaId)
                }
            }
            2 -> {
                val item = items!![i]
                val bean = item as StoreIndexSpecialBean
                // The label is the type name followed by the suffix 专区; a null TYPE_NAME would
                // appear in the text as it is rendered by string interpolation.
                holder.itemView.findViewById<TextView>(R.id.tv_special_name).text = "${bean.TYPE_NAME}专区"
                ImageLoader.loadImageOrUrl(context, bean.PIC,
                        holder.itemView.findViewById<View>(R.id.iv_special_banner) as RoundImageView)

                val recyclerView = holder.itemView.findViewById<NotVerticalScrollRecyclerView>(
                        R.id.special_product_recycler_view)
                recyclerView.layoutManager = LinearLayoutManager(context,
                        LinearLayoutManager.HORIZONTAL, false)
                // Unlike the rush list, product and form ids are passed as they are, without
                // toString.
                recyclerView.adapter = SpecialProductAdapter(context, bean.PRODUCT_LIST) {
                    ProductDetailActivity.launcher.start(context as Activity, it.PRODUCT_ID,it.FORM_ID)
                }

                // Both listeners receive the adapter and bean; the "more" link also gets the
                // adapter position i as captured at bind time.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_special_more)
                        .setOnClickListener(SpecialCategoryClickListener(this, i, bean))
                holder.itemView.findViewById<RoundImageView>(R.id.iv_special_banner)
                        .setOnClickListener(SpecialBannerClickListener(this, bean))


            }
            3 -> {
                val item = items!![i]
                val bean = item as StoreIndexVideoBean
                val recommendVideoRecyclerView = holder.itemView.findViewById<RecyclerView>(
                        R.id.recommend_video_recycler_view)
                recommendVideoRecyclerView.adapter = StoreIndexRecommendVideoAdapter(context,
                        bean.videoList) {
                    // Video ids are converted to strings before being passed to the detail screen.
                    StoreVideoDetailActivity.launch(context as Activity, it.VIDEO_ID.toString())
                }

            }

            // The recommend header layout is static, so nothing is bound.
            4 -> {}
            else -> {

                val item = items!![i]
                val dataBean = item as ProductBean;

                // Any KIND other than 1 hides the VIP fee label with INVISIBLE, so it still takes
                // up space and the cell layout does not shift. For KIND 1 the label is changed
                // only when IS_SHOW_DISCOUNT is 1.
                if (dataBean.KIND != 1) {
                    holder.itemView.findViewById<TextView>(R.id.tv_vip_fee).visibility = View.INVISIBLE
                } else {
                    // The discount text comes from the shared ConfigDoubleEleven, so every KIND-1
                    // product shows the same string.
                    if (doubleEleven.IS_SHOW_DISCOUNT == 1) {
                        holder.itemView.findViewById<TextView>(R.id.tv_vip_fee).visibility = View.VISIBLE;
                        holder.itemView.findViewById<TextView>(R.id.tv_vip_fee).text =
                                doubleEleven.DISCOUNT;
                    }

                }

                // Any one of the three flags turns on the promo icon and the struck-through
                // reference price; with all three off both views are removed with GONE.
                if (doubleEleven.DOUBLE_TENTH == 1 || doubleEleven.PREHEAT == 1
                    || doubleEleven.IS_BACK == 1) {
                    holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front).visibility =
                        View.VISIBLE;
                    // The icon URL is built by appending a fixed file name to ICON, so ICON is
                    // expected to end where that name can follow directly.
                    ImageLoader.loadImageRaw(context,
                        doubleEleven.ICON + "front_price_activity_icon.png",
                        holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front));
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).visibility =
                        View.VISIBLE;
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).text =
                        "￥" + PriceFormatter.formatPrice(dataBean.REFER_PRICE);
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).paint.isAntiAlias =
                        true;//抗锯齿
                    // The strike-through flag is added to the existing flag set, so the
                    // anti-aliasing set through the paint just before is kept as well.
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).paint.flags =
                        holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).paint.flags or
                        Paint.STRIKE_THRU_TEXT_FLAG;//中划线
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.im_eleven_img_front).visibility =
                        View.GONE;
                    holder.itemView.findViewById<TextView>(R.id.tv_product_price_old_eleven).visibility =
                        View.GONE;

                }

                holder.itemView.findViewById<TextView>(R.id.tv_product_sales_assess).text =
                    "评价 " + dataBean.REPLY

                ImageLoader.loadImageOrUrl(context, dataBean.LOGO,
                        holder.itemView.findViewById(R.id.iv_product_img_grid) as ImageView)

                // The coupon image is loaded from COUPON_URL for every product cell, whatever the
                // promo flags are.
                ImageLoader.loadImageRaw(context,
                        doubleEleven.COUPON_URL,
                        holder.itemView.findViewById(R.id.im_double_eleven_coupon))
                holder.itemView.findViewById<TextView>(R.id.tv_product_name_grid).text = dataBean.PROCUCT_NAME
                holder.itemView.findViewById<TextView>(R.id.tv_product_price_grid).text = "￥" + PriceFormatter.formatPrice(dataBean.CURRENT_PRICE)
                holder.itemView.findViewById<TextView>(R.id.tv_product_sales_grid).text = "已售" + dataBean.BUYNUM + "件"
                // The whole cell is clickable, and the listener holds the bean bound here.
                holder.itemView.setOnClickListener(ProductClickListener3(this, dataBean))
            }
        }
    }

    /**
     * The main banner indicator uses bannerList and the small one uses smallBannerList, each sized
     * to its own list, with the same selected and unselected dot images.
     */
    private fun bindHeader(holder: ViewHolder, item: StoreIndexHeaderBean) {
        val storeBanner = holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner)
        storeBanner.adapter = BannerPagerAdapter(context, item.bannerList)
        val dog = PageIndicator.create()
        dog.setDotResources(R.mipmap.boutique_selected, R.mipmap.boutique_unselected)
        val size = item.bannerList.size
        dog.setup(context, size,
                holder.itemView.findViewById(R.id.store_banner),
                holder.itemView.findViewById(R.id.store_banner_indicator), null)
        // Same guard as the main banner: a pager already auto-scrolling is not started again on
        // rebind.
        if (!holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner).isAutoScrolling()) {
            holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner).startAutoScroll()
        }
        // The small banner repeats the adapter, indicator and auto-scroll steps against different
        // view ids.
        val smallBanner = holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner_small)
        smallBanner.adapter = SmallBannerPagerAdapter(context, item.smallBannerList)
        val smallDog = PageIndicator.create()
        smallDog.setDotResources(R.mipmap.boutique_selected, R.mipmap.boutique_unselected)
        smallDog.setup(context, item.smallBannerList.size,
                holder.itemView.findViewById(R.id.store_banner_small),
                holder.itemView.findViewById(R.id.small_banner_indicator), null)
        if (!holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner_small).isAutoScrolling()) {
            holder.itemView.findViewById<AutoScrollerViewPager>(R.id.store_banner_small).startAutoScroll()
        }

        // 新人专区是否显示
        if (item.IS_NEW == 0) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.new_people_gift).visibility = View.GONE
        } else {
            // The invite click listener is attached only when IS_NEW is non-zero; when the block
            // is hidden, a listener from an earlier bind stays on the view.
            holder.itemView.findViewById<ConstraintLayout>(R.id.new_people_gift).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.iv_invite_friends_home).setOnClickListener(
                    NewUserGiftClickListener(this))
        }

        // 今日抢购中跳转
        holder.itemView.findViewById<ConstraintLayout>(R.id.today_rush).setOnClickListener(
                StoreFlashSaleClickListener(this))

    }

    /**
     * Shown as a navigation target for category 3 of the main action list. It uses a plain Intent
     * on the adapter's context instead of a launcher helper.
     */
    fun openBecomeCommander() {
        // When requireLogin returns false the method stops and no screen opens.
        if (!AppSettings.requireLogin()){
            return
        }

        val intent = Intent()
        // Explicit intent targeting BecomeCommanderActivity, started from the adapter's context.
        intent.setClass(context, BecomeCommanderActivity::class.java!!)
        context.startActivity(intent)
    }

    /**
     * Inner class with no fields: all views are found through itemView by id during binding.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 商城首页点击追踪
     */
    internal fun sendTrackEvent(index:Int,module_name:String,button_name:String){
        /**
         * JSONObject.put declares JSONException, so the whole event build is wrapped and a failure
         * only prints a stack trace without tracking.
         */
        try {
            val properties = JSONObject()
            properties.put("module_name", module_name)
            properties.put("button_name", button_name)
            // Index 1 sends Mall_Module_Click with an empty category_index; any other index sends
            // Mall_Recommend_Click with an empty url. Both carry module_name and button_name.
            if (index ==1){
                properties.put("category_index", "")
                SensorsDataAPI.sharedInstance().track("Mall_Module_Click", properties)
            }else{
                properties.put("url", "")
                SensorsDataAPI.sharedInstance().track("Mall_Recommend_Click", properties)
            }
        } catch (e: JSONException) {
            // Errors are only logged, so a failed event never interrupts the click that triggered
            // it.
            e.printStackTrace()
        }

    }
}
