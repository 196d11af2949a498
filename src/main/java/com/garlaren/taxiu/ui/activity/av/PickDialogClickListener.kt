/*
 * Each click builds a fresh PublishDialog whose answers go to a new MediaPickListener bound to the
 * same activity.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View
import com.garlaren.taxiu.widget.PublishDialog

class PickDialogClickListener(
    private val activity: AvShootActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        PublishDialog(AvShootActivity.getActivity(activity), MediaPickListener(activity)).show()
    }
}
