/*
 * Previews one recorded video, whose path arrives in an intent extra, and lets the user adjust
 * beauty, background music and the two volume levels before saving. The edit setting and the
 * editor are built lazily from that path, and the activity registers itself as the editor's
 * listener under both interfaces it implements. Playback is tracked in editorStatus: onResume
 * starts or resumes playback, and onPause stops it and returns to Idle. Music choices arrive over
 * EventBus, which is registered in onPreInit and unregistered in onRelease. The save callback
 * hands the output path to PublishTaxiuActivity.
 */
package com.garlaren.taxiu.ui.activity.av

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.faceunity.FURenderer
import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.event.MusicItem
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.activity.taxiu.PublishTaxiuActivity
import com.garlaren.taxiu.utils.av.AvConfig
import com.garlaren.taxiu.widget.AvEditGLSurfaceView
import com.qiniu.pili.droid.shortvideo.PLImageView
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting
import com.qiniu.pili.droid.shortvideo.u
import com.qiniu.pili.droid.shortvideo.v

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AvEditActivity : BaseActivity(), v, u {

    companion object {
        /**
         * Opens the editor for a single file; mFilePath later reads the path back from the
         * "filePath" extra.
         */
        fun start(activity: Activity, filePath: String) {
            val intent = Intent(activity, AvEditActivity::class.java)
            intent.putExtra("filePath", filePath)
            activity.startActivity(intent)
        }
    }

    /**
     * Read only when mSetting is first built; getStringExtra yields null if the extra is absent.
     */
    private val mFilePath by lazy { intent.getStringExtra("filePath") }
    /**
     * Built once, pairing the source path with the output path from AvConfig.getEditedPath().
     */
    private val mSetting by lazy {
        PLVideoEditSetting().apply {
            b(mFilePath)
            a(AvConfig.editedPath)
        }
    }
    var seekProgress = 0
    /**
     * Lazy, so findViewById runs on first use and not while the activity is constructed, before
     * any view exists.
     */
    private val mShortVideoEditor by lazy {
        PLShortVideoEditor(findViewById<AvEditGLSurfaceView>(R.id.preview), mSetting).apply {
            a(this@AvEditActivity as v)
            a(this@AvEditActivity as u)
        }
    }

    private val mFURenderer by lazy { FURenderer.a_2(this).a() }
    /**
     * Holds the one highlighted thumbnail, if any; see showPreviewImage.
     */
    var previewImage: PLImageView? = null

    var musicItem: MusicItem? = null
    private var musicPath: String? = null

    val thumbnails = arrayListOf<PLImageView>()
    /**
     * playerListener 用于播放预览
     */
    private val playerListener = EditRenderListener(this)
    val editorListener = TimedRenderListener(this)

    // the editor's parts as the listener classes of this package reach them
    val shortVideoEditor get() = mShortVideoEditor
    val fURenderer get() = mFURenderer
    val activity get() = mActivity

    /**
     * Every listener object keeps a reference back to this activity.
     */
    override fun initListener() {
        findViewById<AvEditGLSurfaceView>(R.id.preview).setOnClickListener(PlayPauseClickListener(this))

        findViewById<LinearLayout>(R.id.ll_beauty).setOnClickListener(BeautyClickListener(this))

        findViewById<LinearLayout>(R.id.ll_tags).setOnClickListener(TagsClickListener(this))

        findViewById<LinearLayout>(R.id.ll_music).setOnClickListener(MusicToggleClickListener(this))

        findViewById<LinearLayout>(R.id.ll_add_music).setOnClickListener(MusicOpenClickListener(this))

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(CloseClickListener(this))

        findViewById<TextView>(R.id.tv_delete_music).setOnClickListener(ResetFilterClickListener(this))

        findViewById<SeekBar>(R.id.seekbar_foreground).setOnSeekBarChangeListener(ForegroundSeekListener(this))

        findViewById<SeekBar>(R.id.seekbar_background).setOnSeekBarChangeListener(BackgroundSeekListener(this))

        findViewById<TextView>(R.id.tv_save_video).setOnClickListener(ComposeVideoClickListener(this))
    }

    override fun getLayoutId() = R.layout.activity_av_edit

    override fun initData(bundle: Bundle?) {
        applyBeauty()
    }

    override fun initView() {
    }

    override fun onPreInit() {
        super.onPreInit()
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }


    /**
     * Delivered only while registered. It stores the item, shows its name, refreshes panel
     * visibility and applies the music path and volumes.
     */
    @Subscribe
    fun onMainEvent(event: MusicItem) {
        musicItem = event
        findViewById<TextView>(R.id.tv_music_name).text = event.musicName
        updateMusicPanel()
        applyVolumes()
    }

    /**
     * Stopping resets the status to Idle, so the next onResume takes togglePlayback's Idle branch
     * and passes playerListener again.
     */
    override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        mShortVideoEditor.b(musicPath)
        togglePlayback()
    }

    override fun b() {
        DialogUtils.dismissLoading()
    }

    override fun O() {
    }

    override fun a(progress: Float) {
    }

    /**
     * 视频合成回调成功
     */
    override fun f(savePath: String) {
        DialogUtils.dismissLoading()
        // Finishes after launching, so going back does not return to this editor.
        PublishTaxiuActivity.launch(mActivity, savePath)
        finish()
    }

    /**
     * Every error code leads to the same message, and the code itself is not shown to the user.
     */
    override fun b(errorCode: Int) {
        DialogUtils.dismissLoading()
        showErrorMessage("保存失败")
    }

 
    /**
     * The add row and the settings row never show together, and neither shows unless ll_music is
     * selected. Example: with no music and ll_music selected, only the add row is visible; with
     * music chosen but ll_music unselected, both rows are gone.
     */
    fun updateMusicPanel() {
        if (musicItem == null) {
            findViewById<LinearLayout>(R.id.ll_music_setting).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_add_music).visibility = if (findViewById<LinearLayout>(R.id.ll_music).isSelected) View.VISIBLE else View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_add_music).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_music_setting).visibility = if (findViewById<LinearLayout>(R.id.ll_music).isSelected) View.VISIBLE else View.GONE
        }
    }

    var editorStatus = PLShortVideoEditorStatus.Idle
    enum class PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    /**
     * From Idle this starts with playerListener; from Paused it resumes; while Playing it changes
     * nothing but still hides the play icon.
     */
    fun togglePlayback() {
        if (editorStatus === PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.b(playerListener)
            editorStatus = PLShortVideoEditorStatus.Playing
        } else if (editorStatus === PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.c()
            editorStatus = PLShortVideoEditorStatus.Playing
        }

        findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
    }

    /**
     * Setting Paused makes the next togglePlayback resume rather than restart.
     */
    fun pausePlayback() {
        mShortVideoEditor.b()
        editorStatus = PLShortVideoEditorStatus.Paused
        findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
    }

    /**
     * Leaves the play icon as it is and only resets the status.
     */
    private fun stopPlayback() {
        mShortVideoEditor.d()
        editorStatus = PLShortVideoEditorStatus.Idle
    }

    private fun applyBeauty() {
        // Passes the current flipped value, which starts as false.
        AvConfig.applyBeauty(mFURenderer, isFlipped)
    }

    var isFlipped = false
    /**
     *  更改水音/原音的音量
     */
    fun applyVolumes() {
        // The music path is null when no item has been chosen.
        mShortVideoEditor.a(musicItem?.musicPath)
        // Seekbar progress divided by 100 gives the level, e.g. 80 gives 0.8f; the foreground
        // value comes first and the background value second.
        mShortVideoEditor.a((findViewById<SeekBar>(R.id.seekbar_foreground)).progress / 100.0f,
                (findViewById<SeekBar>(R.id.seekbar_background)).progress / 100.0f)
    }
    fun releasePreview() {
        // Does nothing when no thumbnail is highlighted; resource 0 removes the border before the
        // reference is dropped.
        previewImage?.let {
            it.setBackgroundResource(0)
            previewImage = null
        }
    }

    fun showPreviewImage(imageView: PLImageView) {
        // Clearing first keeps border_text_view on at most one thumbnail.
        releasePreview()
        previewImage = imageView
        previewImage?.let {
            it.setBackgroundResource(R.drawable.border_text_view)
        }
    }
}
