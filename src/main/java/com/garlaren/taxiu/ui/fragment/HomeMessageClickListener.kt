/*
 * Click handler that opens the message screen from the home fragment, going ahead only when
 * AppSettings.requireLogin returns true.
 */
package com.garlaren.taxiu.ui.fragment

import android.content.Intent
import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.message.MessageActivity

class HomeMessageClickListener(
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!AppSettings.requireLogin()) return
        val intent = Intent()
        // The fragment's current notice value is passed under the NOTICE_FLAG extra.
        intent.putExtra("NOTICE_FLAG", fragment.notice)
        intent.setClass(fragment.context, MessageActivity::class.java)
        fragment.context.startActivity(intent)
    }
}
