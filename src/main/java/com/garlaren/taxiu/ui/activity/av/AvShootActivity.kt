/*
 * Runs a camera screen with two tabs: segmented video shooting on the first and photo mode on the
 * second. It is built on the Qiniu short-video recorder and a FaceUnity renderer. initRecorder
 * builds a fresh preview view and all camera, microphone, encoding and record settings from the
 * selected ratio entry and durationScale, and it runs again whenever the ratio button cycles. The
 * recorder's listener overrides switch to the UI thread to update the record button, the
 * elapsed-time label, recordedSections and the progressList stack. Controls stay disabled from
 * initRecorder and onResume until U() turns them back on. Picked photos, or a file path reported
 * through f(), are passed on to PublishTaxiuActivity.
 */
package com.garlaren.taxiu.ui.activity.av

import android.app.Activity
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.faceunity.FURenderer
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CommonTab
import com.garlaren.taxiu.bean.PictureBean
import com.garlaren.taxiu.bean.av.RatioInfo
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.activity.taxiu.PublishTaxiuActivity
import com.garlaren.taxiu.utils.av.AvConfig
import com.garlaren.taxiu.utils.av.RatioConstants
import com.garlaren.taxiu.widget.AvImageView
import com.garlaren.taxiu.widget.FocusIndicator
import com.garlaren.taxiu.widget.SectionProgressBar
import com.garlaren.taxiu.widget.SquareGLSurfaceView
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting
import com.qiniu.pili.droid.shortvideo.PLCameraPreviewListener
import com.qiniu.pili.droid.shortvideo.PLCameraSetting
import com.qiniu.pili.droid.shortvideo.PLFocusListener
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting
import com.qiniu.pili.droid.shortvideo.PLRecordSetting
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener

import java.io.IOException
import java.util.ArrayList
import java.util.Stack

/**
 * The screen registers itself as both the record-state listener and the focus listener in
 * initRecorder, so the overrides below receive the recorder's callbacks. It also implements the
 * save listener; the overrides with one-letter names implement these interfaces.
 */
