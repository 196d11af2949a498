/*
 * On click, resets the comment list of the callback's host dialog and loads it again.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class ReloadOnClickListener(private val owner: CommentLoadCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.host.resetAndLoad()
    }
}
