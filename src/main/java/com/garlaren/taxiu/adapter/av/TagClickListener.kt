/*
 * Passes the tapped position and tag string to the adapter's onTagsClick, with no selection check.
 */
package com.garlaren.taxiu.adapter.av

import android.view.View

internal class TagClickListener(
        private val adapter: TagsAdapter, private val position: Int, private val tag: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onTagsClick(position, tag)
    }
}
