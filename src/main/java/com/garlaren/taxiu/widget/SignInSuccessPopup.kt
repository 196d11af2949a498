/*
 * Popup for a successful claim that shows the awarded score. f returns the view inflated from the
 * sign-in layout, h returns rl_content, and b and p return null.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.garlaren.taxiu.R
import razerdp.basepopup.j

/**
 * 领取成功
 */
class SignInSuccessPopup(context: Context?) : j(context) {
    /**
     * Formats the score into the take_it_score string and returns this popup so calls can chain;
     * for example, 20 replaces the format's placeholder.
     */
    fun setScore(score: Int): SignInSuccessPopup {
        (findViewById(R.id.tv_score) as TextView).text =
            String.format(context.resources.getString(R.string.take_it_score), score)
        return this
    }

    override fun f(): View {
        return createPopupById(R.layout.layout_sign_in_success)
    }

    override fun h(): View {
        return findViewById(R.id.rl_content)
    }

    override fun b(): View? {
        return null
    }

    override fun p(): Animation? {
        return null
    }
}
