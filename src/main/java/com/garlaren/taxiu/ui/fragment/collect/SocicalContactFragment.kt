/*
 * Shows the signed-in user's contacts, fetched page by page from getFans for the type given at
 * creation, and lets the user toggle attention on a row through MinePresenter. Pages pass through
 * getObservable, AttentionListMapper, resolveViewState and appendData into the dataList list.
 * onDataUpdated then builds or refreshes ContactAdapter. A row click records selectedPosition
 * before calling presenter2.attention, and onSuccess uses that position to update the list.
 */
package com.garlaren.taxiu.ui.fragment.collect

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ContactAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.AttentionBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.MinePresenter
import com.garlaren.taxiu.ui.ListFragment
import rx.Observable

/**
 * 社交联系人
 */
class SocicalContactFragment : ListFragment<List<AttentionBean>, AttentionBean>(), MinePresenter.IAttentionView {

    companion object {
        fun newInstance(type: Int): SocicalContactFragment {
            val f = SocicalContactFragment()
            val b = Bundle().apply {
                putInt("TYPE", type)
            }
            f.arguments = b
            return f
        }
    }

    /**
     * Read under the same "TYPE" key that newInstance writes; it selects both the request filter
     * and how onSuccess changes the list.
     */
    private val mType by lazy { arguments.getInt("TYPE") }

    /**
     * Null before onPreInit and after onRelease, so the ?. calls on it do nothing outside that
     * window.
     */
    private var presenter2:MinePresenter<MinePresenter.IAttentionView>? = null
    override fun onPreInit() {
        super.onPreInit()
        presenter2 = MinePresenter<MinePresenter.IAttentionView>().also { presenter ->
            presenter.attach(mActivity, this)
        }
    }

    override fun onRelease() {
        super.onRelease()
        presenter2?.detach()
        presenter2 = null
    }

    override fun getItemType(result: List<AttentionBean>): Int {
        // An empty first page goes to emptyType, while an empty later page marks the end of
        // the list.
        return if (currentPage == startPage && result.isEmpty()) {
            emptyType
        } else if (result.isEmpty()) {
            noMoreType
        } else {
            dataType
        }
    }

    override fun getObservable(): Observable<List<AttentionBean>> {
        // Asks for pages of 10 for the current user with the stored type shifted by one, so type 0
        // is sent as 1.
        return ApiClient.getService().getAttentionList(10,AppSettings.getUserId(),currentPage,mType+1).map(AttentionListMapper)
    }


    override fun onError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    /**
     * Set from the row click before the attention request, so onSuccess knows which row the reply
     * belongs to; stays -1 until a row is clicked.
     */
    private var selectedPosition = -1

    private var adapter: ContactAdapter? = null

    override fun onDataUpdated() {
        if (adapter == null) {
            adapter = ContactAdapter(mActivity, dataList) { position, item ->
                selectedPosition = position
                presenter2?.attention(item.USER_ID)
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on other screens show up when the user comes
        // back.
        onRefresh()
    }

    override fun initData(b: Bundle?) {
        super.initData(b)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_contact)
    }

    override fun appendData(refresh: Boolean, result: List<AttentionBean>) {
        dataList?.run {
            addAll(result)
        }
    }


    override fun onSuccess(msg: String,isAtten:Int) {
        showMessage(true, msg)
        // Ignored until a row has been clicked.
        if (selectedPosition != -1) {
            // With type 0 the row is removed and the empty view is shown once none remain; other
            // types keep the row and store the returned isAtten in its IS_ATTEN.
            if(mType==0){
                dataList?.removeAt(selectedPosition)
                adapter?.notifyDataSetChanged()
                if(dataList.isNullOrEmpty()){
                    progressLayout.showEmpty()
                }
            }else{
                dataList?.get(selectedPosition)?.IS_ATTEN = isAtten
                adapter?.notifyItemChanged(selectedPosition)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
