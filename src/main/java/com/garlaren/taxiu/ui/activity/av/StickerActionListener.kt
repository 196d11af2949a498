/*
 * Touch-action callback for stickers: removal drops the view from the activity's thumbnails list
 * and calls the editor's b() with it, and selection shows it as the preview image.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View
import com.garlaren.taxiu.widget.StickerTouchListener
import com.qiniu.pili.droid.shortvideo.PLImageView

/**
 * 贴纸操作监听（移除/选中）
 */
class StickerActionListener internal constructor(
    private val stickerCallback: TagsClickListener
) : StickerTouchListener.OnStickerActionListener {
    override fun onRemove(imageView: View) {
        // Shrinking thumbnails frees a slot under the five-sticker limit that TagsClickListener
        // checks.
        stickerCallback.activity.thumbnails.remove(imageView)
        stickerCallback.activity.shortVideoEditor.b(imageView as PLImageView)
        // previewImage is cleared only when it is the removed view, so a removed sticker never
        // stays as the preview.
        if (stickerCallback.activity.previewImage == imageView) {
            stickerCallback.activity.previewImage = null
        }
    }

    override fun onSelect(imageView: View) {
        stickerCallback.activity.showPreviewImage(imageView as PLImageView)
    }
}
