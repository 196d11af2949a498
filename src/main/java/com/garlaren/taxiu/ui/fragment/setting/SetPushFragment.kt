/*
 * Lists push-notification types for the logged-in user and lets a row tap change one setting. The
 * tap sends updatePushSetting with that row's TYPE_ID, and SetPushResultSubscriber reloads the
 * list when the reply succeeds. Loaded results pass through resolveResultState, appendResult and
 * onDataUpdated in the same order as the other list screens.
 */
package com.garlaren.taxiu.ui.fragment.setting

import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.SetPushAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.PushListBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import rx.Observable

class SetPushFragment : ListFragment<BaseResult<List<PushListBean>>, PushListBean>() {

    companion object FACTORY {

        fun newInstance(): SetPushFragment {

            return SetPushFragment()
        }
    }

    override fun getContentLayoutId(): Int {
        // Uses this screen's own layout in place of the base content layout.
        return R.layout.activity_setting_push_notice
    }

    private var adapter: SetPushAdapter? = null

    override fun getObservable(): Observable<BaseResult<List<PushListBean>>> {

        // The request carries no page size or page number, unlike the paged lists.
        return ApiClient.getService().getPushList(AppSettings.getLoginUserId())
    }

    override fun getItemType(result: BaseResult<List<PushListBean>>): Int {

        // An empty or null first page goes to emptyType, while any non-empty result is
        // dataType.
        return if (currentPage == startPage && (result.data == null || result.data?.isEmpty()!!)) {
            emptyType
        } else if (result.data != null && result.data?.isNotEmpty()!!) {
            dataType
        } else {
            noMoreType
        }
    }

    override fun appendData(isRefresh: Boolean, result: BaseResult<List<PushListBean>>) {
        dataList.addAll(result.data ?: arrayListOf())
    }

    override fun onDataUpdated() {

        if (adapter == null) {
            adapter = SetPushAdapter(mActivity, dataList) {

                // Every tap starts its own request on the schedulers from applySchedulers. The
                // subscriber receives this fragment so it can trigger onRefresh or show a toast in
                // mActivity.
                ApiClient.getService()
                        .updatePushSetting(AppSettings.getUserId(), it.TYPE_ID)
                        .compose(SchedulerTransformers.applySchedulers())
                        .subscribe(SetPushResultSubscriber(this))
            }
            run {
                recyclerView.layoutManager = LinearLayoutManager(mActivity)
                recyclerView.adapter = adapter
            }
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
