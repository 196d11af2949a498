/*
 * A FrameLayout that shows either its own children (the content) or one status view: loading,
 * empty or error. Status views are inflated from layout ids on first use and kept, one per id, so a
 * caller can wire the buttons of an empty layout through getEmptyView before it is shown. The error
 * view shows the message in tv_progress_error (or its first TextView) and runs the retry listener
 * when tapped.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.garlaren.taxiu.R

class ProgressLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private var loadingViewRes = R.layout.layout_progress_loading
    private var emptyViewRes = R.layout.empty_base
    private var errorViewRes = R.layout.layout_progress_error
    private val statusViews = HashMap<Int, View>()
    private var state = STATE_CONTENT

    fun setLoadingViewRes(layoutRes: Int) {
        loadingViewRes = layoutRes
    }

    fun setEmptyViewRes(layoutRes: Int) {
        emptyViewRes = layoutRes
    }

    fun setErrorViewRes(layoutRes: Int) {
        errorViewRes = layoutRes
    }

    /**
     * The status view for layoutRes, inflated and added (hidden) on the first call.
     */
    fun getEmptyView(layoutRes: Int): View {
        var view = statusViews[layoutRes]
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutRes, this, false)
            view.visibility = View.GONE
            statusViews[layoutRes] = view
            addView(view)
        }
        return view!!
    }

    fun showContent() {
        state = STATE_CONTENT
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (statusViews.containsValue(child)) View.GONE else View.VISIBLE
        }
    }

    fun showLoading() {
        showStatus(STATE_LOADING, loadingViewRes)
    }

    fun showEmpty() {
        showStatus(STATE_EMPTY, emptyViewRes)
    }

    fun showError(errMsg: String?, listener: View.OnClickListener?) {
        val errorView = showStatus(STATE_ERROR, errorViewRes)
        val msgView = errorView.findViewById<TextView>(R.id.tv_progress_error) ?: findTextView(errorView)
        msgView?.text = errMsg
        errorView.setOnClickListener(listener)
    }

    fun isContent(): Boolean = state == STATE_CONTENT

    fun isLoading(): Boolean = state == STATE_LOADING

    fun isEmpty(): Boolean = state == STATE_EMPTY

    fun isError(): Boolean = state == STATE_ERROR

    private fun showStatus(newState: Int, layoutRes: Int): View {
        state = newState
        val statusView = getEmptyView(layoutRes)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === statusView) View.VISIBLE else View.GONE
        }
        return statusView
    }

    private fun findTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    companion object {
        private const val STATE_CONTENT = 0
        private const val STATE_LOADING = 1
        private const val STATE_EMPTY = 2
        private const val STATE_ERROR = 3
    }
}
