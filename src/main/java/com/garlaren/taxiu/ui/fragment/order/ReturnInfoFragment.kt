/*
 * Shows a paged list of return records in one category for the logged-in user. The list base class
 * pulls each page through observable and classifies the response with resolveStatus. It then adds
 * the items with appendResult and calls onDataUpdated to bind or refresh the adapter. A
 * RefreshEvent4 posted on the event bus reloads the list from the start.
 */
package com.garlaren.taxiu.ui.fragment.order

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ReturnAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ReturnBean
import com.garlaren.taxiu.event.RefreshEvent4
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.order.ReturnDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class ReturnInfoFragment : ListFragment<BaseResult<List<ReturnBean>>, ReturnBean>() {

    private var adapter: ReturnAdapter? = null

    /**
     * Read once, on first use. newInstance stores index + 1, so tab 0 gives 1, and a missing
     * argument gives 0.
     */
    private val mCategoryId: Int by lazy {
        arguments.getInt("categoryId", 0)
    }

    /**
     * A getter, so every page request is rebuilt with the current value of currentPage rather than
     * the value it had when the fragment was created.
     */
    override fun getObservable(): Observable<BaseResult<List<ReturnBean>>> =
            ApiClient.getService().getReturnList(AppSettings.getLoginUserId(), 10, this.currentPage,
                    this.mCategoryId)


    override fun onPreInit() {
        super.onPreInit()

        // Paired with the unregister in onRelease; without it the bus keeps delivering events to,
        // and holding, a released fragment.
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }

    override fun onDataUpdated() {

        if (adapter == null) {
            // Built once around the shared list from lazyLoad, so later pages added to that list
            // need only a notify; tapping an item opens its refund detail with REFUND_ID.
            adapter = ReturnAdapter(context, dataList) { item ->
                ReturnDetailActivity.start(mActivity, item.REFUND_ID, 0)
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }

    }

    @Subscribe
    fun onMainEvent(event: RefreshEvent4) {
        reload(true)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        progressLayout.setEmptyViewRes(R.layout.layout_empty_return)
    }

    override fun getItemType(result: BaseResult<List<ReturnBean>>): Int {
        val data = result.data
        // An empty first page gives loadingStatus, an empty later page gives noMoreStatus, and any
        // items give dataStatus; a null data field counts as empty.
        return if (currentPage == startPage && (data == null || data.isEmpty())) {
            emptyType
        } else if (data == null || data.isEmpty()) {
            noMoreType
        } else {
            dataType
        }
    }

    override fun appendData(isRefresh: Boolean, result: BaseResult<List<ReturnBean>>) {

        // A null data field adds nothing.
        dataList?.addAll(result.data ?: ArrayList())
    }

    companion object {

        fun newInstance(index : Int): ReturnInfoFragment {

            val fragment = ReturnInfoFragment()
            val bundle = Bundle()
            bundle.putInt("categoryId", index + 1)
            fragment.arguments = bundle
            return fragment
        }
    }

}
