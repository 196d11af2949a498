/*
 * Unpacks a two-payload ClassRoomResult for a Wechat share on ClassRoomPresenter's view. data
 * carries a String and data2 a WechatBean.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.ClassRoomResult
import com.garlaren.taxiu.bean.WechatBean

class WechatDetailSubscriber(private val presenter: ClassRoomPresenter, context: Context, showProgress: Boolean) : ApiSubscriber<ClassRoomResult<WechatBean>>(context, showProgress) {

    override fun onSuccess(result: ClassRoomResult<WechatBean>) {
        if (result.code == 0) {
            // Each slot is cast to its own type, so the server must put the String in data and the
            // WechatBean in data2, or the cast throws.
            presenter.view?.showWechatShare(result.data as String, result.data2 as WechatBean)
        } else {
            presenter.view?.onEnterError(result.msg)
        }
    }

}
