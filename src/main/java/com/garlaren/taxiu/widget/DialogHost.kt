/*
 * The update dialog of the version check: tv_update opens the new package's address in the
 * browser; tv_cancel closes the dialog and is hidden when the update is forced (the back key
 * then does nothing either).
 */
package com.garlaren.taxiu.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R

class DialogHost(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_update)
    }

    fun setUpdateInfo(context: Context, appSize: String, appUrl: String, isForceUpgrade: Boolean) {
        findViewById<TextView>(R.id.tv_size).text = appSize
        findViewById<TextView>(R.id.tv_update).setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            if (!isForceUpgrade) dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            visibility = if (isForceUpgrade) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
        setCancelable(!isForceUpgrade)
    }
}
