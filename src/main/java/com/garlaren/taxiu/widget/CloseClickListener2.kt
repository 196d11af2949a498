/*
 * Forwards every click to g() of the given EffectPopup.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class CloseClickListener2(val popup: EffectPopup) : View.OnClickListener {

    override fun onClick(p0: View?) {
        popup.g()
    }
}
