/*
 * Receives one page of comments for a CommentListDialog. Both outcomes first stop the swipe
 * layout's load-more indicator. showProgress decides how failures appear: on the progress layout
 * with a retry button when true, or as a toast when false. On success the dialog's page counter
 * goes up by one before the comments are shown.
 */
package com.garlaren.taxiu.widget

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout.SwipeToLoadLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.TaxiuCommentResultBean
import com.garlaren.taxiu.platform.global.GlobalApplication

internal class CommentLoadCallback(internal val host: CommentListDialog, val showProgress: Boolean) :
        ApiSubscriber<TaxiuCommentResultBean>() {
    override fun onError(e: Throwable?) {
        val swipeToLoadLayout =
                host.contentView.findViewById<SwipeToLoadLayout>(R.id.swipe_load_layout)
        swipeToLoadLayout.setLoadingMore(false)

        if (showProgress){
            // Uses the loading_error string, and the retry listener resets the dialog and loads it
            // again.
            findProgressLayout().showError(host.context.resources.getString(R.string.loading_error),ReloadOnErrorClickListener(this))
        }else{
            ToastHelper.get().showToast(GlobalApplication.getContext(),host.context.resources.getString(R.string.loading_error))
        }
    }

    override fun onSuccess(result: TaxiuCommentResultBean) {
        val swipeToLoadLayout = host.contentView.findViewById<SwipeToLoadLayout>(R.id.swipe_load_layout)
        swipeToLoadLayout.setLoadingMore(false)
        if (result.code == 0) {
            // The page advances only on code 0, so a response with any other code leaves the page
            // counter unchanged.
            host.currentPage = host.currentPage + 1
            host.bindComments(result)

            if (showProgress){
                // Null or empty data shows the empty state. showComments has already received the
                // result in either case.
                if (result.data == null || result.data.isEmpty()) {
                    findProgressLayout().showEmpty()
                } else {
                    findProgressLayout().showContent()
                }
            }
        } else {
            if (showProgress){
                findProgressLayout().showError(result.msg,ReloadOnClickListener(this))
            }else{
                ToastHelper.get().showToast(GlobalApplication.getContext(),result.msg)
            }
        }
    }

    /**
     * Looks up the ProgressLayout in the dialog's content view on every call instead of keeping a
     * reference.
     */
    private fun findProgressLayout() = host.contentView.findViewById<ProgressLayout>(R.id.progress_layout)
}
