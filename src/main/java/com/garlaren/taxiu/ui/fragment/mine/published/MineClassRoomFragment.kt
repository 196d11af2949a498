/*
 * Lists the logged-in user's classes in pages of ten through the ListFragment paging flow.
 * getObservable fetches the current page, appendData adds its items to the shared dataList,
 * resolveState picks the next state from that page, and onDataUpdated shows the list. Tapping a
 * class opens the owned view by ORDER_NO when IS_BUY is 1, and otherwise the detail view by
 * CLASS_ROOM_ID.
 */
package com.garlaren.taxiu.ui.fragment.mine.published

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ClassRoomAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ClassRoomBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.classroom.ClassRoomDetailActivity
import com.garlaren.taxiu.ui.activity.classroom.OwnedClassRoomActivity
import rx.Observable

/**
 * 我的课程
 */
class MineClassRoomFragment : ListFragment<BaseResult<List<ClassRoomBean>>, ClassRoomBean>() {

    companion object FACTORY {
        fun create(): MineClassRoomFragment {
            return MineClassRoomFragment()
        }
    }

    /**
     * Built on the first onDataUpdated and then kept, so later pages need only a notify on the
     * same dataList.
     */
    private var adapter: ClassRoomAdapter? = null

    override fun appendData(isRefresh: Boolean, result: BaseResult<List<ClassRoomBean>>) {
        // A null data field appends nothing instead of failing.
        dataList?.addAll(result.data ?: mutableListOf())
    }

    override fun getObservable(): Observable<BaseResult<List<ClassRoomBean>>> {
        return ApiClient.getService().getClassRoomOrderList(AppSettings.getLoginUserId(), 10, currentPage)
    }

    override fun onDataUpdated() {
        if (adapter == null)
            with(this) {
                adapter = ClassRoomAdapter(mActivity, dataList, true) {
                    if (it.IS_BUY == 1) {
                        OwnedClassRoomActivity.launch(mActivity, it.ORDER_NO)
                    } else {
                        ClassRoomDetailActivity.launch(mActivity, it.CLASS_ROOM_ID)
                    }
                }
                recyclerView.layoutManager = LinearLayoutManager(mActivity)
                recyclerView.adapter = adapter
            }
        else
            adapter?.notifyDataSetChanged()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_classroom)
    }

    // an empty first page means "no data at all", an empty later page means "no more"
    override fun getItemType(result: BaseResult<List<ClassRoomBean>>) = with(this) {
        // isEmpty() != false is true both for a null list and for an empty one, so either on the
        // first page goes to emptyType. A null list on a later page falls through to
        // noMoreType.
        when {
            (currentPage == startPage) && (result.data?.isEmpty() != false) -> emptyType
            result.data?.isNotEmpty() ?: false -> dataType
            else -> noMoreType
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
