/*
 * Shows a paged list of stories. observable asks for ten per page, resultStatus classifies each
 * page, and appendStories adds its items to the list from dataList. onDataUpdated creates the
 * adapter over that list the first time and only notifies it afterwards. Tapping a story opens
 * WebActivity with the story's CONTENT and a fixed title.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TaxiuStoryAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuStoryBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.web.WebActivity
import rx.Observable

class TaxiuStoryListFragment : ListFragment<BaseResult<List<TaxiuStoryBean>>, TaxiuStoryBean>() {

    companion object StoryListFragmentFactory {
        fun newInstance() = TaxiuStoryListFragment()
    }

    private var adapter: TaxiuStoryAdapter? = null

    override fun onDataUpdated() {
        var myAdapter = adapter
        if (myAdapter == null) {
            // The adapter shares the list from dataList, so appended stories appear on the next
            // notifyDataSetChanged.
            myAdapter = TaxiuStoryAdapter(mActivity, dataList) { story ->
                WebActivity.startWebWithTitle(mActivity, 1, story.CONTENT, "它嗅故事详情")
            }
            this.adapter = myAdapter
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = myAdapter
        } else {
            myAdapter.notifyDataSetChanged()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Runs after the base setup so the story-specific empty layout replaces whatever the base
        // set.
        progressLayout.setEmptyViewRes(R.layout.layout_empty_story)
    }

    override fun getItemType(data: BaseResult<List<TaxiuStoryBean>>): Int = resolveStatus(data)

    private fun resolveStatus(result: BaseResult<List<TaxiuStoryBean>>): Int {
        if (currentPage == startPage) {
            if (result.data.isNullOrEmpty()) {
                return emptyType;
            }
        }
        // An empty first page went to emptyType above, an empty later page yields noMoreType,
        // and any items yield dataType.
        return if (result.data.isNullOrEmpty()) noMoreType else dataType
    }

    override fun appendData(refresh: Boolean, data: BaseResult<List<TaxiuStoryBean>>) {
        appendStories(refresh, data)
    }

    override fun getObservable(): Observable<BaseResult<List<TaxiuStoryBean>>> = ApiClient.getService().getStoryList(AppSettings.getLoginUserId(), 10, currentPage, "")

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun appendStories(refresh: Boolean, result: BaseResult<List<TaxiuStoryBean>>) {
        // Every page, first or later, is appended at the end, and null data adds nothing.
        dataList?.addAll(result.data ?: arrayListOf())
    }
}
