/*
 * Shows a two-column indexed grid of pet kinds for one kind type and one user, and reports which
 * kind was tapped. newInstance stores the arguments, which are read lazily into userId and
 * kindType. Those values feed the request built in getObservable, and PetKindMapper flattens the
 * response. addData appends the loaded items. onDataUpdated creates the adapter on first use and
 * afterwards only notifies it. Tapping an item posts a PetSelectedEvent and finishes the activity.
 */
package com.garlaren.taxiu.ui.fragment.account

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager

import com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout.SwipeToLoadLayout
import com.garlaren.taxiu.PetSelectedEvent
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.PetKindAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.PetInfoBean
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.account.PetKindListActivity

import me.yokeyword.indexablerv.IndexableLayout

import org.greenrobot.eventbus.EventBus

import rx.Observable

class PetKindListFragment : ListFragment<List<PetInfoBean>, PetInfoBean>() {

    /**
     * Reads the bundle only on first access, so arguments must be set before userId is used. The
     * default here is an empty string.
     */
    private val userIdLazy: Lazy<String?> = lazy {
        arguments.getString("userId","")
    }

    /**
     * Falls back to PetKindListActivity.dogTYPE when no type argument was given.
     */
    private val kindTypeLazy: Lazy<Int> = lazy { arguments.getInt("type", PetKindListActivity.dogTYPE) }

    private val kindType
        get() = kindTypeLazy.value

    private val userId
        get() = userIdLazy.value

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_index_bar_list
    }

    override fun getItemType(list: List<PetInfoBean>) = if (list.isEmpty()) { emptyType } else {dataType}

    override fun initData(savedInstanceState: Bundle?) {
        swipeLoadLayout = contentView!!.findViewById<SwipeToLoadLayout>(R.id.swipe_container) ?: throw NullPointerException()
        // Pull-to-refresh and load-more are both switched off for this list.
        swipeLoadLayout.setRefreshEnabled(false)
        isLoadMoreEnabled = false
        contentView!!.findViewById<IndexableLayout>(R.id.swipe_target).b()
    }

    override fun appendData(isRefreshing: Boolean, list: List<PetInfoBean>) {
        // Items are only appended. Nothing is cleared, even when isRefreshing is true.
        dataList?.addAll(list)
    }

    override fun getObservable(): Observable<List<PetInfoBean>> {
        // kindType is sent as a string, for example a type of 2 becomes "2".
        return ApiClient.getService().getPetTypeList(userId,kindType.toString())
            .map(PetKindMapper)
    }

    private lateinit var adapter : PetKindAdapter

    override fun onDataUpdated() {
        // The first update attaches a 2-column grid and the adapter to the indexed layout and
        // hands the adapter dataList. Later updates only call notifyDataSetChanged.
        if (::adapter.isInitialized.not()){
            adapter = PetKindAdapter(mActivity){
                // The event carries the current kindType along with the tapped item.
                EventBus.getDefault().post(PetSelectedEvent(kindType,it))
                mActivity.finish()
            }
            contentView!!.findViewById<IndexableLayout>(R.id.swipe_target).apply {
                setLayoutManager(GridLayoutManager(mActivity, 2))
                setAdapter(adapter)
            }
            adapter.setDatas(dataList)
        }else{
            adapter.notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * Puts type and userId into the arguments bundle that the lazy properties read later.
         */
        fun newInstance(type: Int,userId: String): PetKindListFragment {
            val arguments = Bundle()
            arguments.putInt("type", type)
            arguments.putString("userId",userId)
            val fragment = PetKindListFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
