/*
 * Paged list of common problems for CommonProblemActivity, 10 a page from the questions service;
 * a tap on a question opens or closes its answer (CommonProblemAdapter).
 */
package com.garlaren.taxiu.ui.fragment.mine.setting

import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.adapter.CommonProblemAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.QuestionBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import rx.Observable

/**
 * ListFragment supplies currentPage, startPage, dataList and recyclerView. The overrides here
 * fetch a page, classify it, append its rows and refresh the list.
 */
class CommonProblemFragment : ListFragment<BaseResult<List<QuestionBean>>, QuestionBean>() {

    companion object {
        fun newInstance() = CommonProblemFragment()
    }

    private var adapter: CommonProblemAdapter? = null

    override fun getObservable(): Observable<BaseResult<List<QuestionBean>>> =
            ApiClient.getService().getQuestionList(10, AppSettings.getUserId(), currentPage)

    /**
     * An empty first page gives emptyType, any page with rows gives dataType, and an empty later
     * page gives noMoreType; null data counts as empty.
     */
    override fun getItemType(result: BaseResult<List<QuestionBean>>): Int =
            if (currentPage == startPage && result.data.isNullOrEmpty()) emptyType
            else if (!result.data.isNullOrEmpty()) dataType
            else noMoreType

    override fun appendData(isRefresh: Boolean, result: BaseResult<List<QuestionBean>>) {
        dataList.addAll(result.data ?: arrayListOf())
    }

    override fun onDataUpdated() {
        // The adapter is built once over dataList itself, so later pages only need a notify.
        if (adapter == null) {
            adapter = CommonProblemAdapter(mActivity, dataList)
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }
}
