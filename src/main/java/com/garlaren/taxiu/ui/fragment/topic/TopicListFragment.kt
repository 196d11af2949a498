/*
 * Shows topics of one category as a lazily loaded list in pages of 10, with a topic-specific empty
 * layout. Tapping an item opens that topic's detail screen. The category and type come from the
 * arguments set in newInstance. Each loaded page is appended to the shared dataList list, which
 * the adapter displays.
 */
package com.garlaren.taxiu.ui.fragment.topic

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TopicAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TopicBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity
import rx.Observable

open class TopicListFragment : ListFragment<BaseResult<MutableList<TopicBean>>, TopicBean>() {

    /**
     * The defaults are 0 for the category and 1 for the type when the arguments lack them.
     */
    private val categoryId: Int by lazy { arguments.getInt("categoryId", 0) }
    private val type: Int by lazy { arguments.getInt("type", 1) }

    companion object {

        fun newInstance(categoryId: Int, type: Int): TopicListFragment {
            val fragment = TopicListFragment()
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var adapter: TopicAdapter? = null

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Replaces the base empty view, so an empty result shows the topic-specific layout.
        progressLayout.setEmptyViewRes(R.layout.layout_empty_topic)
    }

    override fun getObservable(): Observable<BaseResult<MutableList<TopicBean>>> {
        // categories of type 2 are requested with an offset of 5
        val categoryId1 = if(type == 2) categoryId + 5 else categoryId
        // For example, category 3 with type 2 is requested as category 8. The type is sent as a
        // string.
        return ApiClient.getService().getTopicList(AppSettings.getUserId(), 10, currentPage, categoryId1, "",type.toString())
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun getItemType(result: BaseResult<MutableList<TopicBean>>): Int {
        // An empty first page leaves the resulting state to emptyType. An empty later page
        // ends paging with noMoreType.
        if (currentPage == startPage) {
            if (result.data == null || result.data!!.isEmpty()) {
                return emptyType
            }
        }
        return if (result.data == null || result.data!!.isEmpty()) {
            noMoreType
        } else {
            dataType
        }
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // Built once over the dataList list, so later pages only need notifyDataSetChanged.
            adapter = TopicAdapter(mActivity, dataList, { model ->
                TopicDetailActivity.launch(mActivity, model.TOPIC_ID)})
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun appendData(isFromNet: Boolean, result: BaseResult<MutableList<TopicBean>>) {
        // A null page adds nothing.
        dataList?.addAll(result.data ?: arrayListOf())
    }

}
