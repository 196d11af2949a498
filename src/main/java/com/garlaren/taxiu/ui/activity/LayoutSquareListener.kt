/*
 * Runs once, after the first layout of VideoCoverCropActivity's crop view. It makes the view
 * square and sizes the crop frame so its height is 0.56 of its width. Then it loads the image at
 * the activity's coverPath.
 */
package com.garlaren.taxiu.ui.activity

import android.net.Uri
import android.view.ViewTreeObserver
import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.taxiu.R
import com.steelkiwi.cropiwa.AspectRatio
import com.steelkiwi.cropiwa.CropIwaView
import java.io.File

class LayoutSquareListener internal constructor(private val activity: VideoCoverCropActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val cropView = activity.findViewById<CropIwaView>(R.id.crop_image_view)
        // Removed at once, because setting layoutParams below triggers another layout, which would
        // otherwise call this again.
        cropView.viewTreeObserver.removeGlobalOnLayoutListener(this)
        val lp = cropView.layoutParams
        lp.width = cropView.measuredWidth
        lp.height = lp.width
        cropView.layoutParams = lp
        // 裁剪框需要设置padding
        val padding = DensityUtils.dp2px(activity.mActivity, 30f)
        // Example: a 1080 px wide view with 90 px of padding gives len 990, so the ratio is built
        // from 990 and 554.4.
        val len = lp.width - padding
        // 设置裁剪框
        val cropConfig = cropView.configureOverlay()
        cropConfig.a(false)
        val width = DensityUtils.px2dp(activity.mActivity, len.toFloat())
        // Both sides pass through the same px2dp conversion, so the ratio stays near 0.56 at any
        // density.
        val height = DensityUtils.px2dp(activity.mActivity, len * 0.56f)
        cropConfig.setAspectRatio(AspectRatio(width, height))
        cropConfig.a()
        // 加载图片
        val path = activity.coverPath
        cropView.setImageUri(Uri.fromFile(File(path)))
    }

}
