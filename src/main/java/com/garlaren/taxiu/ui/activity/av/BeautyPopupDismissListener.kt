/*
 * Popup dismiss callback that clears the beauty button's selected state, undoing the selection
 * BeautyClickListener sets when it opens the popup.
 */
package com.garlaren.taxiu.ui.activity.av

import android.widget.LinearLayout
import com.garlaren.taxiu.R
import razerdp.basepopup.j

/**
 * 美颜弹窗关闭时取消美颜按钮选中
 */
class BeautyPopupDismissListener internal constructor(
    private val beautyListener: BeautyClickListener
) : j.b_2() {
    override fun onDismiss() {
        val llBeauty = beautyListener.activity.findViewById<LinearLayout>(R.id.ll_beauty)
        llBeauty.isSelected = false
    }
}
