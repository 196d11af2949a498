/*
 * Key listener for a dialog: the back key passes downloadTask to a_2.b.b, calls c() on the result
 * and dismisses the dialog. It returns true for every key, so the dialog consumes all key presses.
 */
package com.garlaren.taxiu.ui.fragment.classroom

import android.content.DialogInterface
import android.view.KeyEvent
import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils
import zlc.season.rxdownload3.core.h

internal class DownloadCancelKeyListener(private val downloadTask: h) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            zlc.season.rxdownload3.a_2.b.b(downloadTask)
                    .c()
            DialogUtils.dismiss()
        }
        return true
    }
}
