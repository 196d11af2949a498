/*
 * Receives the single grant result of a permission request. When granted it calls the callback
 * with true. When refused it shows hintMsg in a dialog: the retry button repeats the request using
 * these same public fields, and the cancel button reports false.
 */
package com.garlaren.taxiu.utils

import android.support.v4.app.FragmentActivity
import android.support.v7.app.AlertDialog
import io.reactivex.functions.Consumer

internal class PermissionResultConsumer(
    val callback: (Boolean) -> Unit,
    val activity: FragmentActivity,
    val hintMsg: String,
    val permissions: Array<String>
) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        if (granted) {
            callback(true)
        } else {
            AlertDialog.Builder(activity)
                .setMessage(hintMsg)
                .setPositiveButton("重试", RetryClickListener(this))
                .setNegativeButton("取消", CancelClickListener(this))
                .show()
        }
    }
}
