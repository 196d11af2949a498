/*
 * Shows search results for one content type fixed by its arguments. Nothing loads on creation;
 * search() stores the query and triggers a refresh, and the observable getter picks the endpoint
 * for the type and casts the response items with the matching caster. On the first update
 * createAdapter builds the matching adapter and a layout manager is chosen, after which updates
 * just notify. getResultState turns an empty first page into emptyType's state and an empty
 * later page into noMoreType.
 */
package com.garlaren.taxiu.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ClassRoomAdapter
import com.garlaren.taxiu.adapter.TalkAdapter
import com.garlaren.taxiu.adapter.TaxiuAdapter
import com.garlaren.taxiu.adapter.TopicAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ClassRoomBean
import com.garlaren.taxiu.bean.TalkBean
import com.garlaren.taxiu.bean.TaxiuBean
import com.garlaren.taxiu.bean.TopicBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.SearchActivity
import com.garlaren.taxiu.ui.activity.classroom.ClassRoomDetailActivity
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuPictureDetailActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuVideoDetailActivity
import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity
import rx.Observable

class SearchFragment : ListFragment<BaseResult<List<Any>>, Any>() {
	/**
	 * Read lazily from arguments, so newInstance (or an equal Bundle) must have set "searchType"
	 * before first access.
	 */
	private val searchType: SearchActivity.SearchType by lazy { arguments.getSerializable("searchType") as SearchActivity.SearchType }
	/**
	 * Falls back to 1 when the argument is absent.
	 */
	private val kind: Int by lazy { arguments.getInt("kind", 1) }
	/**
	 * Stays empty until search() is called; every request sends the current value.
	 */
	private var searchStr = ""

	companion object SearchFactory {
		fun newInstance(searchType: SearchActivity.SearchType, kind: Int): SearchFragment {
			val searchFragment = SearchFragment()
			val args = Bundle()
			args.putSerializable("searchType", searchType)
			args.putInt("kind", kind)
			searchFragment.arguments = args
			return searchFragment
		}
	}

	/**
	 * Leaving this empty means no request runs until search() is called.
	 */
	override fun loadData() {
		// Dont Preload Data
	}

	private var adapter: RecyclerView.Adapter<*>? = null

	private fun createAdapter(): RecyclerView.Adapter<*> {
		// Each branch casts the shared list to the element type its caster produced, so the type
		// used here must match the observable branch; the else branch here serves TOPIC, while the
		// observable's else serves CLASSROOM.
		when (searchType) {
			SearchActivity.SearchType.TAXIU -> {
				return TaxiuAdapter(mActivity, dataList as List<TaxiuBean>) {
					if (it.isVideo) {
						TaxiuVideoDetailActivity.launch(mActivity, it.SHOW_ID)
					} else {
						TaxiuPictureDetailActivity.launch(mActivity, it.SHOW_ID)
					}
				}
			}
			SearchActivity.SearchType.CLASSROOM -> {
				return ClassRoomAdapter(mActivity, dataList as List<ClassRoomBean>, false) {
					ClassRoomDetailActivity.launch(mActivity, it.CLASS_ROOM_ID)
				}
			}
			SearchActivity.SearchType.TALK -> {
				return TalkAdapter(mActivity, dataList as List<TalkBean>) {
					// The last argument is true when the item's USER_ID, as a string, equals the
					// signed-in userId.
					TalkDetailActivity.launch(mActivity, it.QUESTION_ID, it.User.NICKNAME, it.USER_ID.toString() == AppSettings.getUserId())
				}
			}
			else -> {
				return TopicAdapter(mActivity, dataList as List<TopicBean>) {
					TopicDetailActivity.launch(mActivity, it.TOPIC_ID)
				}
			}
		}
	}

	override fun getObservable(): Observable<BaseResult<List<Any>>> = when (searchType) {
			SearchActivity.SearchType.TAXIU -> {
				ApiClient.getService().getTaxiuList(
					AppSettings.getUserId(),
					10,
					currentPage,
					0,
					searchStr
				).map(TaxiuResultCaster)
			}
			SearchActivity.SearchType.TOPIC -> {
				ApiClient.getService().getTopicList(
					AppSettings.getUserId(),
					10,
					currentPage,
					0,
					searchStr,
					"0"
				).map(TopicResultCaster)
			}
			SearchActivity.SearchType.TALK -> {
				ApiClient.getService().getTalkList(
					AppSettings.getUserId(),
					10,
					currentPage,
					0,
					searchStr,
					"0"
				).map(TalkResultCaster)
			}
			else -> {
				ApiClient.getService().getClassRoomList(
					AppSettings.getUserId(),
					10,
					currentPage,
					searchStr
				).map(ClassRoomResultCaster)
			}
		}

	override fun onDataUpdated() {
		if (adapter == null) {
			this.adapter = createAdapter()

			when (searchType) {
				SearchActivity.SearchType.TAXIU -> {
					// TAXIU results use a two-column vertical staggered grid; every other type
					// uses a plain vertical list.
					recyclerView.layoutManager = StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
					recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
						override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView, state: RecyclerView.State?) {
							val position = parent.getChildAdapterPosition(view)
							outRect.top = DensityUtils.dip2px(mActivity, 2.0f)
							outRect.bottom = DensityUtils.dip2px(mActivity, 2.0f)
							// The left column gets 4dp left and 2dp right, the right column 2dp left
							// and 4dp right, so outer edges get 4dp and neighbours meet with 2 + 2 =
							// 4dp between them.
							if (((view?.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: position % 2) == 0) {
								outRect.left = DensityUtils.dip2px(mActivity, 4.0f)
								outRect.right = DensityUtils.dip2px(mActivity, 2.0f)
							} else {
								outRect.left = DensityUtils.dip2px(mActivity, 2.0f)
								outRect.right = DensityUtils.dip2px(mActivity, 4.0f)
							}
						}
					})
				}
				else -> {
					recyclerView.layoutManager = LinearLayoutManager(mActivity)
				}
			}

			recyclerView.adapter = this.adapter
		} else {
			adapter!!.notifyDataSetChanged()
		}
	}

	fun search(searchStr: String) {
		this.searchStr = searchStr
		// Setting refreshing first makes onRefresh treat the new query as a fresh load rather than
		// an append.
		refreshing = true
		onRefresh()
	}

	protected override fun initData(bundle: Bundle?) {
		super.initData(bundle)
		// Swaps in a search-specific layout for the empty state.
		progressLayout.setEmptyViewRes(R.layout.layout_empty_search)
	}

	override fun getItemType(result: BaseResult<List<Any>>): Int {
		// An empty first page defers to emptyType; an empty page after that ends paging with
		// noMoreType.
		if (currentPage == startPage && result.data.isNullOrEmpty()) {
			return emptyType
		}
		if(result.data.isNullOrEmpty()) {
			return noMoreType
		}
		return dataType
	}

	override fun appendData(refreshing: Boolean, result: BaseResult<List<Any>>) {
		if (dataList != null) {
			dataList.addAll(result.data ?: ArrayList())
		}
	}
}
