/*
 * Handles a click on MainActivity's camera entry in two gates, login first and then a permission
 * request that shows a hint. Only the permission callback opens AvShootActivity, and only when
 * every requested permission was granted.
 */
package com.garlaren.taxiu

import android.Manifest
import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.av.AvShootActivity
import com.garlaren.taxiu.utils.PermissionHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Opens the shooting screen once camera, audio and storage permissions are granted.
 */
internal class CameraClickListener(acitivity: MainActivity) : View.OnClickListener{

    private val mainActivity: MainActivity

    init {
        mainActivity = acitivity
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // If login is not satisfied, the click is only tracked and no permission request is made.
        if (!AppSettings.requireLogin()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        PermissionHelper.requestPermissionsWithHint(mainActivity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), "需要开启相机、录音和存储权限才能使用该功能哦~", { isAllPermissionGrant: Boolean ->
            if (isAllPermissionGrant) {
                AvShootActivity.launch(mainActivity)
            }
        })
        // Tracking runs as soon as the request is issued and does not wait for the permission
        // result, so it happens whether or not the grant succeeds.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
