/*
 * Turns one page response into a view update: getTip decides between showing the data and showing
 * a message, and the loading and toast flags choose a dialog or a toast.
 */
package com.garlaren.taxiu.presenter

import android.content.Context
import android.text.TextUtils
import com.garlaren.taxiu.api.ApiSubscriber

class PageSubscriber<T>(private val owner: BasePagePresenter<T>, private val loading: Boolean, private val toast: Boolean, context: Context?) : ApiSubscriber<T>(context) {

    /**
     * A null tip from getTip, or a missing view, falls back to the load-failure text, so only an
     * empty tip lets showData run.
     */
    override fun onSuccess(o: T) {
        //处理页面的提示语
        val tip = owner.view?.getTip(o) ?: "加载失败..."

        //处理更新提示语句
        if (TextUtils.isEmpty(tip)) {

            //刷新数据
            owner.view?.apply { showData(loading, o) }

        } else {

            //是否弹窗提示
            if (toast || loading) {
                owner.view?.apply { showMessage2(loading, tip) }
            } else {
                owner.view?.apply { showToast(tip) }
            }
        }
    }

    override fun onCompleted() {
        super.onCompleted()
        owner.view?.apply { onComplete() }
    }

    override fun onError(e: Throwable?) {
        // The completion path runs first, so the view's onComplete fires before the
        // connection-failure message is shown.
        onCompleted()

        //是否弹窗提示
        if (toast || loading) {
            owner.view?.apply { showMessage2(loading, "连接服务器失败...") }
        } else {
            owner.view?.apply { showToast("连接服务器失败...") }
        }
    }
}
