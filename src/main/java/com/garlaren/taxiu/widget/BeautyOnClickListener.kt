/*
 * Handles a tap on the beauty-on button by setting the popup flag to true and re-marking both
 * buttons from that flag. It then sends true to beautyCallback.
 */
package com.garlaren.taxiu.widget

import android.view.View
import android.widget.TextView

internal class BeautyOnClickListener(
        val beautyPopup: BeautyPopup,
        val onView: TextView,
        val offView: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        beautyPopup.setBeautyOn(true)
        onView.isSelected = beautyPopup.isBeautyOn()
        offView.isSelected = !beautyPopup.isBeautyOn()
        beautyPopup.beautyCallback.invoke(true)
    }
}
