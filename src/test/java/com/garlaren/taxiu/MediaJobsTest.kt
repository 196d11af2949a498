package com.garlaren.taxiu

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.support.v7.widget.RecyclerView
import android.view.View
import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.widget.EditText
import com.garlaren.taxiu.bean.PictureBean
import com.garlaren.taxiu.ui.activity.PhotoSelectActivity
import com.garlaren.taxiu.ui.activity.av.AvEditActivity
import com.garlaren.taxiu.ui.activity.av.AvShootActivity
import com.garlaren.taxiu.ui.activity.taxiu.PublishTaxiuActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.shadows.ShadowCamera
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    @get:Rule val app = AppRule()

    /** The device's media store as the picture picker reads it: pictures with their folder names. */
    class MediaStoreStandIn : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
            pictures.filter { args == null || it.second == args[0] }.forEach { cursor.addRow(arrayOf(it.first, it.second)) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object { val pictures = ArrayList<Pair<String, String>>() }
    }

    private fun picture(name: String, folder: String): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.writeBytes(byteArrayOf(1, 2, 3))
        MediaStoreStandIn.pictures.add(file.absolutePath to folder)
        return file.absolutePath
    }

    private fun cell(activity: Activity, position: Int): View {
        val grid = activity.findViewById<RecyclerView>(R.id.rv_photos)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        return grid.findViewHolderForAdapterPosition(position).itemView
    }

    @Before fun deviceWithCameras() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
    }

    /** The shooting screen, as MainActivity's camera button (CameraClickListener) opens it once permissions are granted. */
    private fun shootingScreen(): Activity {
        val shoot = app.start(AvShootActivity::class.java)
        app.waitFor("the recorder to be ready") { if (shoot.findViewById<View>(R.id.iv_record).isEnabled) Unit else null }
        return shoot
    }

    @Test fun shootEditAndPublishAVideoPost() {
        app.login()
        val shoot = shootingScreen()
        app.click(shoot, R.id.iv_record)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        app.click(shoot, R.id.iv_record)
        app.waitForText(shoot, "4s")
        app.click(shoot, R.id.ll_finish)

        val edit = app.next(shoot)
        assertTrue(edit is AvEditActivity)
        app.click(edit, R.id.tv_save_video)
        val publish = app.next(edit)
        assertTrue(publish is PublishTaxiuActivity)
        publish.findViewById<EditText>(R.id.et_content).setText("我家狗狗的第一支视频")
        app.click(publish, R.id.tv_publish)
        app.waitFor("the post to be published") { if (publish.isFinishing) Unit else null }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
    }

    @Test fun finishingWithNothingRecordedSaysSo() {
        val shoot = shootingScreen()
        app.click(shoot, R.id.ll_finish)
        app.waitFor("the join to fail") { if (ShadowToast.getTextOfLatestToast() == "拼接视频失败") Unit else null }
    }

    @Test fun pickPicturesFromTheDevice() {
        MediaStoreStandIn.pictures.clear()
        val cat = picture("cat.jpg", "Camera")
        picture("dog.jpg", "Camera")
        val shot = picture("shot.png", "Screenshots")
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")

        val picker = app.start(PhotoSelectActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), PhotoSelectActivity::class.java).putExtra("maxSize", 2))
        app.click(picker, R.id.tv_selected)
        assertEquals("您还没有选择图片", ShadowToast.getTextOfLatestToast())

        // cell 0 is the camera; the pictures follow
        cell(picker, 1).performClick()
        cell(picker, 3).performClick()
        cell(picker, 2).performClick()
        app.waitForText(picker, "确认(2/2)")
        app.click(picker, R.id.tv_selected)

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        @Suppress("UNCHECKED_CAST")
        val chosen = shadowOf(picker).resultIntent.getSerializableExtra("pictureList") as List<PictureBean>
        assertEquals(listOf(cat, shot), chosen.map { it.path })
    }
}
