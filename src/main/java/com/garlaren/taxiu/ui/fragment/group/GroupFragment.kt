/*
 * Shows a paged list of groups for one category and opens the group detail screen when a row is
 * tapped. getObservable returns raw BaseResult pages with no mapping step. resolveViewState picks
 * the view state from result.data, and appendData adds that data to the dataList list.
 * onDataUpdated builds GroupListAdapter on its first call and after that only notifies it. The
 * response code is never checked, so only the data field matters.
 */
package com.garlaren.taxiu.ui.fragment.group

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.GroupListAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.GroupBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.group.GroupDetailActivity
import rx.Observable

class GroupFragment:ListFragment<BaseResult<List<GroupBean>>,GroupBean>() {

    companion object {
        fun newInstance(categoryId:Int):GroupFragment{
            val f = GroupFragment()
            val b = Bundle().apply {
                putInt("categoryId",categoryId)
            }
            f.arguments = b
            return f
        }
    }

    /**
     * Falls back to 0 when no "categoryId" argument is set.
     */
    private val mCategoryId by lazy { arguments.getInt("categoryId",0) }



    override fun getObservable(): Observable<BaseResult<List<GroupBean>>> {
        // Unlike getFans, the page number comes before the page size of 10 here.
        return ApiClient.getService().getSelfGroupList(AppSettings.getUserId(),currentPage,10,mCategoryId)
    }

    private var adapter: GroupListAdapter? = null

    override fun onDataUpdated() {
        if (adapter == null) {
            // A tap opens the detail screen keyed by that row's ORDER_ID.
            adapter = GroupListAdapter(context, dataList){
                GroupDetailActivity.start(mActivity,it.ORDER_ID)
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initData(b: Bundle?) {
        super.initData(b)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_group)
    }

    override fun getItemType(result: BaseResult<List<GroupBean>>): Int {
        // A null data field counts as an empty page here, and appendData adds nothing for it.
        return if (currentPage == startPage && result.data.isNullOrEmpty()) {
            emptyType
        } else if (result.data.isNullOrEmpty()) {
            noMoreType
        } else {
            dataType
        }
    }

    override fun appendData(refresh: Boolean, result: BaseResult<List<GroupBean>>) {
        dataList?.run {
            addAll(result.data?:ArrayList())
        }
    }

    override fun isLazyLoadEnabled(): Boolean = true
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
