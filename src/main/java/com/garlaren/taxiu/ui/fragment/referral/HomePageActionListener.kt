/*
 * Handles a click on the home page. Nothing happens unless AppSettings.requireLogin() passes; then
 * IS_BLACK == 1 reloads through the presenter's toggleBlacklist, and any other value calls loadUserInfo.
 */
package com.garlaren.taxiu.ui.fragment.referral

import android.view.View
import com.garlaren.taxiu.bean.UserBean
import com.garlaren.taxiu.platform.global.AppSettings

class HomePageActionListener(private val fragment: HomePageFragment, private val bean: UserBean) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!AppSettings.requireLogin()) return

        if (bean.IS_BLACK == 1) {
            fragment.presenter3?.toggleBlacklist(fragment.mOtherUserId)
        } else fragment.loadUserInfo(fragment.mOtherUserId)
    }
}
