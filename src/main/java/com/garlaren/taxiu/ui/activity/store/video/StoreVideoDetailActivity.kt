/*
 * One store video: plays it in the Jzvd player with its title and views, lists the products shown
 * in it (a tap opens the product page) and shares it. StoreVideoPresenter loads the detail.
 */
package com.garlaren.taxiu.ui.activity.store.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import cn.jzvd.JzvdStd
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.VideoProductAdapter
import com.garlaren.taxiu.bean.StoreVideoDetailBean
import com.garlaren.taxiu.presenter.health.StoreVideoPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.widget.ShareContent
import com.garlaren.taxiu.widget.ShareDialog

/**
 * The presenter lives from onPreInit to onRelease and calls back into showStoreVideoDetail or
 * showVideoError.
 */
class StoreVideoDetailActivity : BaseUIActivity(), StoreVideoPresenter.StoreVideoView {

    companion object {
        @JvmStatic
        fun launch(activity: Activity, videoId: String) {
            val intent = Intent(activity, StoreVideoDetailActivity::class.java)
            intent.putExtra("videoId", videoId)
            activity.startActivity(intent)
        }
    }

    /**
     * Stays null until the detail arrives, and until then the share button does nothing.
     */
    var video: StoreVideoDetailBean? = null
    private var presenter: StoreVideoPresenter? = null

    override fun getContentLayoutId(): Int = R.layout.activity_store_video_detail

    override fun getTitleText(): String = "视频详情"

    override fun onPreInit() {
        super.onPreInit()
        presenter = StoreVideoPresenter()
        // Attaches this activity as both the context and the view that receives the results.
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        // The presenter is set to null after detach, so any later presenter?. call does nothing.
        presenter?.detach()
        presenter = null
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        showLoading()
        // The loading view is shown first and is replaced by showContent or showErrorView when the
        // presenter answers. A missing videoId is still requested, as "".
        presenter?.loadStoreVideoDetail(intent.getStringExtra("videoId") ?: "")
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_share).setOnClickListener {
            // Ignores taps until the detail has loaded.
            val detail = video ?: return@setOnClickListener
            ShareDialog(this).apply {
                setShareTitle("分享视频")
                setShareClickListener(ShareContent().apply {
                    setTitle(detail.TITLE ?: "")
                    setText(detail.TITLE ?: "")
                    // LOGO and URL are paths relative to fixed hosts; a null path leaves only the
                    // host prefix.
                    setImageUrl("https://pic.example" + (detail.LOGO ?: ""))
                    setUrl("https://media.example" + (detail.URL ?: ""))
                    setListener(StoreVideoShareListener(this@StoreVideoDetailActivity))
                })
                show()
            }
        }
    }

    override fun showStoreVideoDetail(videoDetailBean: StoreVideoDetailBean) {
        showContent()
        video = videoDetailBean
        findViewById<TextView>(R.id.tv_video_title).text = videoDetailBean.TITLE
        findViewById<TextView>(R.id.tv_video_viewers).text = videoDetailBean.BROWSE.toString()
        findViewById<JzvdStd>(R.id.video_player).setUp("https://media.example" + videoDetailBean.URL, videoDetailBean.TITLE ?: "", 0)
        val products = findViewById<RecyclerView>(R.id.product_recycler_view)
        products.layoutManager = LinearLayoutManager(this)
        // A tap on a listed product opens its product page with that product's id and form id.
        products.adapter = VideoProductAdapter(this, videoDetailBean.PRODUCT_LIST) {
            ProductDetailActivity.launch(this, it.PRODUCT_ID, it.FORM_ID)
        }
    }

    override fun showVideoError(msg: String) {
        showErrorView(msg)
    }

    override fun onPause() {
        super.onPause()
        JzvdStd.z()
    }
}
