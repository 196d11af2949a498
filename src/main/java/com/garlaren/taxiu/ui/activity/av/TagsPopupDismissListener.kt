/*
 * Popup dismiss callback that clears the tags button's selected state, undoing the selection
 * TagsClickListener sets when it opens the popup.
 */
package com.garlaren.taxiu.ui.activity.av

import android.widget.LinearLayout
import com.garlaren.taxiu.R
import razerdp.basepopup.j

/**
 * 贴纸弹窗关闭时取消按钮选中
 */
class TagsPopupDismissListener internal constructor(
    private val tagsClickListener: TagsClickListener
) : j.b_2() {
    override fun onDismiss() {
        val llTags = tagsClickListener.activity.findViewById<LinearLayout>(R.id.ll_tags)
        llTags.isSelected = false
    }
}
