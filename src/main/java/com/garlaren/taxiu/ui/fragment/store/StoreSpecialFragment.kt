/*
 * A store special area: the area's header (banners, menu, small banners), its recommended videos,
 * a "recommended" title and then paged "guess you like" products of the area, in StoreSpecialAdapter.
 * A refresh first loads the area index through AreaIndexSuccessCallback, which keeps it in
 * indexInfo and then loads the first product page through callLoadPage.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.os.Bundle
import android.widget.ImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.StoreSpecialAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.GuessConfigBean
import com.garlaren.taxiu.bean.StoreIndexHeaderBean
import com.garlaren.taxiu.bean.StoreProductScreenBean
import com.garlaren.taxiu.bean.StoreSpecialBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import rx.Observable

/**
 * Each page is a GuessConfigBean, but the rows are typed Any because the list mixes a header bean,
 * the recommended-video object, a StoreProductScreenBean marker and the product items.
 */
class StoreSpecialFragment : ListFragment<GuessConfigBean, Any>() {

    companion object {
        /**
         * The keys "areaId" and "areaTitle" must match the ones that mAreaId and mAreaTitle read
         * later.
         */
        fun newInstance(areaId: Int, areaTitle: String) = StoreSpecialFragment().apply {
            arguments = Bundle().apply {
                putInt("areaId", areaId)
                putString("areaTitle", areaTitle)
            }
        }
    }

    /**
     * These are read lazily from the arguments on first use. A missing "areaId" gives 0, and a
     * missing "areaTitle" gives "".
     */
    private val mAreaId by lazy { arguments.getInt("areaId") }
    private val mAreaTitle by lazy { arguments.getString("areaTitle", "") }
    /**
     * A refreshing appendData reads indexInfo, so it must be assigned before the first page
     * arrives. Otherwise lateinit throws.
     */
    lateinit var indexInfo: StoreSpecialBean
    private var adapter: StoreSpecialAdapter? = null
    /**
     * This is overwritten by every page, but the adapter only receives it once, when it is
     * created. Later values are stored here without reaching the adapter.
     */
    private var configDoubleEleven: ConfigDoubleEleven? = null

    override fun getContentLayoutId(): Int = R.layout.fragment_store_special

    override fun initListener() {
        super.initListener()
        // The safe calls skip the listener when the content view or the button is absent.
        contentView?.findViewById<ImageView>(R.id.iv_scroll_top_sp)?.setOnClickListener(ScrollToTopClickListener(this))
    }

    /**
     * Only a refresh fetches the area index first, because the header rows are built only on
     * refresh. A next-page load goes straight to the base page request.
     */
    override fun requestData(refresh: Boolean) {
        if (refresh) {
            ApiClient.getService().getStoreArea(AppSettings.getUserId(), mAreaId)
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(AreaIndexSuccessCallback(this, refresh))
        } else {
            super.requestData(refresh)
        }
    }

    /**
     * This calls the base load directly. Calling requestData(true) here would start another area
     * request instead of loading products.
     */
    fun callLoadPage(refresh: Boolean) {
        super.requestData(refresh)
    }

    fun setTitle(title: String) {
        showMessage2(true, title)
    }

    /**
     * Requests one page of 10 of the area's products, using the page number the base class keeps
     * in currentPage.
     */
    override fun getObservable(): Observable<GuessConfigBean> {
        return ApiClient.getService().getLikeProductList(AppSettings.getPetCategory(), mAreaId, 10, AppSettings.getUserId(), currentPage, 0, 1)
    }

    override fun getItemType(item: GuessConfigBean): Int {
        // An empty later page ends the list. An empty first page stays dataType, so the header,
        // video and title rows still show.
        if (currentPage > startPage && item.data.isNullOrEmpty()) return noMoreType
        return dataType
    }

    override fun appendData(refresh: Boolean, data: GuessConfigBean) {
        configDoubleEleven = data.configDoubleEleven
        if (refresh) {
            // The header row is filled from the area index. menuList goes into areaList, and
            // missing lists become empty.
            val header = StoreIndexHeaderBean(0)
            header.bannerList = indexInfo.headerInfo.bannerList ?: ArrayList()
            header.areaList = indexInfo.headerInfo.menuList ?: ArrayList()
            header.smallBannerList = indexInfo.headerInfo.smallBannerList
            dataList?.add(header)
            // The video row is added only when the area has at least one recommended video.
            if (indexInfo.recommendVideo?.videoList?.isNotEmpty() == true) dataList?.add(indexInfo.recommendVideo)
            dataList?.add(StoreProductScreenBean())
        }
        // A page with null data adds no rows.
        dataList?.addAll(data.data ?: ArrayList())
    }

    override fun onDataUpdated() {
        // The adapter is built once, over the same dataList that appendData fills. Later updates
        // only notify, so new rows appear without rebuilding.
        if (adapter == null) {
            adapter = StoreSpecialAdapter(mActivity, mAreaTitle, dataList, configDoubleEleven ?: ConfigDoubleEleven(), 1, {})
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun isLazyLoadEnabled(): Boolean = false
}
