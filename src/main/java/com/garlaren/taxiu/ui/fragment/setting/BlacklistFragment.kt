/*
 * Shows the logged-in user's blacklist as a paged list on top of ListFragment. getObservable
 * fetches a page, resolveResultState classifies it, appendResult adds its users to dataList, and
 * onDataUpdated pushes them to the RecyclerView. Tapping a row opens that user's HomepageActivity.
 */
package com.garlaren.taxiu.ui.fragment.setting

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.BlacklistAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.UserBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import rx.Observable

/**
 * 黑名单列表
 */
class BlacklistFragment : ListFragment<BaseResult<List<UserBean>>, UserBean>() {

    companion object FACTORY {

        fun newInstance(): BlacklistFragment {

            return BlacklistFragment()
        }
    }

    private var adapter: BlacklistAdapter? = null

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Replaces progressLayout's empty view with the blacklist-specific layout once the base
        // setup has run.
        progressLayout.setEmptyViewRes(R.layout.layout_empty_blacklist)
    }

    override fun getObservable(): Observable<BaseResult<List<UserBean>>> {

        // Asks for pages of 10 users, numbered by the base class's currentPage.
        return ApiClient.getService().getBlacklist(AppSettings.getLoginUserId(), 10, currentPage)

    }

    override fun getItemType(result: BaseResult<List<UserBean>>): Int {

        // An empty or null first page goes to emptyType, any non-empty page is dataType, and
        // an empty later page is noMoreType. For example, startPage with [] gives emptyType,
        // and startPage+1 with [] gives noMoreType. The null test runs first, so the !! never sees
        // null.
        return if (currentPage == startPage && (result.data == null || result.data?.isEmpty()!!)) {
            emptyType
        } else if (result.data != null && result.data?.isNotEmpty()!!) {
            dataType
        } else {
            noMoreType
        }
    }

    override fun appendData(isRefresh: Boolean, result: BaseResult<List<UserBean>>) {
        dataList.addAll(result.data ?: arrayListOf())
    }

    override fun onDataUpdated() {

        if (adapter == null) {
            // The adapter is built and attached only on the first update; later updates just
            // notify it.
            adapter = BlacklistAdapter(mActivity, dataList) {

                HomepageActivity.start(mActivity, it.USER_ID)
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
