/*
 * Handles a successful crop for CropActivity. It logs the result URI, then returns the path given
 * at construction, not the URI, through CropActivity.returnPath.
 */
package com.garlaren.taxiu.ui.activity

import android.net.Uri
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.steelkiwi.cropiwa.CropIwaView

class CropSuccessListener2(
    private val activity: CropActivity,
    private val path: String) : CropIwaView.c_2 {

    override fun a(uri: Uri) {
        LogUtils.log("tag", uri.toString())
        CropActivity.returnPath(this.activity, path)
    }

}
