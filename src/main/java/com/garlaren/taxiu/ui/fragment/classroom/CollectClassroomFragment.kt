/*
 * Lists the classrooms the logged-in user has collected, ten per page, in a vertical list whose
 * rows open the classroom detail screen. It uses the same request, classify, append and refresh
 * overrides as the plain classroom list, but turns lazy loading on and uses the generic empty
 * layout. EventBus registration runs from onPreInit to onRelease. A CollectClassroomEvent triggers
 * a reload only while no data has been loaded yet.
 */
package com.garlaren.taxiu.ui.fragment.classroom

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ClassRoomAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ClassRoomBean
import com.garlaren.taxiu.event.CollectClassroomEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.classroom.ClassRoomDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class CollectClassroomFragment : ListFragment<BaseResult<MutableList<ClassRoomBean>>, ClassRoomBean>() {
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
        // Requests ten collected classrooms of the current page for the logged-in user id.
        return ApiClient.getService().getCollectedClassList(AppSettings.getLoginUserId(), 10, currentPage)
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // The adapter is created once. The false argument and the tap handler match the plain
            // classroom list.
            adapter = ClassRoomAdapter(mActivity, dataList, false) {
                ClassRoomDetailActivity.launch(mActivity, it.CLASS_ROOM_ID)
            }
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setEmptyViewRes(R.layout.empty_base)
    }

    override fun getItemType(result: BaseResult<MutableList<ClassRoomBean>>): Int {
        // For example, an empty page one goes to emptyType. An empty page three gives
        // noMoreType, which ends paging, and any page with items gives dataType.
        if (currentPage == startPage && result.data.isNullOrEmpty()) return emptyType
        return if (result.data.isNullOrEmpty()) noMoreType else dataType
    }

    override fun appendData(refresh: Boolean, result: BaseResult<MutableList<ClassRoomBean>>) {
        dataList?.addAll(result.data ?: mutableListOf())
    }

    override fun isLazyLoadEnabled(): Boolean = true

    @Subscribe
    fun onMainEvent(event: CollectClassroomEvent) {
        // Until the list has data, this event is ignored; a loaded list is refreshed by it.
        if (!isDataLoaded()) return
        reload(true)
    }

    companion object
}
