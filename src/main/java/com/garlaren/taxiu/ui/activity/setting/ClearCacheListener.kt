/*
 * Confirm action of the clear-cache dialog on the settings screen: it clears the app cache, shows
 * the new cache size and closes the dialog.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.CacheUtils
import com.garlaren.taxiu.widget.ConfirmDialog

internal class ClearCacheListener(private val activity: SettingActivity) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {

        CacheUtils.clearCache(activity.applicationContext)
        // A failure while reading or showing the new size is only printed, so the dialog still
        // closes.
        try {
            activity.findViewById<TextView>(R.id.tv_cache).text = CacheUtils.getCacheSize(activity.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        builder.dialog.dismiss()
    }
}
