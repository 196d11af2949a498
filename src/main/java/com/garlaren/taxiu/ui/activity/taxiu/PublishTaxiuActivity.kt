/*
 * Publishing a post: the text, a label and either the pictures chosen in PhotoSelectActivity (up
 * to 9, uploaded first) or one edited video (uploaded with its cover, which VideoCoverActivity
 * sends back as a CoverUploadEvent). A post without text, pictures or video is refused on the
 * screen; a published post refreshes the lists (TaxiuRefreshEvent) and closes the screen.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.PictureAdapter
import com.garlaren.taxiu.adapter.TaxiuPictureAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.api.UploadHelper
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.PictureBean
import com.garlaren.taxiu.bean.TaxiuLableBean
import com.garlaren.taxiu.event.CoverUploadEvent
import com.garlaren.taxiu.event.TaxiuRefreshEvent
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.activity.PhotoSelectActivity
import com.garlaren.taxiu.ui.activity.VideoCoverActivity
import com.garlaren.taxiu.utils.VideoUploader
import com.garlaren.taxiu.widget.LabelSelectDialog
import com.qiniu.pili.droid.shortvideo.j
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Opened through launch with either a picture list or a video path; initData reads whichever extra
 * is there, and whether videoPath is set decides both the layout in initView and the upload branch
 * in submit.
 */
class PublishTaxiuActivity : BaseActivity() {

    /**
     * Pictures to post, filled from the launch extra and from each picker result; the grid adapter
     * shows this same list, so it is changed in place and followed by notifyDataSetChanged.
     */
    private val pictures = ArrayList<PictureBean>()
    /**
     * Null or empty means a picture post; a non-empty path hides the picture grid and makes submit
     * upload the video instead of any pictures.
     */
    var videoPath: String? = null
    /** The chosen label (SHOW_TIP_ID), sent with the post. */
    var description = ""
    /**
     * Holds the cover path from the latest CoverUploadEvent and stays null until one arrives;
     * submit hands the holder itself, not its value, to the upload callback, so a path set here
     * later lands in the object that callback was given.
     */
    private val cover = Ref.ObjectRef<String>()
    /**
     * Stays null until the label list loads with code 0 and data.
     */
    var dialog: LabelSelectDialog? = null
    var presenter: PublishTaxiuPresenter? = null

    override fun getLayoutId(): Int = R.layout.activity_publish_taxiu

    override fun onPreInit() {
        // EventBus.register needs at least one @Subscribe method in the class, here
        // onCoverUploaded; onRelease undoes this registration.
        presenter = PublishTaxiuPresenter(this)
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        EventBus.getDefault().unregister(this)
        presenter = null
    }

