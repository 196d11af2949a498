/*
 * When clicked, closes the preview screen by finishing the activity held by the wrapped listener.
 */
package com.garlaren.taxiu.ui.activity

import android.view.View

class PreviewBackClickListener(private val listener: PictureAndVideoPreviewActivityInitListener1) : View.OnClickListener {

    override fun onClick(v: View) {
        listener.activity.finish()
    }

}
