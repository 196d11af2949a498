/*
 * Starts composing on click: it stops preview and playback, calls the renderer's b() under the
 * activity's lock, shows a loading dialog wired to BackKeyListener, then passes editorListener to
 * the editor's a().
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View
import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils

/**
 * 点击“合成”：释放预览，启动合成流程
 */
internal class ComposeVideoClickListener(val activity: AvEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.releasePreview()
        activity.pausePlayback()
        // Holding the activity's monitor keeps this call from overlapping other code that
        // synchronizes on the same activity.
        synchronized(activity) {
            activity.fURenderer.b()
        }
        DialogUtils.showLoading(activity.activity, "视频合成中")
        // This listener is passed in so BackKeyListener can reach the activity through it.
        DialogUtils.setOnKeyListener(BackKeyListener(this))
        activity.shortVideoEditor.a(activity.editorListener)
    }
}
