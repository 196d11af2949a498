/*
 * Runs on the UI thread and opens the publishing screen with the saved snapshot as its only image.
 */
package com.garlaren.taxiu.ui.activity.av

import com.garlaren.taxiu.ui.activity.taxiu.PublishTaxiuActivity

internal class PublishImageTask(val outer: FrameSnapshotCallback,val imagePath: String):Runnable {

    override fun run() {
        PublishTaxiuActivity.launch(AvShootActivity.getActivity(outer.outer.activity), arrayListOf(imagePath))

    }

}
