/*
 * Click handler that finishes the edit activity.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View

/**
 * 关闭编辑页
 */
internal class CloseClickListener(private val activity: AvEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
