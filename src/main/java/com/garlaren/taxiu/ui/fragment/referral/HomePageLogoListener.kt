/*
 * Opens the user's LOGO in PictureLookActivity as a one-item list, built by joining the fixed
 * image host prefix to the LOGO path.
 */
package com.garlaren.taxiu.ui.fragment.referral

import android.view.View
import com.garlaren.taxiu.bean.UserBean
import com.garlaren.taxiu.ui.activity.PictureLookActivity

class HomePageLogoListener(private val fragment: HomePageFragment, private val bean: UserBean) : View.OnClickListener {

    override fun onClick(view: View) {
        PictureLookActivity.launch(fragment.mActivity, arrayListOf("https://pic.app.example" + bean.LOGO))
    }
}
