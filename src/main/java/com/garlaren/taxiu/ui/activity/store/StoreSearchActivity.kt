/*
 * Store search screen: a typed keyword or a tapped label opens the product list and closes this
 * screen. Hot keywords and the user's history arrive through StoreSearchHistoryPresenter. It is
 * created and attached in onPreInit, asked for history in initView and detached in onRelease, so
 * its callbacks only reach this screen between those two points. showSearchHistory turns each
 * entry into a label view, and a successful clear empties only the history labels.
 */
package com.garlaren.taxiu.ui.activity.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.StoreSearchHistroyBean
import com.garlaren.taxiu.presenter.health.StoreSearchHistoryPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import kotlinx.android.synthetic.main.activity_store_search.*
import kotlinx.android.synthetic.main.search_store_toolbar.*

class StoreSearchActivity : BaseUIActivity(), StoreSearchHistoryPresenter.StoreSearchView {
    override fun showClearError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    override fun showHistoryError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    override fun showClearSuccess() {
        history_search_layout.removeAllViews()
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
        tv_cancel.setOnClickListener { finish() }
        et_search.setOnEditorActionListener(SearchSubmitListener(this))

        tv_clear_history.setOnClickListener {
            presenter?.clearSearchHistory()
        }

    }

    private var presenter: StoreSearchHistoryPresenter? = null

    override fun initView() {
        // Does nothing when the presenter is null, so this relies on onPreInit having run first.
        presenter?.loadSearchHistory()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_store_search
    }

    override fun getHeaderLayoutId(): Int {
        return R.layout.search_store_toolbar
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun onPreInit() {
        super.onPreInit()
        presenter = StoreSearchHistoryPresenter()
        presenter?.attach(mActivity, this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
        presenter = null
    }

    internal fun startProductList(content: String) {
        ProductListActivity.launch(mActivity, content)
        // Because the search screen is closed, going back from the product list does not return
        // here.
        finish()
    }

    override fun showSearchHistory(info: StoreSearchHistroyBean) {
        // data fills the hot keywords and historyList fills the history. Either list may be null,
        // and then its section is left unchanged.
        info.data?.let {
            for (searchKeyBean in it) {
                val textView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.item_lable, hot_search_layout, false) as TextView
                textView.text = searchKeyBean.NAME
                textView.setOnClickListener {
                    startProductList(searchKeyBean.NAME)
                }
                hot_search_layout.addView(textView)
            }


        }
        info.historyList?.let {
            for (searchKeyBean in it) {
                // Inflated against hot_search_layout only for layout params, but added to
                // history_search_layout, which showClearSuccess empties.
                val textView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.item_lable, hot_search_layout, false) as TextView
                textView.text = searchKeyBean.NAME
                textView.setOnClickListener {
                    startProductList(searchKeyBean.NAME)
                }
                history_search_layout.addView(textView)
            }
        }
    }


    companion object SearchLauncher {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, StoreSearchActivity::class.java))
        }

        fun search(activity: StoreSearchActivity, keyword: String) = activity.startProductList(keyword)

        fun getPresenter(activity: StoreSearchActivity) = activity.presenter
    }

}
