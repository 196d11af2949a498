/*
 * Key listener for the compose loading dialog: the back key dismisses the loading dialog and calls
 * the editor's a(), and all other keys are left alone.
 */
package com.garlaren.taxiu.ui.activity.av

import android.content.DialogInterface
import android.view.KeyEvent
import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils

/**
 * 合成进度对话框返回键监听：取消合成
 */
internal class BackKeyListener(
    private val composeListener: ComposeVideoClickListener
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUtils.dismissLoading()
            composeListener.activity.shortVideoEditor.a()
            // Returning true consumes the back key, so the dialog's own back handling does not
            // also run.
            return true
        }
        // Returning false lets the dialog handle every other key normally.
        return false
    }
}
