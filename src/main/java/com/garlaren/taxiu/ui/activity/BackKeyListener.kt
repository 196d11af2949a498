/*
 * Consumes Back key events, both down and up, on a dialog so Back cannot close it; all other keys
 * pass through.
 */
package com.garlaren.taxiu.ui.activity

import android.content.DialogInterface
import android.view.KeyEvent

internal object BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return event.keyCode == KeyEvent.KEYCODE_BACK
    }
}
