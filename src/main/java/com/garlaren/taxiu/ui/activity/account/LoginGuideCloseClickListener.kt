/*
 * Closes the login guide screen by finishing its activity when the view is clicked.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View

/**
 * 关闭
 */
class LoginGuideCloseClickListener internal constructor(private val activity: LoginGuideActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
