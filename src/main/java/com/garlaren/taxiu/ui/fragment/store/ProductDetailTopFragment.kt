/*
 * Binds the top section of a product detail screen from a product bean and a promotion config. The
 * section covers a picture banner with an optional leading video, the price block, a promotional
 * price band, shipping and sales text, coupon labels and one featured review. setProductConfig
 * must run before loadData, because both lateinit fields are read there and an unset one throws
 * UninitializedPropertyAccessException. initData adds the strikethrough and attaches a layout
 * listener to the banner, loadData binds everything and starts auto-scroll, and onDestroy stops
 * it. Click handlers are separate classes built with this fragment, and the companion accessors
 * expose its activity, root view and product.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.graphics.Paint
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.BannerPagerAdapter
import com.garlaren.taxiu.adapter.MediaPictureAdapter
import com.garlaren.taxiu.adapter.PackageProductAdapter
import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.ProductDetailBean
import com.garlaren.taxiu.bean.ProductDetailConfigBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.ui.LazyLoadFragment
import com.garlaren.taxiu.ui.activity.PictureAndVideoPreviewActivity
import com.garlaren.taxiu.ui.activity.PictureLookActivity
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.utils.PageIndicator
import com.garlaren.taxiu.utils.TimeFormatUtil
import com.garlaren.taxiu.utils.PriceFormatter
import kotlinx.android.synthetic.main.fragment_product_detail_top.view.*

class ProductDetailTopFragment : LazyLoadFragment() {
    // Assigned only by setProductConfig, then read throughout loadData and by getProductInfo.
    private lateinit var mProductInfo : ProductDetailBean

    // Promotion config that decides whether the VIP discount row and the promotional price band
    // are shown.
    private lateinit var mDoubleElement : ConfigDoubleEleven

    override fun loadData() {
        // Banner entries come from PIC split into URLs. A non-empty VIDEO is inserted at index 0,
        // so two pictures plus a video give three pages with the video first.
        val list = ArrayList(TimeFormatUtil.splitPictures(mProductInfo.PIC).map { url -> BannerBean(url) })
        if (!TextUtils.isEmpty(mProductInfo.VIDEO)){
            list.add(0, BannerBean(mProductInfo.VIDEO, true, mProductInfo.VIDEO_URL))
        }

        // The preview activity receives the same list and the tapped index, so its positions match
        // the banner pages, including the video.
        mContentView.store_banner.adapter = BannerPagerAdapter(context, list, ImageView.ScaleType.CENTER_CROP) { index, info ->
            PictureAndVideoPreviewActivity.launch(mActivity, list, index)
        }

        // The dot count is taken from list.size after the video insert, so it always equals the
        // number of banner pages.
        PageIndicator.create().apply {
            setDotResources(R.mipmap.boutique_selected, R.mipmap.boutique_unselected)
            setup(context, list.size, mContentView.store_banner, mContentView.store_banner_indicator, EmptyPageChangeListener())
        }
        mContentView.store_banner.startAutoScroll() //开始banner轮播
        // KIND 2, 3, 4 and 5 hide both the price row and the package row. Any other KIND shows the
        // price row, and the package row stays hidden unless GROUP_LIST is non-empty.
        when(mProductInfo.KIND){
            2, 3, 4, 5 -> {
                mContentView.ll_price.visibility = View.GONE
                mContentView.layout_option_package.visibility = View.GONE
            }

            else -> {
                mContentView.ll_price.visibility = View.VISIBLE
                // The row is hidden first, so a null or empty GROUP_LIST leaves it hidden, and
                // setOptionPackage alone makes it visible.
                mContentView.layout_option_package.visibility = View.GONE
                mProductInfo.GROUP_LIST?.takeIf { it.isNotEmpty() }?.let {
                    setOptionPackage()
                }
            }
        }

        mContentView.rl_product_extra.setProductInfo(mProductInfo)

        mContentView.tv_cart_product_name.text = mProductInfo.PROCUCT_NAME
        mContentView.tv_price.text = PriceFormatter.formatPrice(mProductInfo.CURRENT_PRICE)
        mContentView.tv_old_price.apply {
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中间画线
        }
        mContentView.tv_old_price.text = "￥" + PriceFormatter.formatPrice(mProductInfo.ORIGINAL_COST.toString())
        // The original price shows only for KIND 1 with a positive cost; the promotion branch
        // below can still hide it.
        mContentView.tv_old_price.visibility = if (mProductInfo.KIND == 1 && mProductInfo.ORIGINAL_COST > 0) View.VISIBLE else View.GONE

        if (mDoubleElement.IS_SHOW_DISCOUNT == 1){//是否展示VIP折扣
            mContentView.layout_vip_detail_show.visibility = View.VISIBLE
            mContentView.tv_vip_fee.text = mDoubleElement.DISCOUNT
        }else{
            mContentView.layout_vip_detail_show.visibility = View.GONE
        }

        // The band appears when any of PREHEAT, DOUBLE_TENTH or IS_BACK is non-zero, and then the
        // original price is hidden regardless of the rule above.
        if (mDoubleElement.PREHEAT == 0 && mDoubleElement.DOUBLE_TENTH == 0 && mDoubleElement.IS_BACK == 0){
            mContentView.layout_double_twelve.visibility = View.GONE
        }else{
            mContentView.tv_old_price.visibility = View.GONE //隐藏原价
            mContentView.layout_double_twelve.visibility = View.VISIBLE
            // The label text ends in ":￥", so the carnival price on the next line is shown without
            // its own currency sign.
            mContentView.double_twelve_text_front.text = mDoubleElement.PRICE_DESC + ":￥"//双12各个价格配置
            mContentView.double_twelve_price_first.text = PriceFormatter.formatPrice(mProductInfo.CARNIVAL_PRICE.toString())
            mContentView.double_twelve_price_second.text = "￥" + PriceFormatter.formatPrice(mProductInfo.CARNIVAL_REFER_PRICE.toString())
            mContentView.double_twelve_price_second.paint.apply {
                isAntiAlias = true
                flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            ImageLoader.loadImageRaw(context, mDoubleElement.IMAGE_BG, mContentView.bg_double_twelve_image)
        }

        val postFee = mProductInfo.POST_FEE
        // POST_FEE is parsed as a float, and only zero counts as free shipping; for example "0.00"
        // gives 包邮 and "8" gives 不包邮.
        if (postFee.toFloat() == 0f) {
            mContentView.tv_express_fee.text = "快递：包邮"
        } else {
            mContentView.tv_express_fee.text = "快递：不包邮"
        }
        mContentView.tv_sales.text = "销量" + mProductInfo.BUYNUM + '件'
        mContentView.tv_ship_address.text = mProductInfo.SEND_PROV + mProductInfo.SEND_CITY

        //优惠券
        val inflater = LayoutInflater.from(mActivity)
        // The coupon row is shown only for a non-empty list. Only the first three coupons become
        // labels, each reading 满 threshold 减 amount, and the rest are skipped.
        mProductInfo.COUPON_LIST?.takeIf { it.isNotEmpty() }?.let {
            mContentView.ll_coupon.visibility = View.VISIBLE
            mProductInfo.COUPON_LIST.forEachIndexed { index, couponBean ->
                if (index < 3){
                    val textView = inflater.inflate(R.layout.item_product_coupon_lable, mContentView.ll_coupon_lable, false) as TextView
                    textView.text = "满" + PriceFormatter.formatPrice(couponBean.SATISFY_PRICE) + "减" + PriceFormatter.formatPrice(couponBean.PRICE)
                    mContentView.ll_coupon_lable.addView(textView)
                }
            }
        } ?: run {
            mContentView.ll_coupon.visibility = View.GONE
        }

        //商品评价
        mContentView.tv_evaluate_num.text = "商品评价（" + mProductInfo.REPLY + "）"
        // GOOD_PERCENT is scaled by 100 and truncated, so 0.956 becomes 95.6 and displays as
        // "95%".
        mContentView.tv_evaluate_percent.text = "${(mProductInfo.GOOD_PERCENT * 100).toInt()}%"

        val evaluateInfo = mProductInfo.ASSESS_DATA
        // A missing review or one with ASSESS_ID 0 hides the whole review block, and the "all
        // reviews" click is then never wired.
        if (evaluateInfo == null || evaluateInfo.ASSESS_ID == 0) {
            mContentView.fl_evaluate.visibility = View.GONE
        } else {
            mContentView.fl_evaluate.visibility = View.VISIBLE
            ImageLoader.loadAvatar(mActivity, evaluateInfo.USER_LOGO ,mContentView.civ_avatar)
            mContentView.tv_username.text = evaluateInfo.USER_NICKNAME
            mContentView.tv_evaluate_time.text = evaluateInfo.CREATETIME
            mContentView.tv_answer_content.text = evaluateInfo.CONTENT
            mContentView.rating_star.setStar(evaluateInfo.TOTAL_SCORE.toFloat())

            if (TextUtils.isEmpty(evaluateInfo.PIC)){
                mContentView.image_recycler_view.visibility = View.GONE
            }else{
                mContentView.image_recycler_view.visibility = View.VISIBLE
                // Review pictures sit in a four-column grid, and tapping one opens the viewer with
                // a copy of the URL list at that position.
                mContentView.image_recycler_view.layoutManager = GridLayoutManager(mActivity, 4)
                mContentView.image_recycler_view.adapter = MediaPictureAdapter(mActivity, TimeFormatUtil.splitPictures(evaluateInfo.PIC)){ list, pos ->
                    PictureLookActivity.launch(mActivity, ArrayList(list), pos, 1)
                }
            }
            mContentView.rl_all_evaluate.setOnClickListener(ProductDetailClickListener2(this))
        }
    }

    // Shows the horizontal package list built from GROUP_LIST. It is called only after loadData
    // has confirmed the list is non-empty, and tapping an item opens that product's own detail
    // screen.
    private fun setOptionPackage(){
        mContentView.layout_option_package.visibility = View.VISIBLE
        mContentView.package_recycler_view.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mContentView.package_recycler_view.adapter = PackageProductAdapter(mActivity, mProductInfo.GROUP_LIST) {
            ProductDetailActivity.launch(mActivity, it.PRODUCT_ID, it.FORM_ID)
        }
        // The checkbox handler receives the fragment itself rather than a captured view.
        mContentView.cb_option_package.setOnCheckedChangeListener(GroupCheckListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the auto-scroll that loadData started on the banner.
        mContentView.store_banner.stopAutoScroll() //结束banner轮播
    }

    override fun initListener() {
        // The coupon row click is attached here, independent of whether loadData later hides the
        // row.
        mContentView.ll_coupon.setOnClickListener(ExchangeClickListener(this))
    }

    override fun getHeaderLayoutId() = -1

    override fun getContentLayoutId() = R.layout.fragment_product_detail_top

    override fun initData(arguments: Bundle?) {

        mContentView.tv_old_price.apply {
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中间画线
        }


        // The listener runs on every global layout pass of the banner, and it is given the
        // fragment so it can reach the fragment's views.
        mContentView.store_banner.viewTreeObserver.addOnGlobalLayoutListener(BannerLayoutListener(this))
    }

    // Copies the product bean and the promotion config out of the response. This must happen
    // before loadData, which reads both.
    fun setProductConfig(info : ProductDetailConfigBean){
        this.mProductInfo = info.data
        this.mDoubleElement = info.configDoubleEleven
    }

    // Static accessors that hand the host activity, root view and product bean to code outside the
    // class. getProductInfo throws if setProductConfig has not run yet.
    companion object{
        /**
         * 获取宿主Activity
         */
        @JvmStatic
        fun getHostActivity(fragment: ProductDetailTopFragment) = fragment.mActivity

        /**
         * 获取根视图
         */
        @JvmStatic
        fun getContentViewOf(fragment: ProductDetailTopFragment) = fragment.mContentView

        /**
         * 获取商品信息
         */
        @JvmStatic
        fun getProductInfo(fragment: ProductDetailTopFragment) = fragment.mProductInfo
    }
}
