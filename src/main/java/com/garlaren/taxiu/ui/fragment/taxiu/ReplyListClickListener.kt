/*
 * Click handler for the reply list screen that opens a reply dialog whose submitted text goes
 * through ReplyListSubmitListener.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import android.view.View
import com.garlaren.taxiu.widget.ReplyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ReplyListClickListener(val fragment: TaxiuReplyListFragment) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The dialog lives in the fragment's child fragment manager, tagged with the fragment's
        // class name.
        ReplyDialog("慷慨秀一句", ReplyListSubmitListener(this)).show(fragment.childFragmentManager, TaxiuReplyListFragment::class.java.name)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
