/*
 * Thread that opens the camera through CameraManager, handing it the controller, away from the
 * calling thread.
 */
package com.garlaren.taxiu.widget

import com.garlaren.taxiu.widget.camera.CameraManager

class CameraStartThread(private val controller: VideoShootController) : Thread() {
    override fun run() {
        CameraManager.getInstance().openCamera(controller)
    }
}
