/*
 * Popup that reports the outcome of a help action, with the hint text chosen once from isSuccess.
 * f returns the view inflated from the hint layout, h returns the tv_close view, and b and p
 * return null.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.garlaren.taxiu.R
import razerdp.basepopup.j

//分享免费领取商品
class HelpHintPopup (
    context: Context,
    isSuccess : Boolean
) : j(context) {
    init {
        (findViewById(R.id.tv_help_hint) as TextView).text =
            if (isSuccess) "您已经帮好友助力成功！" else "该设备已下载过示例应用无法助力"
    }

    override fun f(): View {
        return createPopupById(R.layout.layout_share_free_product_hint)
    }

    override fun h(): View {
       return findViewById(R.id.tv_close)
    }

    override fun b(): View? {
       return null
    }

    override fun p(): Animation? {
        return null
    }
}
