/*
 * Crops the picked cover (coverPath) to the post's cover frame (LayoutSquareListener sets it up once
 * the view is laid out) into savePath; CropSuccessListener uploads the result, CropErrorListener
 * reports a failure. The confirm button stays disabled while a crop runs.
 */
package com.garlaren.taxiu.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.utils.av.AvConfig
import com.steelkiwi.cropiwa.CropIwaView
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig
import java.io.File

class VideoCoverCropActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, videoPath: String?, coverPath: String) {
            activity.startActivity(Intent(activity, VideoCoverCropActivity::class.java)
                    .putExtra("videoPath", videoPath).putExtra("coverPath", coverPath))
        }
    }

    var videoPath: String? = null
    /**
     * Empty when the "coverPath" extra is missing.
     */
    var coverPath: String = ""
    /**
     * Because the path is lazy, the timestamp is fixed at first read, so every crop started from
     * this screen writes the same file.
     */
    val savePath: String by lazy { "${AvConfig.pictureDir}cover_${System.currentTimeMillis()}.png" }

    override fun getLayoutId() = R.layout.activity_video_cover_crop

    override fun initData(bundle: Bundle?) {
        videoPath = intent.getStringExtra("videoPath")
        coverPath = intent.getStringExtra("coverPath") ?: ""
    }

    override fun initView() {
        // Frame setup waits for a global layout pass, because before layout the crop view has no
        // measured size.
        findViewById<CropIwaView>(R.id.crop_image_view).viewTreeObserver.addOnGlobalLayoutListener(LayoutSquareListener(this))
    }

    override fun initListener() {
        val cropView = findViewById<CropIwaView>(R.id.crop_image_view)
        cropView.setCropSaveCompleteListener(CropSuccessListener(this))
        cropView.setErrorListener(CropErrorListener(this))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The button is disabled before cropping so a second tap can't start another crop on
            // the same file.
            it.isEnabled = false
            // CropIwa writes the cropped image to savePath and reports to CropSuccessListener on
            // success or CropErrorListener on failure.
            cropView.crop(CropIwaSaveConfig.Builder(Uri.fromFile(File(savePath))).build())
        }
    }
}
