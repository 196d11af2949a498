/*
 * Covers the media flows: shooting, editing and publishing a video, picking a local video to trim
 * and cover, cropping a new avatar, and the picture picker. MediaStoreStandIn answers the pickers'
 * queries from two companion lists. Tests fill those lists and register the provider under the
 * "media" authority with Robolectric.setupContentProvider. The lists are static and outlive a
 * test, so each test that fills one clears it first. deviceWithCameras runs before every test,
 * granting camera, audio and storage permissions and registering a back and a front camera.
 */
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
import android.widget.ImageView
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.garlaren.taxiu.ui.activity.VideoTrimmerActivity
import com.garlaren.taxiu.ui.activity.CropActivity
import com.garlaren.taxiu.platform.global.AppSettings
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import com.garlaren.taxiu.bean.PictureBean
import com.garlaren.taxiu.ui.activity.PhotoSelectActivity
import com.garlaren.taxiu.ui.activity.av.AvEditActivity
import com.garlaren.taxiu.ui.activity.av.AvMusicActivity
import org.robolectric.shadows.ShadowMediaPlayer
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

    /** The device's media store as the pickers read it: pictures with their folder names, videos with their lengths. */
    class MediaStoreStandIn : ContentProvider() {
        override fun onCreate() = true
        // A uri with a "video" path segment gets the video columns. Each row holds the path, the
        // length, a zero date, and the file's name as the display name. Every other uri is
        // answered as an image query.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            if (uri.pathSegments.contains("video")) return MatrixCursor(arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DISPLAY_NAME)).apply { videos.forEach { addRow(arrayOf(it.first, it.second, "0", File(it.first).name)) } }
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
            // Only args[0] is used, compared with the folder name. A folder query returns that
            // folder's pictures, and a query without args returns all of them; in
            // pickPicturesFromTheDevice that is three.
            pictures.filter { args == null || it.second == args[0] }.forEach { cursor.addRow(arrayOf(it.first, it.second)) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        // Holds (path, folder) and (path, length in milliseconds) pairs. Because they live in the
        // companion, every provider instance and every test in the run share them.
        companion object { val pictures = ArrayList<Pair<String, String>>(); val videos = ArrayList<Pair<String, Long>>() }
    }

    /**
     * Writes a three-byte file into the cache dir so that a real file backs the path. It then
     * records the path under the folder and returns it, to be compared later with the picker's
     * result.
     */
    private fun picture(name: String, folder: String): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.writeBytes(byteArrayOf(1, 2, 3))
        MediaStoreStandIn.pictures.add(file.absolutePath to folder)
        return file.absolutePath
    }

    private fun cell(activity: Activity, position: Int, list: Int = R.id.rv_photos): View {
        val grid = activity.findViewById<RecyclerView>(list)
        // Measuring exactly at 1080 by 4000 and laying out makes the RecyclerView bind the rows
        // that fit. Without a layout, findViewHolderForAdapterPosition returns null for every
        // position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        return grid.findViewHolderForAdapterPosition(position).itemView
    }

    /** Taps the folder button showing [shown] and picks [folder] from the sheet it opens. */
    private fun folder(picker: Activity, shown: String, folder: String) {
        app.tap(picker, shown)
        // The folder sheet is the newest dialog. It is laid out before the tap so its rows are in
        // place to be found.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        app.layout(sheet)
        app.tap(sheet, folder)
    }

    @Before fun deviceWithCameras() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        // Camera 0 keeps CameraInfo's default facing, which is back, and camera 1 faces front, so
        // both facings exist.
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
    }

    /** The shooting screen, as MainActivity's camera button (CameraClickListener) opens it for a logged-in user once permissions are granted. */
    private fun shootingScreen(): Activity {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.iv_camera)
        val shoot = app.next(main)
        assertTrue(shoot is AvShootActivity)
        // Clicks on record are only sent once the button is enabled, which the test takes as the
        // recorder being ready.
        app.waitFor("the recorder to be ready") { if (shoot.findViewById<View>(R.id.iv_record).isEnabled) Unit else null }
        return shoot
    }

    @Test fun shootEditAndPublishAVideoPost() {
        val shoot = shootingScreen()
        app.click(shoot, R.id.iv_record)
        // Advancing the main looper's clock by four seconds between the two record clicks gives a
        // take of four seconds, shown as "4s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        app.click(shoot, R.id.iv_record)
        app.waitForText(shoot, "4s")
        app.click(shoot, R.id.ll_finish)

        val edit = app.next(shoot)
        assertTrue(edit is AvEditActivity)
        // the music button opens the picker; an online track is downloaded from the backend, played, then used
        app.click(edit, R.id.ll_music)
        app.click(edit, R.id.ll_add_music)
        val music = app.next(edit)
        assertTrue(music is AvMusicActivity)
        app.waitForText(music, "轻快")
        // Every MediaPlayer the shadow creates now reports a 30000 ms track with no preparation
        // delay, so the downloaded track can play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30000, 0) }
        cell(music, 0, R.id.recycler_view).performClick()
        // The use button on row 0 becomes visible only once the track is downloaded and playing.
        // cell lays the list out again on each poll, so the row's view holder stays current.
        val use = app.waitFor("the track to be downloaded and played") {
            cell(music, 0, R.id.recycler_view).findViewById<View>(R.id.tv_use_this_music).takeIf { it.visibility == View.VISIBLE } }
        use.performClick()
        // Using a track finishes the picker at once. The editor then shows the track's name
        // followed by the suffix.
        assertTrue(music.isFinishing)
        app.waitForText(edit, "轻快-Taxiu")

        app.click(edit, R.id.tv_save_video)
        val publish = app.next(edit)
        assertTrue(publish is PublishTaxiuActivity)
        publish.findViewById<EditText>(R.id.et_content).setText("我家狗狗的第一支视频")
        app.click(publish, R.id.tv_publish)
        app.waitFor("the post to be published") { if (publish.isFinishing) Unit else null }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
    }

    @Test fun pickTrimEditCoverAndPublishALocalVideo() {
        val context = RuntimeEnvironment.getApplication()
        // The file holds three bytes. Its 20000 ms length comes from the provider row and the
        // retriever metadata, not from the file itself.
        val source = File(context.cacheDir, "walk.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }.absolutePath
        MediaStoreStandIn.videos.clear()
        MediaStoreStandIn.videos.add(source to 20000L)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        // The shadow retriever reports only the metadata registered for a path, so the length is
        // added here for the screens that read it.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")

        val shoot = shootingScreen()
        app.click(shoot, R.id.tv_from_local)
        // The local button opens a dialog of choices; tapping the video entry opens the video
        // picker.
        app.tap(ShadowDialog.getLatestDialog().window!!.decorView, "视频")
        val select = app.next(shoot)
        // The provider's 20000 ms appears as 00:20, which shows the picker read the row.
        app.waitForText(select, "00:20")
        cell(select, 0, R.id.recycler_view).performClick()
        // longer than 15 s: trimmed first
        val trimmer = app.next(select)
        assertTrue(trimmer is VideoTrimmerActivity)
        app.click(trimmer, R.id.tv_confirm)
        val edit = app.next(trimmer)
        assertTrue(edit is AvEditActivity)
        app.click(edit, R.id.tv_save_video)
        val publish = app.next(edit)

        // the edited video's frames, one a second, to pick the cover from
        val video = publish.intent.getStringExtra("videoPath")
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "14000")
        // addFrame takes time in microseconds. i * 1000000 therefore puts frames at 0 to 14 s, one
        // for each second of the 14000 ms video.
        for (i in 0..14) ShadowMediaMetadataRetriever.addFrame(context, Uri.parse(video), i * 1000_000L, Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888))
        app.click(publish, R.id.tv_cover)
        val cover = app.next(publish)
        // waitFor returns the drawable once a frame is set on the cover view; until then the null
        // keeps it polling.
        app.waitFor("the first frame as the cover") { (cover.findViewById<ImageView>(R.id.iv_cover)).drawable }
        app.click(cover, R.id.tv_confirm)
        val crop = app.next(cover)
        app.click(crop, R.id.tv_confirm)
        app.waitFor("the cropped cover to be uploaded") { if (crop.isFinishing) Unit else null }

        publish.findViewById<EditText>(R.id.et_content).setText("散步")
        app.click(publish, R.id.tv_publish)
        app.waitFor("the post to be published") { if (publish.isFinishing) Unit else null }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
    }

    @Test fun cropANewAvatarForMyProfile() {
        MediaStoreStandIn.pictures.clear()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "me.png")
        // A real 80 by 60 PNG is written here, unlike the three-byte files elsewhere, so that the
        // crop screen gets an image it can decode.
        photo.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaStoreStandIn.pictures.add(photo.absolutePath to "Camera")
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        app.login()
        // The logo before the change is kept so the last check can require a saved logo that is
        // both non-empty and different.
        val before = AppSettings.getUserInfo().LOGO

        // the mine tab's header opens the profile, whose avatar picks a picture and crops it
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_mine)
        app.waitForText(main, "小明")
        app.click(main, R.id.rl_header)
        val info = app.next(main)
        app.waitForText(info, "爱宠人士")
        app.click(info, R.id.civ_avatar)
        val picker = app.next(info)
        // Cell 0 is the camera tile, so cell 1 is the only picture.
        cell(picker, 1).performClick()
        app.click(picker, R.id.tv_selected)
        // receiveResult calls the profile screen's onActivityResult with the picker's result code
        // and intent. In response, that screen starts the crop screen.
        shadowOf(info).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val crop = app.next(info)
        assertTrue(crop is CropActivity)
        // Saving is a toolbar menu item, so it is clicked through the shadow's clickMenuItem.
        shadowOf(crop).clickMenuItem(R.id.action_save)
        app.waitFor("the cropped avatar") { if (crop.isFinishing) Unit else null }
        // The crop result is passed back the same way, and that starts the avatar upload.
        shadowOf(info).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        val uploading = ShadowDialog.getLatestDialog()
        // The newest dialog here is the upload's. The roles of null and Unit are swapped, so the
        // wait ends once the dialog is no longer showing.
        app.waitFor("the avatar to be uploaded") { if (uploading.isShowing) null else Unit }
        app.click(info, R.id.btn_save)
        app.waitFor("the profile to be saved") { if (ShadowToast.getTextOfLatestToast() == "保存成功") Unit else null }
        assertTrue(AppSettings.getUserInfo().LOGO.let { !it.isNullOrEmpty() && it != before })
    }

    @Test fun finishingWithNothingRecordedSaysSo() {
        val shoot = shootingScreen()
        app.click(shoot, R.id.ll_finish)
        // Finishing with no recorded take still tries to join the takes, and the failure shows as
        // a toast.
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
        // Confirming with nothing chosen gives a toast instead of a result.
        assertEquals("您还没有选择图片", ShadowToast.getTextOfLatestToast())

        // the folder button opens the folder sheet; a folder shows only its pictures
        folder(picker, "所有照片", "Screenshots")
        // Screenshots holds one picture, so with the camera tile the adapter has 2 items. All
        // pictures gives 3 + 1 = 4.
        app.waitFor("the folder's one picture") { if (picker.findViewById<RecyclerView>(R.id.rv_photos).adapter.itemCount == 2) Unit else null }
        folder(picker, "Screenshots", "所有照片")
        app.waitFor("all pictures") { if (picker.findViewById<RecyclerView>(R.id.rv_photos).adapter.itemCount == 4) Unit else null }
        // cell 0 is the camera; the pictures follow
        cell(picker, 1).performClick()
        cell(picker, 3).performClick()
        // Cells 1, 2 and 3 hold cat, dog and shot in the provider's order. Cat and shot are picked
        // first, so the dog tap hits the cap of two and the label reads 2/2.
        cell(picker, 2).performClick()
        app.waitForText(picker, "确认(2/2)")
        app.click(picker, R.id.tv_preview)
        // The preview screen started from the picker opens on the first of the two picks.
        app.waitForText(app.next(picker), "1/2")
        // Confirming the picker sets the result that the shadow then holds.
        app.click(picker, R.id.tv_selected)

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        @Suppress("UNCHECKED_CAST")
        val chosen = shadowOf(picker).resultIntent.getSerializableExtra("pictureList") as List<PictureBean>
        assertEquals(listOf(cat, shot), chosen.map { it.path })
    }
}
