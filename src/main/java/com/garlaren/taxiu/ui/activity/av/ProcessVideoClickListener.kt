/*
 * Click handler that shows a processing dialog, then calls the recorder's a() with the shoot
 * activity itself as the callback.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View
import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils

/**
 * 点击“处理”按钮触发视频处理
 * AvShootActivity 自身作为 v 回调传入
 */
internal class ProcessVideoClickListener(private val activity: AvShootActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtils.showLoading(activity.activity, "处理视频中...")
        // The cast throws ClassCastException at runtime if the activity does not implement v.
        activity.recorder.a(activity as com.qiniu.pili.droid.shortvideo.v)
    }
}
