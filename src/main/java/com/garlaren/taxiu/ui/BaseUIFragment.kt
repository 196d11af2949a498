/*
 * Builds a two-part screen inside the fragment_base layout: an optional header toolbar placed into
 * layout_header and a subclass content layout placed into content_container. A ProgressLayout
 * switches that screen between loading, content, empty and error states. onContainerReady must run
 * before any show method, because it assigns the lateinit headerView, mContentView and
 * progressView. Errors shown through showError offer a retry that calls initView again.
 */
package com.garlaren.taxiu.ui

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.ProgressLayout

open abstract class BaseUIFragment : BaseFragment(){
    private var viewCache:java.util.HashMap<*,*>? = null

    lateinit var mContentView: ViewGroup

    protected lateinit var headerView: ViewGroup

    protected lateinit var progressView: ProgressLayout

    /**
     * Looked up on every read. It throws NullPointerException when the content view or its
     * progress_layout child is missing, so it can only be read once the view exists.
     */
    protected open val progressLayout: ProgressLayout
        get() {
            val contentView = contentView
            val progressLayout = contentView?.findViewById<View>(R.id.progress_layout)
            if (progressLayout != null) {
                return progressLayout as ProgressLayout
            } else {
                throw NullPointerException()
            }
        }

    protected open fun clearCachedViews() {
        if (viewCache!=null){
            viewCache!!.clear()
        }
    }


    override  fun getLayoutId(): Int {
        return R.layout.fragment_base
    }
    protected abstract  fun getContentLayoutId(): Int

    protected open  fun getHeaderLayoutId(): Int {
        return R.layout.base_toolbar
    }

    override  fun onContainerReady(container: ViewGroup?) {
        val headerLayoutId = getHeaderLayoutId()
        // A non-positive id skips the header and leaves headerView unassigned, so
        // disableHeaderOutline and any other headerView access must not run in that case.
        if (headerLayoutId > 0) {
            headerView = (container?.findViewById<View>(R.id.layout_header) as ViewGroup?)!!
            val inflater = LayoutInflater.from(mActivity)
            headerView.addView(inflater.inflate(headerLayoutId, headerView, false))

            disableHeaderOutline()
        }
        mContentView = (container?.findViewById<View>(R.id.content_container) as ViewGroup?)!!
        val contentInflater = LayoutInflater.from(mActivity)
        val contentLayoutId = getContentLayoutId()
        mContentView.addView(contentInflater.inflate(contentLayoutId, mContentView, false))
        // Cached last, after both inflations, so the getter searches the finished view tree.
        progressView = progressLayout
    }

    protected open fun disableHeaderOutline() {
        // setOutlineProvider only exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            headerView.setOutlineProvider(null)
        }
    }

    protected fun showContent() {
        progressView.showContent()
    }

    protected fun showLoading() {
        progressView.showLoading()
    }

    fun showError(errMsg: String) {
        showErrorWithAction(errMsg, View.OnClickListener { initView() })
    }

    protected fun showErrorWithAction(errMsg: String, clickListener: View.OnClickListener) {
        progressView.showError(errMsg, clickListener)
    }

    override  fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    protected fun showLoadingError() {
        val errMsg = getString(R.string.loading_error)
        showError(errMsg)
    }
}
