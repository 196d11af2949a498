/*
 * Loads the images of an HTML text shown in a TextView: each <img> gets an empty drawable at
 * once, filled and sized to the view's width when the picture arrives, and the text is redrawn.
 */
package com.garlaren.taxiu.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.garlaren.taxiu.image.ImageLoader

class HtmlImageGetter(private val context: Context, private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = LevelListDrawable()
        ImageLoader.loadDrawable(context, source, object : ImageLoader.DrawableCallback {
            override fun onDrawableLoaded(drawable: Drawable) {
                val width = if (textView.width > 0) textView.width else drawable.intrinsicWidth
                val height = if (drawable.intrinsicWidth > 0) drawable.intrinsicHeight * width / drawable.intrinsicWidth else drawable.intrinsicHeight
                holder.addLevel(1, 1, drawable)
                holder.setBounds(0, 0, width, height)
                holder.level = 1
                textView.text = textView.text
            }
        })
        return holder
    }
}
