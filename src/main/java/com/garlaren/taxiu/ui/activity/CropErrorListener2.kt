/*
 * Reports any crop error on the owning CropActivity as a crop-failure message.
 */
package com.garlaren.taxiu.ui.activity

import com.steelkiwi.cropiwa.CropIwaView

class CropErrorListener2(private val activity: CropActivity): CropIwaView.d_2 {

    override fun onError(e: Throwable) {
        activity.showErrorMessage("裁剪失败")
    }

}