class AvShootActivity : BaseActivity(),
        PLRecordStateListener,
        PLFocusListener,
        PLVideoSaveListener {
    private lateinit var mGestureDetector: GestureDetector
    private var mMusicPlayer: MediaPlayer? = null
    private var mEffectItem: com.faceunity.a.a_2? = null
    /**
     * Delay in milliseconds between reposts of updateTask while music is playing.
     */
    private val mProgressUpdateInternal = 50L
    private var mMainHandler: Handler? = null

    /**
     * Set from the sectionCount passed to the section increase and decrease callbacks. The
     * feedback button reads it to pick the last section.
     */
    private var recordedSections = 0 // 已录制的片段数量
    /**
     * Stamped with the wall-clock time each time the record button is toggled on the capture tab.
     */
    private var lastProgressMs = 0L
    /**
     * Flipped by the record button on the capture tab, and mirrored into the button's activated
     * state.
     */
    private var onPause4Finish = false
    /**
     * Multiplier applied to the 15000 ms recording cap and to the 3000 ms minimum before
     * finishing. With a scale of 2.0, these become 30000 ms and 6000 ms.
     */
    private var durationScale = RatioConstants.DURATION_SCALES[2]

    private var cameraFacing = 1 // 摄像头是否前置，默认前置
    /**
     * Camera orientation value from AvConfig.getCameraOrientation for the current facing. It is
     * passed to the renderer when that is first built and again after each camera switch.
     */
    private var mInputProp = 0
    private var isFlashOpen = false // 闪光灯是否开启

    private var focusIndicatorX = 0
    private var focusIndicatorY = 0
    internal var ratioIndex = 0
    internal var lastFrame: ByteArray? = null
    private lateinit var mCameraSetting: PLCameraSetting // 相机设置
    private lateinit var mMicrophoneSetting: PLMicrophoneSetting // 音频设置
    private lateinit var mVideoEncodeSetting: PLVideoEncodeSetting // 视频编码设置
    private lateinit var mAudioEncodeSetting: PLAudioEncodeSetting // 音频编码设置
    private lateinit var mRecordSetting: PLRecordSetting // 录制设置
    private lateinit var preview: SquareGLSurfaceView
    /**
     * Reposts itself every mProgressUpdateInternal ms (ProgressUpdater). The chain ends once
     * stopMusic nulls the player and clears the handler's queue.
     */
    internal var updateTask: Runnable = ProgressUpdater(this)
    private val mShortVideoRecorder by lazy { PLShortVideoRecorder() } // 短视频录制实例
    /**
     * Built lazily on first access, so the builder receives whatever mInputProp holds at that
     * moment. In switchCamera, mInputProp is updated before the first access.
     */
    private val mFURenderer by lazy { FURenderer.Builder(this).a(mInputProp).a() } // 美颜
    private var allowTouch = true // 是否允许可以点击
    private var pendingSectionIndex = -1 // 标识准备删除录制片段的索引，-1表示无效

    /**
     * Holds the total video duration at the end of each recorded section. It is pushed when a
     * section is added and popped when one is removed, so its top is the current end of the last
     * section.
     */
    private val progressList: Stack<Long> = Stack()

    override fun getLayoutId(): Int {
        return R.layout.activity_av_shoot
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {

        // Tab 0 is video shooting and tab 1 is photo mode; isCaptureTab and TabSelectListener
        // depend on this order.
        val mTabEntities = ArrayList<CustomTabEntity>()
        mTabEntities.add(CommonTab("拍摄"))
        mTabEntities.add(CommonTab("拍照"))
        findViewById<CommonTabLayout>(R.id.tab_layout).setTabData(mTabEntities)
        initRecorder()
    }

    override fun initListener() {
        findViewById<AvImageView>(R.id.aiv_close).setOnClickListener { finish() }
        findViewById<AvImageView>(R.id.aiv_ratio).setOnClickListener {
            // Cycles through the ratio entries and wraps to the start. With three entries the
            // index goes 0, 1, 2, 0, and each step rebuilds the recorder through applyRatio.
            ratioIndex = (ratioIndex + 1) % ratioList.size
            applyRatio()
        }
        findViewById<AvImageView>(R.id.aiv_switch).setOnClickListener { switchCamera() }
        findViewById<AvImageView>(R.id.aiv_light).setOnClickListener { toggleTorch() }
        findViewById<LinearLayout>(R.id.ll_tags).setOnClickListener { it.isSelected = !it.isSelected }
        findViewById<LinearLayout>(R.id.ll_beauty).setOnClickListener(BeautyToggleClickListener(this))
        findViewById<LinearLayout>(R.id.ll_filter).setOnClickListener(FilterPickClickListener(this))
        // The video tab begins or ends a section; the photo tab takes a picture.
        findViewById<ImageView>(R.id.iv_record).setOnClickListener(RecordClickListener(this))
        findViewById<LinearLayout>(R.id.ll_feedback).setOnClickListener(DeleteClipClickListener(this))
        findViewById<LinearLayout>(R.id.ll_finish).setOnClickListener(ProcessVideoClickListener(this))
        findViewById<CommonTabLayout>(R.id.tab_layout).setOnTabSelectListener(TabSelectListener())
        findViewById<TextView>(R.id.tv_from_local).setOnClickListener(PickDialogClickListener(this))
    }

    //本地图片选取回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with request code 955 is handled. The "pictureList" extra is
        // read as a list of PictureBean and reduced to file paths for the publish screen.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                955 -> {
                    val selectList = data?.getSerializableExtra("pictureList") as List<PictureBean>
                    val paths: MutableList<String> = arrayListOf()
                    for (i in selectList.indices) {
                        paths.add(selectList[i].path)
                    }
                    PublishTaxiuActivity.launch(mActivity, ArrayList(paths))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The translucent status bar flag needs API 19. It is added before super.onCreate, so it
        // is already on the window when the base class runs.
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy on the lazily built recorder; applyRatio makes the same
        // call before rebuilding.
        mShortVideoRecorder.c()
    }

    override fun onError(errCode: Int) {
        LogUtils.d("tag", "onError")
        runOnUiThread { }
    }

    override fun onPause() {
        // Music is stopped and the record button deactivated before the recorder's f() is called.
        super.onPause()
        stopMusic()
        setRecordActivated(false)
        mShortVideoRecorder.f()
    }

    override fun onResume() {
        super.onResume()
        startMusic()
        // The record button stays disabled after resuming until U() enables it again on the UI
        // thread.
        findViewById<ImageView>(R.id.iv_record).isEnabled = false
        mShortVideoRecorder.g()
    }

    override fun a(value: Boolean) {}

    override fun b(value: Boolean) {

    }

    override fun a(progress: Float) {}

    override fun Q() {
    }

    override fun L() {

    }

    override fun W() {
    }

    /**
     * M, P, fa and b(Int) clear the record button's activated state on the UI thread, while V sets
     * it; V and M also start and pause the progress bar and swap the controls (StartRecordingTask,
     * PauseRecordingTask), fa and b(Int) say what went wrong.
     */
    override fun M() {
        LogUtils.d("tag", "onRecordStopped")
        runOnUiThread {
            setRecordActivated(false)
        }
        runOnUiThread(PauseRecordingTask(this))
    }

    override fun P() {
        LogUtils.d("tag", "onRecordCompleted")
        runOnUiThread {
            setRecordActivated(false)
        }
    }

    /**
     * Re-enables the ratio button and the tab bar that initRecorder disabled. The record button
     * that onResume disabled is enabled through runOnUiThread.
     */
    override fun U() {
        LogUtils.d("tag", "onReady")
        runOnUiThread(Runnable {
            findViewById<AvImageView>(R.id.aiv_ratio).isEnabled = true
            findViewById<CommonTabLayout>(R.id.tab_layout).isEnabled = true
            findViewById<ImageView>(R.id.iv_record).isEnabled = true
        })
    }

    override fun fa() {
        runOnUiThread(object : Runnable {
            override fun run() {
                setRecordActivated(false)
            }
        })
        runOnUiThread(TooShortToast(this))
    }

    override fun V() {
        LogUtils.d("tag", "onRecordStarted")
        runOnUiThread(object : Runnable {
            override fun run() {
                setRecordActivated(true)
            }
        })
        runOnUiThread(StartRecordingTask(this))
    }

    private fun isCaptureTab(): Boolean {
        return findViewById<CommonTabLayout>(R.id.tab_layout).currentTab == 0
    }

    /**
     * Any previous player is stopped first. A new one is only created when an effect item is set
     * and its c() returns 11.
     */
    fun startMusic() {
        stopMusic()
        if (mEffectItem != null && mEffectItem!!.c() == 11) {
            mMusicPlayer = MediaPlayer()
            mMainHandler = Handler(Looper.getMainLooper())
            try {
                val afd = assets
                        .openFd("douyin.mp3")
                // An asset descriptor can point into a larger packed file, so the start offset and
                // length are passed to limit the player to this one entry.
                mMusicPlayer?.setDataSource(afd.fileDescriptor, afd
                        .startOffset, afd.length)
                afd.close()
                mMusicPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                // Preparation is asynchronous; PreparedListener starts playback and begins the
                // updateTask loop once the player is ready.
                mMusicPlayer?.prepareAsync()
                mMusicPlayer?.setOnBufferingUpdateListener { _, _ -> }
                mMusicPlayer?.setOnPreparedListener(PreparedListener())
            } catch (e: IOException) {
                e.printStackTrace()
                // On failure the player reference is dropped, so updateTask and stopMusic find no
                // player.
                mMusicPlayer = null
            }
        }
    }

    fun stopMusic() {
        // Runs only while a player exists. It stops the player if it is playing, then releases and
        // drops the player and removes every pending post on the handler, including updateTask.
        if (mMusicPlayer != null) {
            if (mMusicPlayer!!.isPlaying) {
                mMusicPlayer!!.stop()
            }
            mMusicPlayer!!.release()
            mMusicPlayer = null
            mMainHandler?.removeCallbacksAndMessages(null)
        }
    }

    fun switchCamera() {
        mShortVideoRecorder.h()

        // Flips between 1 (front, the default) and 0 (back). The new orientation and facing are
        // then passed to the renderer, and any focus indicator is cancelled.
        cameraFacing = if (cameraFacing == 1) 0 else 1
        mInputProp = AvConfig.getCameraOrientation(cameraFacing)
        Log.d("mInputProp", "" + mInputProp)
        mFURenderer.b(mInputProp)
        mFURenderer.a(cameraFacing)
        findViewById<FocusIndicator>(R.id.focus_indicator).focusCancel()
    }

    fun toggleTorch() {
        isFlashOpen = !isFlashOpen
        mShortVideoRecorder.b(isFlashOpen)
        findViewById<AvImageView>(R.id.aiv_light).isActivated = isFlashOpen
    }

    /**
     * The preview is hidden, then onPause is called directly to stop music and deactivate
     * recording. The recorder's c() follows, as in onDestroy, then initRecorder rebuilds the
     * preview and settings for the new ratio, and onResume runs again.
     */
    private fun applyRatio() {
        val ratioInfo = currentRatioInfo()
        findViewById<AvImageView>(R.id.aiv_ratio).setImageResource(ratioInfo.res)
        preview.setPreviewRatio(ratioInfo.radioValue)
        preview.visibility = View.GONE
        onPause()
        mShortVideoRecorder.c()

        initRecorder()
        onResume()
    }

    private fun currentRatioInfo(): RatioInfo {
        return ratioList[ratioIndex]
    }

    private fun updateRecordIcon(sectionCount: Int) {
        // Shows the plain record drawable only when no section exists, and the capture icon once
        // at least one section has been recorded.
        findViewById<ImageView>(R.id.iv_record).setImageResource(if (sectionCount == 0) R.drawable.btn_record else R.mipmap.av_capture)
    }

    private fun setRecordActivated(activated: Boolean) {
        findViewById<ImageView>(R.id.iv_record).isActivated = activated
    }

    override fun f(filePath: String) {
        runOnUiThread(OpenEditTask(this, filePath))
    }

    override fun b() {
        runOnUiThread { }
    }

    override fun b(error: Int) {
        runOnUiThread {
            setRecordActivated(false)
        }
        runOnUiThread(ConcatFailedTask(this))
    }

    override fun b(sectionDurationMs: Long, videoDurationMs: Long, sectionCount: Int) {
        LogUtils.d("tag", "onSectionRecording:$sectionDurationMs,$videoDurationMs,$sectionCount")
        runOnUiThread {
            // For 2500 ms, 2.5 >= 1, so integer division gives "2s". For 800 ms, 0.8 < 1, so
            // "0.8s" is shown. Below one second a fraction is shown; above it, whole seconds
            // rounded down.
            findViewById<TextView>(R.id.tv_record_time).text = if (videoDurationMs / 1000.0 >= 1) "" + (videoDurationMs / 1000) + "s" else "${videoDurationMs / 1000.0}s"
            // Uses the stored recordedSections rather than this callback's sectionCount, so the
            // count is the one from the last increase or decrease callback.
            updateFinishState(recordedSections, videoDurationMs)
        }
    }

    override fun c(sectionDurationMs: Long, videoDurationMs: Long, sectionCount: Int) {
        LogUtils.d("tag", "onSectionDecreased")
        runOnUiThread {
            findViewById<TextView>(R.id.tv_record_time).text = if (videoDurationMs / 1000.0 >= 1) "" + (videoDurationMs / 1000) + "s" else "${(videoDurationMs / 1000.0)}s"
            recordedSections = sectionCount
            updateRecordIcon(sectionCount)
            // The pop is guarded, so a decrease callback with an empty stack leaves it empty
            // instead of throwing EmptyStackException.
            if (progressList.isNotEmpty()) {
                progressList.pop()
            }
            updateFinishState(sectionCount, videoDurationMs)
        }
    }

    override fun a(sectionDurationMs: Long, videoDurationMs: Long, sectionCount: Int) {
        LogUtils.d("tag", "onSectionIncreased")
        runOnUiThread {
            findViewById<TextView>(R.id.tv_record_time).text = if (videoDurationMs / 1000.0 >= 1) "" + (videoDurationMs / 1000) + "s" else "${videoDurationMs / 1000.0}s"
            // Records the total duration at the end of the new section, so the stack holds one
            // entry per section.
            progressList.push(videoDurationMs)
            recordedSections = sectionCount
            updateRecordIcon(sectionCount)
            updateFinishState(sectionCount, videoDurationMs)
        }
    }


    private fun updateFinishState(currentSectionCount: Int, totalDuration: Long) {
        // With no sections, applyVisibility shows every control except feedback, finish and the
        // time label. Here 0 is View.VISIBLE and 8 is View.GONE.
        if (currentSectionCount == 0) {
            applyVisibility(0, 0, 0, 8, 8, 8, 0, 0, 0, 0)
        }
        // Finish is enabled once the total reaches 3000 ms times durationScale. With a scale of
        // 1.0, 2999 ms keeps it disabled and 3000 ms enables it.
        findViewById<LinearLayout>(R.id.ll_finish).isEnabled = totalDuration >= 3000.0 * durationScale
    }


    private fun applyVisibility(ll_tags: Int, ll_beauty: Int, ll_filter: Int, ll_feedback: Int, ll_finish: Int, tv_record_time: Int, aiv_close: Int, aiv_switch: Int, aiv_ratio: Int, tab_layout: Int) {
        findViewById<LinearLayout>(R.id.ll_tags).visibility = ll_tags
        findViewById<LinearLayout>(R.id.ll_beauty).visibility = ll_beauty
        findViewById<LinearLayout>(R.id.ll_filter).visibility = ll_filter
        findViewById<LinearLayout>(R.id.ll_feedback).visibility = ll_feedback
        findViewById<LinearLayout>(R.id.ll_finish).visibility = ll_finish
        findViewById<TextView>(R.id.tv_record_time).visibility = tv_record_time
        findViewById<AvImageView>(R.id.aiv_close).visibility = aiv_close
        findViewById<AvImageView>(R.id.aiv_switch).visibility = aiv_switch
        findViewById<AvImageView>(R.id.aiv_ratio).visibility = aiv_ratio
        findViewById<CommonTabLayout>(R.id.tab_layout).visibility = tab_layout
        // tv_from_local takes the same visibility value as tab_layout, so the local-picker text
        // shows and hides with the tab bar.
        findViewById<TextView>(R.id.tv_from_local).visibility = tab_layout
    }

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, AvShootActivity::class.java)
            activity.startActivity(intent)
        }

        // the screen's state as the listener classes of this package reach it
        @JvmStatic fun getActivity(a: AvShootActivity) = a.mActivity
        @JvmStatic fun getRecorder(a: AvShootActivity) = a.mShortVideoRecorder
        @JvmStatic fun getFilterRenderer(a: AvShootActivity) = a.mFURenderer
        @JvmStatic fun getLastFrame(a: AvShootActivity) = a.lastFrame
        @JvmStatic fun setLastFrame(a: AvShootActivity, frame: ByteArray?) { a.lastFrame = frame }
        @JvmStatic fun getMusicPlayer(a: AvShootActivity) = a.mMusicPlayer
        @JvmStatic fun getMainHandler(a: AvShootActivity) = a.mMainHandler
        @JvmStatic fun getProgressIntervalMs(a: AvShootActivity) = a.mProgressUpdateInternal
        @JvmStatic fun getGestureDetector(a: AvShootActivity) = a.mGestureDetector
        @JvmStatic fun getTimeStack(a: AvShootActivity) = a.progressList
        @JvmStatic fun getLastProgressMs(a: AvShootActivity) = a.lastProgressMs
        @JvmStatic fun setRecordStartTime(a: AvShootActivity, ms: Long) { a.lastProgressMs = ms }
        @JvmStatic fun isReady(a: AvShootActivity) = a.onPause4Finish
        @JvmStatic fun setRecording(a: AvShootActivity, recording: Boolean) { a.onPause4Finish = recording }
        @JvmStatic fun setRecordActivated(a: AvShootActivity, activated: Boolean) { a.onPause4Finish = activated; a.setRecordActivated(activated) }
        @JvmStatic fun isTabAtCapture(a: AvShootActivity) = a.isCaptureTab()
        @JvmStatic fun getCurrentRatio(a: AvShootActivity) = a.currentRatioInfo()
        @JvmStatic fun getRatioIndex(a: AvShootActivity) = a.ratioIndex
        @JvmStatic fun setRatioIndex(a: AvShootActivity, index: Int) { a.ratioIndex = index }
        @JvmStatic fun refreshRatio(a: AvShootActivity) = a.applyRatio()
        @JvmStatic fun setFocusX(a: AvShootActivity, x: Int) { a.focusIndicatorX = x }
        @JvmStatic fun setFocusY(a: AvShootActivity, y: Int) { a.focusIndicatorY = y }
        @JvmStatic fun isTorchOn(a: AvShootActivity) = a.isFlashOpen
        @JvmStatic fun setTorchOn(a: AvShootActivity, on: Boolean) { a.isFlashOpen = on }
        @JvmStatic fun isAllowTouch(a: AvShootActivity) = a.allowTouch
        @JvmStatic fun setBeautyEnabled(a: AvShootActivity, enabled: Boolean) { a.allowTouch = enabled }
        @JvmStatic fun getPendingIndex(a: AvShootActivity) = a.pendingSectionIndex
        @JvmStatic fun setFilterIndex(a: AvShootActivity, index: Int) { a.pendingSectionIndex = index }
        @JvmStatic fun setFilterInfo(a: AvShootActivity, info: com.faceunity.a.a_2?) { a.mEffectItem = info }
        @JvmStatic fun setSegmentDuration(a: AvShootActivity, sectionCount: Int, durationMs: Long) = a.updateFinishState(sectionCount, durationMs)
        @JvmStatic fun setControlsVisibility(a: AvShootActivity, llTags: Int, llBeauty: Int, llFilter: Int, llFeedback: Int, llFinish: Int,
                                             tvRecordTime: Int, aivClose: Int, aivSwitch: Int, aivRatio: Int, tabLayout: Int) =
                a.applyVisibility(llTags, llBeauty, llFilter, llFeedback, llFinish, tvRecordTime, aivClose, aivSwitch, aivRatio, tabLayout)
    }

    val recorder get() = mShortVideoRecorder
    val activity get() = mActivity

    private inner class PreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer?) {
            // Playback starts from the player field, and the first updateTask is posted right
            // away; it then reposts itself.
            mMusicPlayer?.start()
            mMainHandler?.post(updateTask)
        }
    }

    //摄像头等初始化
    private fun initRecorder() {
        // The ratio button and tabs stay disabled while the recorder is rebuilt, until U()
        // re-enables them.
        findViewById<AvImageView>(R.id.aiv_ratio).isEnabled = false
        findViewById<CommonTabLayout>(R.id.tab_layout).isEnabled = false
        val ratioInfo = currentRatioInfo()
        findViewById<AvImageView>(R.id.aiv_ratio).setImageResource(ratioInfo.res)

        // The container is emptied before the new SquareGLSurfaceView is added, so repeated calls
        // from applyRatio never stack up previews.
        findViewById<FrameLayout>(R.id.fl_preview_container).removeAllViews()
        preview = SquareGLSurfaceView(mActivity)
        findViewById<FrameLayout>(R.id.fl_preview_container).addView(preview)
        preview.setPreviewRatio(ratioInfo.radioValue)

        mShortVideoRecorder.a(this as PLRecordStateListener)
        mShortVideoRecorder.a(this as PLFocusListener)

        mCameraSetting = PLCameraSetting()
        // A cameraFacing of 0 selects the back camera; any other value selects the front camera.
        mCameraSetting.a(if (cameraFacing == 0)
            PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
        else
            PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)
        mCameraSetting.b(AvConfig.previewSizeLevel)
        mCameraSetting.b(currentRatioInfo().previewRatio)

        mMicrophoneSetting = PLMicrophoneSetting()
        // AvConfig.version chooses the capture channels: mono when it is 1, stereo otherwise. The
        // audio encode setting receives the same version value below.
        mMicrophoneSetting.c(if (AvConfig.version == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO)

        mVideoEncodeSetting = PLVideoEncodeSetting(this)
        mVideoEncodeSetting.a(currentRatioInfo().encodingSizeLevel)
        mVideoEncodeSetting.a(AvConfig.defaultSelection)
        mVideoEncodeSetting.a(true)

        mAudioEncodeSetting = PLAudioEncodeSetting()
        mAudioEncodeSetting.a(true)
        mAudioEncodeSetting.b(AvConfig.version)

        mRecordSetting = PLRecordSetting()
        // The recording cap is 15000 ms scaled by durationScale, truncated to Long. With a scale
        // of 0.5 this gives 7500 ms.
        mRecordSetting.a((15000.toDouble() * durationScale).toLong())// 设置录制最大时长
        mRecordSetting.a(AvConfig.movieDir)
        mRecordSetting.b(AvConfig.recordPath)
        mShortVideoRecorder.a(preview, mCameraSetting, mMicrophoneSetting, mVideoEncodeSetting, mAudioEncodeSetting, null, mRecordSetting)

        // The progress bar's first marker sits at the same 3000 ms times durationScale that
        // updateFinishState requires before finish is enabled.
        findViewById<SectionProgressBar>(R.id.progress_bar).setFirstPointTime(((3000.toDouble() * durationScale).toLong()))
        updateFinishState(0, 0L)
        mShortVideoRecorder.a(durationScale)
        findViewById<SectionProgressBar>(R.id.progress_bar).setTotalTime(this, mRecordSetting.c())
        mInputProp = AvConfig.getCameraOrientation(cameraFacing)

        mShortVideoRecorder.a(FilterCallback())
        mShortVideoRecorder.a(FrameDataCallback())
        mGestureDetector = GestureDetector(this, FocusTapListener())
        // When allowTouch is false, every event is consumed without focus handling. Otherwise the
        // gesture detector sees it. Returning true keeps the preview receiving the rest of each
        // gesture, which the detector needs to confirm single taps.
        preview.setOnTouchListener { _, ev ->
            if (!allowTouch) {
                return@setOnTouchListener true
            }
            mGestureDetector.onTouchEvent(ev)
            true
        }
        updateFinishState(0, 0L)
    }

    /**
     * Initialized when the activity object is constructed, so it is already set before initData
     * and initListener use it, even though it is declared below them.
     */
    internal var ratioList: List<RatioInfo> = AvConfig.ratios

    //监听类
    private inner class TabSelectListener : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // Tab 0 shows the section controls and resets the time label to "0s". Any other tab
            // hides them and shows the local-picker text. Both branches enable the finish button
            // without checking the minimum duration.
            if (position == 0) { //录制
                findViewById<TextView>(R.id.tv_from_local).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_finish).isEnabled = true
                findViewById<LinearLayout>(R.id.ll_feedback).visibility = View.VISIBLE
                findViewById<SectionProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_record_time).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_record_time).text = "0s"
                findViewById<ImageView>(R.id.iv_record).visibility = View.VISIBLE
            } else { //单拍
                findViewById<TextView>(R.id.tv_from_local).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_finish).isEnabled = true
                findViewById<LinearLayout>(R.id.ll_feedback).visibility = View.GONE
                findViewById<TextView>(R.id.tv_record_time).visibility = View.GONE
                findViewById<SectionProgressBar>(R.id.progress_bar).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_record).visibility = View.VISIBLE

            }
        }

        override fun onTabReselect(position: Int) {

        }

    }

    private inner class FilterCallback : PLVideoFilterListener {
        override fun onSurfaceCreated() {
        }

        override fun onSurfaceChanged(width: Int, height: Int) {
        }

        override fun onSurfaceDestroy() {
        }

        override fun onDrawFrame(texId: Int, texWidth: Int, texHeight: Int, timestampNs: Long, transformMatrix: FloatArray?): Int {
            // Returns the incoming texture unchanged, so preview frames pass through without extra
            // processing.
            return texId
        }
    }

    private inner class FrameDataCallback : PLCameraPreviewListener {
        override fun onPreviewFrame(data: ByteArray?, width: Int, height: Int, rotation: Int, fmt: Int, tsInNanoTime: Long): Boolean {
            // Keeps a reference to the most recent preview frame's bytes, replacing the previous
            // one on every frame.
            lastFrame = data
            return false
        }
    }

    private inner class FocusTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(upEvent: MotionEvent): Boolean {
            val focusIndicator = findViewById<FocusIndicator>(R.id.focus_indicator)
            // Centers the indicator on the tap point by subtracting half its size. A tap at x =
            // 300 with a 100 px wide indicator gives 250.
            focusIndicatorX = upEvent.x.toInt() - focusIndicator.width / 2
            focusIndicatorY = upEvent.y.toInt() - focusIndicator.height / 2
            return false
        }
    }

}
