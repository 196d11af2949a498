/*
 * Shows the logged-in user's classrooms as a vertical list fetched ten per page, and opens the
 * classroom detail screen when a row is tapped. The overrides supply the request for a page
 * (getObservable), classify each response (getItemType), append its items (addData) and refresh
 * the view (onDataUpdated). The fragment is registered with EventBus from onPreInit until
 * onRelease, and any ClassRoomEvent in that window forces a reload.
 */
package com.garlaren.taxiu.ui.fragment.classroom

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ClassRoomAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ClassRoomBean
import com.garlaren.taxiu.event.ClassRoomEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.classroom.ClassRoomDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class ClassRoomListFragment : ListFragment<BaseResult<MutableList<ClassRoomBean>>, ClassRoomBean>() {
    override fun onPreInit() {
        super.onPreInit()
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }


    private var adapter: ClassRoomAdapter? = null
    override fun getObservable(): Observable<BaseResult<MutableList<ClassRoomBean>>> {
        // Every request asks for ten items of the page that getCurrentPage reports, for the
        // logged-in user id.
        return ApiClient.getService().getClassRoomList(AppSettings.getLoginUserId(), 10, currentPage, "")
    }

    override fun onDataUpdated() {
        // The adapter is built on the first update only, around the list from dataList. Later
        // updates just notify it, so they depend on addData having appended into that same list.
        if (adapter == null) {
            adapter = ClassRoomAdapter(mActivity, dataList, false) {
                ClassRoomDetailActivity.launch(mActivity, it.CLASS_ROOM_ID)
            }
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onMainEvent(event: ClassRoomEvent) {
        // Reloads on every ClassRoomEvent and ignores the event's contents.
        reload(true)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_classroom)
    }
    override fun getItemType(result: BaseResult<MutableList<ClassRoomBean>>): Int {
        // An empty or null first page returns emptyType rather than a list type. An empty
        // later page returns noMoreType, and any page with items returns dataType.
        if (currentPage == startPage && result.data.isNullOrEmpty()) return emptyType
        return if (result.data.isNullOrEmpty()) noMoreType else dataType
    }

    override fun appendData(refresh: Boolean, result: BaseResult<MutableList<ClassRoomBean>>) {
        // A null data field appends nothing, so the list is left as it was.
        dataList?.addAll(result.data ?: mutableListOf())
    }

    companion object {
        fun newInstance() = ClassRoomListFragment()
    }
}
