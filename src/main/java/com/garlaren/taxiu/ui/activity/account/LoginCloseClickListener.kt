/*
 * Closes the login screen by finishing its activity on click.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View

class LoginCloseClickListener internal constructor(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
