/*
 * Starts the presenter's loginWithQQ flow on click; with a null presenter the click has no effect.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View

class LoginOneKeyClickListener internal constructor(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val presenter = activity.presenter
        presenter?.loginWithQQ()
    }
}
