/*
 * The product page. It hosts ProductDetailFragment (top page: pictures, price, coupons, a review;
 * bottom page: description and parameters), whose tabs 商品/详情 it keeps in step, and the actions
 * on the product: share, chat, collect, open the cart, add to the cart and buy now. The two buy
 * actions load the product's specs (ProductDetailRequestCallback) and open the spec sheet
 * (ProductModelDialog2): action 0 adds to the cart, 1 buys now, 2 and 3 are kind-6 products.
 */
package com.garlaren.taxiu.ui.activity.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import android.widget.ImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ProductDetailBean
import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.fragment.store.ProductDetailFragment
import com.garlaren.taxiu.widget.NoScrollViewPager
import com.garlaren.taxiu.widget.ProductModelDialog2
import com.garlaren.taxiu.widget.SelectTabView

class ProductDetailActivity : BaseActivity() {

    companion object ProductDetailLauncher {
        private const val EXTRA_PRODUCT_ID = "productId"
        private const val EXTRA_FORM_ID = "fromId"

        @JvmStatic
        val launcher: ProductDetailLauncher
            get() = this

        @JvmStatic
        fun launch(context: Context, productId: String?, formId: String?) {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_ID, productId)
            intent.putExtra(EXTRA_FORM_ID, formId)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, productId: String?, formId: String?) = launch(context, productId, formId)

        @JvmStatic
        fun getActivity(activity: ProductDetailActivity): Activity = activity.mActivity
    }

    var mProductId: String? = null
    var mFormId: String? = null
    var mProductName: String? = null
    var mProductDetailBean: ProductDetailBean? = null
    var mProductModelResult: ProductModelResult? = null
    val tab_view: SelectTabView
        get() = findViewById(R.id.tab_view)
    private var detailFragment: ProductDetailFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_product_detail

    // The page's fragments are handed the product by setters, which the system can't restore,
    // so a page made again (a setting change, a restart) is built anew from its extras.
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(null)

    override fun initData(bundle: Bundle?) {
        mProductId = intent.getStringExtra(EXTRA_PRODUCT_ID)
        mFormId = intent.getStringExtra(EXTRA_FORM_ID)
    }

    override fun initView() {
        tab_view.selectTab(0)
        refresh()
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener(ProductDetailBackClickListener(this))
        findViewById<View>(R.id.tv_tab_product).setOnClickListener(ProductDetailFirstTabClickListener(this))
        findViewById<View>(R.id.tv_tab_detail).setOnClickListener(ProductDetailSecondTabClickListener(this))
        findViewById<View>(R.id.ll_service).setOnClickListener(ProductDetailServiceChatClickListener(this))
        findViewById<View>(R.id.ll_collect).setOnClickListener(ProductDetailCollectClickListener(this))
        findViewById<View>(R.id.ll_cart).setOnClickListener(CartClickListener(this))
        findViewById<View>(R.id.tv_add_cart).setOnClickListener(ProductDetailAddToCartClickListener(this))
        findViewById<View>(R.id.tv_buy_now).setOnClickListener(ProductDetailBuyNowClickListener(this))
    }

    /** Builds the product page again, which loads the product anew. */
    fun refresh() {
        mProductModelResult = null
        val fragment = ProductDetailFragment.newInstance(mProductId, mFormId)
        detailFragment = fragment
        findViewById<NoScrollViewPager>(R.id.view_pager).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = fragment

            override fun getCount() = 1

            override fun getItemId(position: Int) = System.identityHashCode(fragment).toLong()
        }
    }

    /** The product, once ProductDetailFragment has loaded it. */
    fun setProductDetail(bean: ProductDetailBean) {
        mProductDetailBean = bean
        mProductName = bean.PROCUCT_NAME
        findViewById<ImageView>(R.id.iv_collect).isSelected = bean.IS_COLLECT == 1
        findViewById<View>(R.id.iv_share).setOnClickListener(ShareClickListener(this, bean))
    }

    fun switchTab(index: Int) {
        detailFragment?.selectPage(index)
    }

    fun onDetailPageScrolled(position: Int) {
        tab_view.selectTab(position)
    }

    fun handleBuyAction(action: Int) {
        if (mProductModelResult != null) {
            showProductModel(action)
            return
        }
        ApiClient.getService().getProductModelList(AppSettings.getUserId(), mProductId)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(ProductDetailRequestCallback(this, action, this, true))
    }

    /** Opens the spec sheet for buy action [action] on the loaded specs. */
    fun showProductModel(action: Int) {
        val result = mProductModelResult ?: return
        val dialog = ProductModelDialog2(this)
        dialog.showModel(action, mProductDetailBean?.LOGO, false, result, mProductDetailBean?.ACTIVITY_ID ?: 0)
        dialog.show()
    }
}
