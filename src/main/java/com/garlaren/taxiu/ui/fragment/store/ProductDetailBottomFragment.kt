/*
 * Shows a product's HTML description in a WebView, wrapped in a page that scales images to the
 * screen width. The product bean must be passed to setProductInfo before the view is built,
 * because initView reads it to get the description. requestDetail reads the same bean's product
 * and form ids to ask the API for product parameters. The WebView is set up in initView and
 * destroyed in onDestroy.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductDetailBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseFragment

/**
 * 商品详情-商品详情页面
 */

class ProductDetailBottomFragment : BaseFragment() {
    /**
     * Lateinit: set only by setProductInfo, so initView or requestDetail running before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mProductInfo:ProductDetailBean
    override fun getLayoutId(): Int {
        return R.layout.layout_product_detail_bottom
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener() {

        contentView?.findViewById<LinearLayout>(R.id.ll_product_param)?.setOnClickListener(ProductDetailClickListener(this))
    }

    override fun initView() {

        contentView?.apply {
            val web = findViewById<WebView>(R.id.web_view)
            val webSetting = web?.settings
            webSetting?.setJavaScriptEnabled(true)
            if (Build.VERSION.SDK_INT >= 21) {
                webSetting?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            // The same WebView is looked up again by id for each setting. The chrome client is
            // bound to this fragment, while the view client needs no reference to it.
            findViewById<WebView>(R.id.web_view)?.webChromeClient = ProgressWebChromeClient(this@ProductDetailBottomFragment)

            findViewById<WebView>(R.id.web_view)?.webViewClient = WebViewClientImpl()
        }
        var content=mProductInfo.CONTENT
        // An empty or null CONTENT leaves the WebView blank, since nothing is loaded at all.
        if (!TextUtils.isEmpty(content)){
            content=wrapHtml(content)
            contentView?.findViewById<WebView>(R.id.web_view)?.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        }



    }

    /**
     * Builds a full document around the fragment. The viewport meta fixes device width with zoom
     * off, and the style caps every img at 100% width so wide images shrink instead of scrolling
     * sideways.
     */
    private fun wrapHtml(content:String):String{
        var builder  =StringBuilder()
        var  htmlPrefix="<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width:100% !important; width:auto; height:auto;}</style></head><body style:'height:auto;max-width: 100%; width:auto;'>"

        builder.append(htmlPrefix)
            .append(content)
            .append("</body></html>")
        return builder.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lookups go through contentView, so a fragment whose view was never built skips this
        // teardown.
        contentView?.apply {
            findViewById<WebView>(R.id.web_view)?.removeAllViews()
            findViewById<WebView>(R.id.web_view)?.destroy()
        }
    }


    /**
     * Sends the current user id from AppSettings with the bean's ids. The result goes to
     * ProductParamCallback, built with this fragment and mActivity, after applySchedulers sets the
     * threading.
     */
    fun requestDetail() {

        var apiService = ApiClient.getService()

        var userId = AppSettings.getUserId()

        val productId=mProductInfo.PRODUCT_ID
        val formId=mProductInfo.FORM_ID
        apiService.getProductParams(userId, productId, formId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ProductParamCallback(this,mActivity,true))
    }

    fun setProductInfo(productInfo: ProductDetailBean) {
        this.mProductInfo = productInfo
    }
}
