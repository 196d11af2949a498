/*
 * Retry action for a failed load: resets the host dialog's comment list and loads it again.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class ReloadOnErrorClickListener(private val owner: CommentLoadCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.host.resetAndLoad()
    }
}
