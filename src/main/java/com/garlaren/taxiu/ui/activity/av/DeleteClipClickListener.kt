/*
 * Calls the recorder's b() and shows a failure message only when that returns false; a true result
 * does nothing here.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View

internal class DeleteClipClickListener(val activity: AvShootActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        if (!AvShootActivity.getRecorder(activity).b()) {
            activity.showErrorMessage("回删视频段失败")
        }
    }

}
