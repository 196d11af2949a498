/*
 * Passes the host activity to the presenter's startAuthorize on click; with a null presenter the
 * click is ignored.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View

class LoginQqClickListener internal constructor(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val presenter = activity.presenter
        presenter?.startAuthorize(activity.mActivity)
    }
}
