/*
 * On click, asks the sign-in presenter to load the score. If the presenter is null, nothing
 * happens.
 */
package com.garlaren.taxiu.ui.activity

import android.view.View

class SignInClickListener(private val activity: SignInActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        SignInActivity.getPresenter(activity)?.loadSignInScore()
    }

}
