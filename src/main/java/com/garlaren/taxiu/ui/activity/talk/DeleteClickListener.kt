/*
 * Opens a confirmation dialog before a talk is deleted. The positive button gets a
 * ConfirmDeleteListener holding this listener and reaches the activity's presenter through it. The
 * negative button gets the shared CancelDeleteListener.
 */
package com.garlaren.taxiu.ui.activity.talk

import android.view.View
import com.garlaren.taxiu.widget.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * activity is public because ConfirmDeleteListener reads it through clickListener.
 */
internal class DeleteClickListener(val activity: TalkDetailActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val builder = ConfirmDialog.Builder(TalkDetailActivity.getActivity(activity))

        builder.setTitle("确认要删除问答内容吗?")
        builder.setMessage("删除后不可恢复，请谨慎操作。")
        builder.setPositiveButton("确认删除", ConfirmDeleteListener(this))
        builder.setNegativeButton("暂不删除", CancelDeleteListener.instance)

        builder.show()
        // The click is tracked here, but deletion happens only later, when the positive button is
        // pressed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
