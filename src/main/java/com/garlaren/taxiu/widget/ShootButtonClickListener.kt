package com.garlaren.taxiu.widget

import android.view.View
import com.garlaren.taxiu.widget.camera.CameraManager

/**
 * On every click, starts the camera preview using the context, surface holder and preview callback
 * taken from the controller.
 */
class ShootButtonClickListener(private val controller: VideoShootController) : View.OnClickListener {
    override fun onClick(view: View?) {
        CameraManager.getInstance().startPreview(controller.context, controller.surfaceView.holder, controller.previewCallback)
    }
}
