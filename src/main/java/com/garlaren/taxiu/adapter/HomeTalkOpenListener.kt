/*
 * Opens the talk index screen from the home list; adapter.context must be an Activity for the
 * cast.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.ui.activity.talk.TalkIndexActivity

class HomeTalkOpenListener(val adapter: HomeAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        TalkIndexActivity.launch(adapter.context as Activity);
    }
}
