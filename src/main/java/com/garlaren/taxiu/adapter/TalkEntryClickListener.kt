/*
 * Opens the talk index screen from the home list; the adapter's context must be an Activity.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.ui.activity.talk.TalkIndexActivity

internal class TalkEntryClickListener(private val adapter: HomeAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        TalkIndexActivity.launch(adapter.context as Activity)
    }
}
