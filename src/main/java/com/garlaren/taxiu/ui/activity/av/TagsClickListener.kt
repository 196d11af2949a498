/*
 * Opens the sticker popup and handles its picks: tag type -1 removes every sticker, and any other
 * type adds one decoded from an asset file, up to five. Each sticker is a PLImageView passed to
 * the editor and tracked in the activity's thumbnails list. Each also gets a touch listener whose
 * StickerActionListener removes it or previews it.
 */
package com.garlaren.taxiu.ui.activity.av

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.LinearLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.AvEditGLSurfaceView
import com.garlaren.taxiu.widget.StickerTouchListener
import com.garlaren.taxiu.widget.TagsPopup
import com.qiniu.pili.droid.shortvideo.PLImageView
import java.io.IOException

/**
 * 点击贴纸按钮
 */
internal class TagsClickListener(val activity: AvEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val llTags = activity.findViewById<LinearLayout>(R.id.ll_tags)
        llTags.isSelected = true
        val filterPopup = TagsPopup(activity.activity) { tagType, tagFileName ->
            if (tagType == -1) {
                for (imageView in activity.thumbnails) {
                    activity.shortVideoEditor.b(imageView)
                }
                activity.thumbnails.clear()
            } else {
                // With five stickers already tracked, a sixth is refused; removing one drops the
                // count to four and allows another.
                if (activity.thumbnails.size >= 5) {
                    activity.showErrorMessage("最多只能添加5张贴纸哦~")
                } else {
                    val imageView = PLImageView(activity.activity)
                    val preview = activity.findViewById<AvEditGLSurfaceView>(R.id.preview)
                    // The new sticker starts at the preview surface's top-left position.
                    imageView.x = preview.x
                    val preview1 = activity.findViewById<AvEditGLSurfaceView>(R.id.preview)
                    imageView.y = preview1.y
                    var bitmap: Bitmap? = null
                    try {
                        bitmap = activity.assets.open(tagFileName).use { BitmapFactory.decodeStream(it) }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    imageView.setImageBitmap(bitmap)
                    activity.shortVideoEditor.a(imageView)
                    activity.showPreviewImage(imageView)
                    imageView.setOnTouchListener(StickerTouchListener(
                        activity.activity,
                        imageView,
                        StickerActionListener(this)
                    ))
                    // The view is added to the list last, after the editor, preview and touch
                    // listener are set up.
                    activity.thumbnails.add(imageView)
                }
            }
        }
        filterPopup.a(TagsPopupDismissListener(this))
        filterPopup.s()
    }
}
