/*
 * On click, broadcasts a CloseMessageEvent on the default EventBus and then finishes the given
 * MessageActivity.
 */
package com.garlaren.taxiu.ui.activity.message

import android.view.View
import com.garlaren.taxiu.event.CloseMessageEvent
import org.greenrobot.eventbus.EventBus

internal class CloseClickListener(private val activity: MessageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(CloseMessageEvent())
        activity.finish()
    }
}
