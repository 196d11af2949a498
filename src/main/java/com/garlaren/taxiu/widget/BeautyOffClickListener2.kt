/*
 * Handles a tap on the beauty-off button by setting the popup flag to false and re-marking both
 * buttons from that flag. It then sends false to beautyCallback.
 */
package com.garlaren.taxiu.widget

import android.view.View
import android.widget.TextView

internal class BeautyOffClickListener2(
        val beautyPopup: BeautyPopup,
        val onView: TextView,
        val offView: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        beautyPopup.setBeautyOn(false)
        onView.isSelected = beautyPopup.isBeautyOn()
        offView.isSelected = !beautyPopup.isBeautyOn()
        beautyPopup.beautyCallback.invoke(false)
    }
}
