/*
 * Loads a product's detail by product id and form id through ProductDetailPresenter, then shows it
 * as two vertically paged screens: a top fragment given the whole config and a bottom fragment
 * given only its data. The presenter is created and attached in onPreInit, asked for data in
 * initView, and detached in onRelease. Its callbacks, showProductDetail and showProductError, end
 * the loading state. On success the data goes to the hosting ProductDetailActivity, a Sensors Data
 * browse event is tracked, and the pager adapter is installed. Scrolling reports the page index
 * back to the activity, and the activity can jump pages through selectPage.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.garlaren.jumpbox.jumpboxlibrary.widget.VerticalViewPager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductDetailConfigBean
import com.garlaren.taxiu.presenter.health.ProductDetailPresenter
import com.garlaren.taxiu.ui.BaseUIFragment
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

/**
 * 商品详情
 *
 */
class ProductDetailFragment : BaseUIFragment(), ProductDetailPresenter.ProductDetailView {

    /**
     * Read once, on first use, from the bundle that newInstance fills.
     */
    private val mProductId: String by lazy {
        arguments.getString("productId") ?: ""
    }

    /**
     * Read from the key "formId", the same key newInstance writes.
     */
    private val mFromId: String by lazy {
        arguments.getString("formId") ?: ""
    }
    private var presenter: ProductDetailPresenter? = null
    private var topFragment: ProductDetailTopFragment? = null
    private var bottomFragment: ProductDetailBottomFragment? = null

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_product_detail
    }

    override fun getHeaderLayoutId(): Int {
        return -1
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        mContentView.findViewById<VerticalViewPager>(R.id.view_pager).setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            // Called on every scroll frame, not only when a page settles, and forwarded only when
            // the host is a ProductDetailActivity.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (mActivity is ProductDetailActivity){
                    (mActivity as ProductDetailActivity).onDetailPageScrolled(position)
                }
            }

            override fun onPageSelected(position: Int) {
            }

        })
    }

    override fun initView() {
        // The loading view stays until the presenter calls showProductDetail or showProductError.
        // If onPreInit has not run, presenter is null, no request is sent and loading never ends.
        showLoading()
        presenter?.loadProductDetail(mProductId, mFromId)

    }

    override fun onPreInit() {
        super.onPreInit()
        presenter = ProductDetailPresenter()
        presenter?.attach(mActivity, this)
    }

    override fun onRelease() {
        super.onRelease()
        // After this the presenter is null, so a later initView sends no request.
        presenter?.detach()
        presenter = null
    }

    override fun showProductError(errMsg: String) {
        showError(errMsg)
    }
    fun selectPage(position:Int){
        // Jumps without animation. Position 0 is the top fragment and any other position is the
        // bottom one, matching getItem.
        mContentView.findViewById<VerticalViewPager>(R.id.view_pager)?.setCurrentItem(position,false)
    }
    override fun showProductDetail(info: ProductDetailConfigBean) {
        showContent()
            (activity as? ProductDetailActivity)?.setProductDetail(info.data)

        try {

            var jsonObject = JSONObject()
            jsonObject.put("commodity_id", info.data.PRODUCT_ID)
            jsonObject.put("commodity_name", info.data.PROCUCT_NAME)
            jsonObject.put("commodity_parameter", info.data.KIND)
            jsonObject.put("commodity_original_price", info.data.REFER_PRICE)//参考价格
            jsonObject.put("commodity_present_price", info.data.CURRENT_PRICE)//当前售价
            // True only when the fee converts to exactly zero: a fee of 0 gives true and 8 gives
            // false. sent_place joins province and city with no separator.
            jsonObject.put("do_mail_packages", info.data.POST_FEE.toFloat()==0.0f)
            jsonObject.put("sales_volume", info.data.BUYNUM)
            jsonObject.put("sent_place", info.data.SEND_PROV+info.data.SEND_CITY)
            jsonObject.put("commodity_evaluate", info.data.REPLY)

            SensorsDataAPI.sharedInstance().track("Browse_Commodity_Details", jsonObject);

        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // Two fixed pages. The first getItem call creates both child fragments at once and keeps
        // them in fields. Later calls, including those from a new adapter made by a second
        // showProductDetail, reuse the fragments built with the first info.
        mContentView.findViewById<VerticalViewPager>(R.id.view_pager).setAdapter(object :FragmentPagerAdapter(childFragmentManager){
            override fun getItem(position: Int): Fragment {
                if (topFragment == null) {
                    topFragment = ProductDetailTopFragment()
                    topFragment?.setProductConfig(info)
                }
                if (bottomFragment == null) {
                    bottomFragment = ProductDetailBottomFragment()
                    bottomFragment?.setProductInfo(info.data)
                }
              return  if (position==0){
                    topFragment!!
                }else{
                    bottomFragment!!
                }
            }

            override fun getCount(): Int {
                return 2
            }

        })
    }

    companion object Factory {
        /**
         * Either id may be null; the lazy properties then read that null back from the bundle.
         */
        fun newInstance(productId: String?,formId: String?): ProductDetailFragment {

            val fragment = ProductDetailFragment()
            var bundle=Bundle()
            bundle.putString("productId",productId)
            bundle.putString("formId",formId)
            fragment.arguments=bundle
            return fragment
        }
    }

}
