/*
 * Starts runtime permission requests through RxPermissions, which emits one boolean that is true
 * only when every listed permission is granted. PermissionResultConsumer turns that boolean into a
 * callback or a retry/cancel dialog.
 */
package com.garlaren.taxiu.utils

import android.support.v4.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionHelper {
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        callback: (Boolean) -> Unit
    ) {
        // Uses a fixed prompt text as the message of the refusal dialog.
        requestPermissionsWithHint(activity, permissions, "需要开启以下权限才能使用", callback)
    }

    fun requestPermissionsWithHint(
        activity: FragmentActivity,
        permissions: Array<String>,
        hintMsg: String,
        callback: (Boolean) -> Unit
    ) {
        RxPermissions(activity).request(*permissions)
            .subscribe(
                PermissionResultConsumer(
                    callback, activity, hintMsg, permissions
                )
            )
    }
}
