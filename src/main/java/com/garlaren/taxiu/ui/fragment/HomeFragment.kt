/*
 * Home feed screen built on ListFragment: it fetches the home data for the current user in one
 * request, maps it through HomeResultMapper into a flat item list and binds that list to a
 * HomeAdapter. A scroll listener tracks a running vertical offset so the top bar turns opaque once
 * the list has moved down. The fragment registers with EventBus in onPreInit and unregisters in
 * onRelease, and either subscribed event forces a full refresh.
 */
package com.garlaren.taxiu.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.HomeAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.HomeResultBean
import com.garlaren.taxiu.bean.NoticeBean
import com.garlaren.taxiu.event.CloseMessageEvent
import com.garlaren.taxiu.event.MarkerEvent
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class HomeFragment : ListFragment<BaseResult<List<Any>>, Any>() {

		internal var notice: NoticeBean? = null

		protected override fun initData(bundle: Bundle?) {
				super.initData(bundle)
				// With load-more off, the list is only refetched through refresh, so the home
				// request is never paged forward.
				isLoadMoreEnabled = false
		}

		protected override fun initListener() {
				super.initListener()
				// Scroll Position Listener
				recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

						override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
								super.onScrolled(recyclerView, dx, dy)
								// Returning early while the list has no children leaves scrollY
								// unchanged during empty or reloading states.
								if(recyclerView == null || recyclerView.childCount <= 0) {
										return
								}
								// scrollY is a running total of every dy, so scrolling down 30px
								// and back up 30px brings it to 0 and the bar turns transparent
								// again.
								scrollY += dy
								if (scrollY > 0) {
										(mContentView.findViewById<RelativeLayout>(R.id.home_sign_bg))
												.setBackgroundColor(resources.getColor(R.color.bg_home_top))
								} else {
										(mContentView.findViewById<RelativeLayout>(R.id.home_sign_bg))
												.setBackgroundColor(resources.getColor(R.color.transparent))
								}
						}
				})
				// Each click listener gets the fragment itself so it can call back into this
				// screen.
				mContentView.findViewById<ImageView>(R.id.iv_scroll_top)
						.setOnClickListener(HomeScrollTopListener(this))
				mContentView.findViewById<LinearLayout>(R.id.ll_sign_in)
						.setOnClickListener(HomeSignInClickListener(this))
				mContentView.findViewById<ImageView>(R.id.ll_message)
						.setOnClickListener(HomeMessageClickListener(this))
		}

		internal fun handlePetBean(it: HomeResultBean.PETBean) {
				// a user with a pet signs in for points like any other logged-in user
				onSignInTap()
		}

		override fun onDataUpdated() {
				if(adapter == null) {
						// The adapter is given the list from dataList, which appendData also
						// fills, so later updates only need notifyDataSetChanged.
						adapter = HomeAdapter(mActivity, dataList)
						recyclerView.layoutManager = LinearLayoutManager(mActivity)
						recyclerView.adapter = adapter
				} else {
						adapter!!.notifyDataSetChanged()
				}
		}

		@Subscribe
		fun onMainEvent(event: CloseMessageEvent) {
				// Passing true reloads the feed from the start after the event.
				reload(true)
		}

		@Subscribe
		fun onMainEvent(event: MarkerEvent) {
				reload(true)
		}

		protected override fun onPreInit() {
				super.onPreInit()
				// Registering here and unregistering in onRelease keeps the bus from holding the
				// fragment after it is released.
				EventBus.getDefault().register(this)
		}

		protected override fun onRelease() {
				super.onRelease()
				EventBus.getDefault().unregister(this)
		}

		protected override fun getContentLayoutId(): Int = R.layout.fragment_home

		override fun getObservable(): Observable<BaseResult<List<Any>>> {
						// The getter builds a new request each time it is read, moves it onto the
						// schedulers from applySchedulers, then maps the response.
						return ApiClient.getService()
								.getTaxiuHome(AppSettings.getUserId())
								.compose(SchedulerTransformers.applySchedulers())
								.map(HomeResultMapper(this))
				}

		override fun getItemType(result: BaseResult<List<Any>>): Int {
				// An empty result counts as "no more" only past the start page; an empty first
				// page still returns dataType.
				if(currentPage > startPage && result.data.isNullOrEmpty()) {
						return noMoreType
				}
				return dataType
		}

		override fun appendData(refreshing: Boolean, result: BaseResult<List<Any>>) {
				if(dataList != null) {
						// A null data field appends nothing.
						dataList.addAll(result.data ?: ArrayList())
				}
		}

		private var adapter: HomeAdapter? = null
		private var scrollY = 0
		internal var refreshing2 = false

		internal fun onScrollTopTap() {
				recyclerView.smoothScrollToPosition(0)
		}

		internal fun onSignInTap() {
				mContentView.findViewById<View>(R.id.ll_sign_in).visibility = View.VISIBLE
		}
}
