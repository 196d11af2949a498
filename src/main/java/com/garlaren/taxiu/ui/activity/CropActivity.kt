/*
 * Lets the user crop an image file through an oval frame at a 1:1 ratio and returns the saved
 * PNG's path. start launches it with the source path. initData sets up the overlay and loads the
 * image. The save menu item crops into avatar.png in app storage. When the save completes,
 * finishWithResult sets RESULT_OK with that path and closes the screen. The url and name extras it
 * returns are always empty.
 */
package com.garlaren.taxiu.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils
import com.garlaren.jumpbox.jumpboxlibrary.utils.ValidateUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.platform.global.GlobalApplication
import com.garlaren.taxiu.ui.BaseUIActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.steelkiwi.cropiwa.AspectRatio
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig
import com.steelkiwi.cropiwa.shape.CropIwaOvalShape
import kotlinx.android.synthetic.main.activity_crop.*
import java.io.File

class CropActivity : BaseUIActivity() {


    /**
     * Read on first access, in initData, from the "path" extra that start puts in.
     */
    private val mPath by lazy {
        intent.getStringExtra("path")
    }

    companion object {
        fun start(act: Activity, path: String) {
            val intent = Intent(act, CropActivity::class.java)
            intent.putExtra("path", path)
            // The caller must match request code 2 in onActivityResult to read the returned "path"
            // extra.
            act.startActivityForResult(intent, 2)
        }

        fun returnPath(activity: CropActivity, path: String) = activity.finishWithPath(path)

    }

    private fun finishWithPath(path: String) {
        finishWithResult("", "", path)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.save_photo_menu, menu)
        return true
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_save) {
            val path = ValidateUtils.getStoragePath(GlobalApplication.applicationDelegate) + "/avatar.png"
            val saveFile = File(path)
            // An old avatar.png is deleted first, so any file found at this path afterwards comes
            // from this crop.
            if (saveFile.exists()) {
                saveFile.delete()
            }
            crop_image_view.crop(CropIwaSaveConfig.Builder(Uri.fromFile(saveFile))
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .setQuality(100)
                    .build())
            // The listeners are set just after crop() is started. The completion listener always
            // returns the fixed avatar.png path and ignores the uri it receives.
            crop_image_view.setCropSaveCompleteListener { finishWithPath(path) }
            crop_image_view.setErrorListener { Toast.makeText(this@CropActivity, "加载错误", Toast.LENGTH_SHORT).show() }
            // Analytics tracking runs on both branches before each return.
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        }

        val b = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return b
    }


    fun finishWithResult(url: String, name: String, path: String) {
        try {
            val intent = Intent()
            intent.putExtra("url", url)
            intent.putExtra("name", name)
            intent.putExtra("path", path)
            // If anything here throws, the stack trace is printed and the activity stays open.
            // DialogUtils.dismiss runs in either case.
            setResult(Activity.RESULT_OK, intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            DialogUtils.dismiss()
        }
    }

    override fun getContentLayoutId() = R.layout.activity_crop

    override fun onPreInit() {
    }

    override fun initView() {
    }

    override fun getTitleText() = "裁剪"

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
        val configBuilder = crop_image_view.configureOverlay()
        val cropOvalShape = CropIwaOvalShape(crop_image_view.configureOverlay())
        configBuilder.setCropShape(cropOvalShape)
        configBuilder.a(false)
        // With the oval shape and an equal-sided ratio, the crop frame is a circle.
        configBuilder.setAspectRatio(AspectRatio(1, 1))
        configBuilder.a()
        // The image is loaded only after the overlay has been configured.
        crop_image_view.setImageUri(Uri.fromFile(File(mPath)))

    }

    override fun initListener() {
    }

    override fun onRelease() {
    }
}
