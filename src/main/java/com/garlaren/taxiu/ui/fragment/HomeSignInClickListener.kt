/*
 * Click handler that opens the sign-in screen through the home fragment's context, and does
 * nothing unless AppSettings.requireLogin returns true.
 */
package com.garlaren.taxiu.ui.fragment

import android.content.Intent
import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.SignInActivity

class HomeSignInClickListener(
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!AppSettings.requireLogin()) return
        val intent = Intent()
        intent.setClass(fragment.context, SignInActivity::class.java)
        fragment.context.startActivity(intent)
    }
}