    override fun initData(bundle: Bundle?) {
        // A missing extra leaves the list empty; each path is wrapped as a PictureBean.
        intent.getStringArrayListExtra("pictures")?.forEach { pictures.add(PictureBean(it)) }
        videoPath = intent.getStringExtra("videoPath")
    }

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
        // The adapter gets a limit of 9, and a tap asks the picker only for the room left: with 4
        // pictures chosen, up to 5 more.
        recyclerView.adapter = TaxiuPictureAdapter(mActivity, pictures, 9).apply {
            onPictureActionListener = object : PictureAdapter.OnPictureActionListener {
                override fun onPictureDeleted(position: Int) {}

                override fun onPictureSelected(position: Int) = PhotoSelectActivity.start(mActivity, 9 - pictures.size)
            }
        }
        recyclerView.visibility = if (TextUtils.isEmpty(videoPath)) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ll_video_normal).visibility = if (TextUtils.isEmpty(videoPath)) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ll_video_finish).visibility = if (TextUtils.isEmpty(videoPath)) View.GONE else View.VISIBLE
        // The labels load in the background; a failed or non-zero reply leaves dialog null and the
        // label unset.
        ApiClient.getService().getTaxiuTipList(AppSettings.getUserId())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(object : ApiSubscriber<BaseResult<List<TaxiuLableBean>>>() {
                    override fun onSuccess(result: BaseResult<List<TaxiuLableBean>>) {
                        if (result.code != 0 || result.data == null) return
                        dialog = LabelSelectDialog(mActivity, result.data) { chosen ->
                            description = chosen.firstOrNull()?.SHOW_TIP_ID ?: ""
                            findViewById<TextView>(R.id.tv_label).text = chosen.firstOrNull()?.TIP ?: "添加标签"
                        }
                    }
                })
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener(PublishBackListener(this))
        findViewById<View>(R.id.tv_publish).setOnClickListener(PublishSubmitListener(this))
        findViewById<View>(R.id.tv_label).setOnClickListener(PublishDialogListener(this))
        findViewById<View>(R.id.tv_copyright).setOnClickListener(CopyrightClickListener(this))
        findViewById<View>(R.id.iv_video_cover).setOnClickListener(PublishVideoPlayListener(this))
        findViewById<View>(R.id.iv_remove_video).setOnClickListener(RemoveVideoClickListener(this))
        // Cover editing gets the current videoPath; its result comes back as a CoverUploadEvent,
        // not as an activity result.
        findViewById<View>(R.id.tv_cover).setOnClickListener { VideoCoverActivity.launch(mActivity, videoPath) }
    }

    @Subscribe
    fun onCoverUploaded(event: CoverUploadEvent) {
        cover.element = event.coverPath
        ImageLoader.loadImageOrUrl(mActivity, event.coverPath, findViewById<ImageView>(R.id.iv_video_cover))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 955 with RESULT_OK is taken; the pictureList extra is appended, and a
        // missing extra or one that is not a List adds nothing, while the grid is refreshed either
        // way.
        if (requestCode == 955 && resultCode == Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            (data?.getSerializableExtra("pictureList") as? List<PictureBean>)?.let { pictures.addAll(it) }
            findViewById<RecyclerView>(R.id.recycler_view).adapter.notifyDataSetChanged()
        }
    }

    fun submit() {
        // Nothing is sent unless requireLogin returns true.
        if (!AppSettings.requireLogin()) return
        val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
        val path = videoPath
        // The order of checks matters: a video wins over pictures, and pictures are enough without
        // text, so only a post with no video, no pictures and no text is refused.
        if (!TextUtils.isEmpty(path)) {
            VideoUploader.uploadFile(mActivity, false, path!!, PublishUploadCallback(this, content, cover, j(path)))
        } else if (pictures.isNotEmpty()) {
            // Every picture is uploaded first; on success the returned url string goes to
            // publishPictures, on failure only the message is shown and nothing is posted.
            UploadHelper.upload(mActivity, pictures.map { File(it.path) }, object : UploadHelper.UploadListener {
                override fun onSuccess(url: String) {
                    presenter?.publishPictures(content, description, url)
                }

                override fun onFailure(msg: String) = showErrorMessage(msg)
            })
        } else if (content.isEmpty()) {
            showErrorMessage("请输入内容")
        } else {
            // Text-only post: pics is "", so the logo is "" as well.
            presenter?.publishPictures(content, description, "")
        }
    }

    /** Adds the post (TYPE 1 pictures, 2 video) once its files are uploaded. */
    class PublishTaxiuPresenter(private val activity: PublishTaxiuActivity) {
        /**
         * Video post: TYPE 2 with the video url, the cover as logo ("" when there is none), no
         * picture list, and the given width and height.
         */
        fun publish(content: String, tipId: String, url: String, logo: String?, width: String, height: String) =
                add(content, logo ?: "", "", tipId, "2", url, width, height)

        /**
         * Picture post: TYPE 1; the first ;-separated entry of pics becomes the logo and the whole
         * string the picture list, e.g. "a;b;c" gives logo "a". Width and height are "0".
         */
        fun publishPictures(content: String, tipId: String, pics: String) =
                add(content, pics.split(";").first(), pics, tipId, "1", "", "0", "0")

        private fun add(content: String, logo: String, pic: String, tipId: String, type: String, url: String, width: String, height: String) {
            ApiClient.getService().addTaxiu(AppSettings.getLoginUserId(), content, logo, pic, tipId, type, url, width, height)
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(object : ApiSubscriber<BaseResult<TaxiuLableBean>>(activity, true) {
                        override fun onSuccess(result: BaseResult<TaxiuLableBean>) {
                            // On code 0 the lists are told to refresh, the server message or 发布成功
                            // is shown and the screen closes; any other code keeps the screen open
                            // and shows the message.
                            if (result.code == 0) {
                                EventBus.getDefault().post(TaxiuRefreshEvent())
                                activity.showMessage(true, result.msg ?: "发布成功")
                                activity.finish()
                            } else {
                                activity.showErrorMessage(result.msg)
                            }
                        }
                    })
        }
    }

    companion object {
        /**
         * Each launch sets just one of the two extras, which picks picture or video mode.
         */
        fun launch(activity: Activity, pictures: ArrayList<String>) {
            activity.startActivity(Intent(activity, PublishTaxiuActivity::class.java).putStringArrayListExtra("pictures", pictures))
        }

        fun launch(activity: Activity, videoPath: String) {
            activity.startActivity(Intent(activity, PublishTaxiuActivity::class.java).putExtra("videoPath", videoPath))
        }
    }
}
