/*
 * An ImageView that can swap any image it is given for another drawable, taken from the first
 * AvImageView styled attribute. setDark records the mode and sends the last image given through
 * the overridden setImageDrawable again. That override shows the dark drawable while dark mode is
 * on.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import com.garlaren.taxiu.R

class AvImageView : ImageView {

    private var mDarkImage: Drawable? = null
    private var mIsDark: Boolean = false
    private var mImage: Drawable? = null

    constructor(context: Context) : super(context) {
        readStyleAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readStyleAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readStyleAttributes(context, attrs)
    }

    private fun readStyleAttributes(context: Context, attrs: AttributeSet?) {
        // With no XML attributes no dark drawable is loaded, so dark mode then shows no image.
        if (attrs == null) {
            return
        }
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AvImageView)
        try {
            mDarkImage = attributes.getDrawable(0)
        } finally {
            attributes.recycle()
        }
    }

    fun setDark(isDark: Boolean) {
        mIsDark = isDark
        // Passing the last image given back through the override makes it pick the image for the
        // new mode.
        setImageDrawable(mImage)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        mImage = drawable
        if (mIsDark) {
            super.setImageDrawable(mDarkImage)
        } else {
            super.setImageDrawable(drawable)
        }
    }
}
