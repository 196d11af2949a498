/*
 * The confirm button of VideoCoverActivity: saves the picked frame (CoverSaveOnSubscribe) and hands
 * its path to CoverCropCallback, which opens the crop screen. Without a picked frame it says so.
 */
package com.garlaren.taxiu.ui.activity

import android.view.View
import com.garlaren.taxiu.api.SchedulerTransformers
import rx.Observable

class VideoCoverListener(val activity: VideoCoverActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bitmap = activity.adapter.getSelectedBitmap()
        if (bitmap == null) {
            activity.showErrorMessage("请选择封面")
            return
        }
        Observable.create(CoverSaveOnSubscribe(bitmap)).compose(SchedulerTransformers.applySchedulers())
                .subscribe(CoverCropCallback(this, activity.mActivity, true))
    }
}
