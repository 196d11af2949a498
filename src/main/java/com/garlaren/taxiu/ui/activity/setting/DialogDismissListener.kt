/*
 * Stateless click handler for platform dialogs: any button closes the dialog, and the click is
 * then reported to Sensors Data with the button index.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object DialogDismissListener : DialogInterface.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
