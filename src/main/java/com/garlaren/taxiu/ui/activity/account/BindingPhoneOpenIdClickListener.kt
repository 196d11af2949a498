/*
 * Binds the activity's stored login type, openId, logo and nickname through the presenter without
 * reading any field; a null presenter makes the click do nothing.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View

class BindingPhoneOpenIdClickListener internal constructor(private val activity: BindingPhoneActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val presenter = activity.presenter
        presenter?.bindOpenId(activity.loginType, activity.openId, activity.logo, activity.nickname)
    }
}
