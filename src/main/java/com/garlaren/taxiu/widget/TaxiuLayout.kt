/*
 * Shows one TaxiuBean post inside a single item_taxiu view that is added once at construction.
 * setData fills in the text, labels, avatar and counters, then picks the media. When URL is empty,
 * PIC is split into pictures shown through MediaPictureAdapter, and the list is hidden if there
 * are none. Otherwise a single video entry built from LOGO and URL goes through MediaVideoAdapter.
 * Every branch sets visibility explicitly, so setData can be called again to rebind the same view.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.MediaPictureAdapter
import com.garlaren.taxiu.adapter.MediaVideoAdapter
import com.garlaren.taxiu.bean.TaxiuBean
import com.garlaren.taxiu.bean.VideoShowBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.TimeFormatUtil

class TaxiuLayout : FrameLayout {


    /**
     * Inflated without attaching; initView adds it as the only child, so every constructor must
     * call initView before setData looks up its children.
     */
    private val mContentView by lazy { LayoutInflater.from(context).inflate(R.layout.item_taxiu, this, false) }

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {

        addView(mContentView)
    }

    fun setData(info: TaxiuBean) {
        mContentView.findViewById<TextView>(R.id.tv_taxiu_name).text = info.CONTENT

        mContentView.findViewById<TaxiuLableShowLayout>(R.id.taxiu_lable_show_layout).showLabels(info.ShowTipList)

        // A non-empty video URL takes precedence, and PIC is then ignored.
        if (TextUtils.isEmpty(info.URL)) {
            val concatPictures = info.PIC
            val splitPictures = TimeFormatUtil.splitPictures(concatPictures)
            if (!splitPictures.isEmpty()) {
                mContentView.findViewById<MediaRecyclerView>(R.id.media_recycler_view).visibility = View.VISIBLE
                mContentView.findViewById<MediaRecyclerView>(R.id.media_recycler_view).adapter = MediaPictureAdapter(context, splitPictures, null)
            } else {
                mContentView.findViewById<MediaRecyclerView>(R.id.media_recycler_view).visibility = View.GONE
            }
        } else {
            // This is reset to VISIBLE because an earlier bind may have set it to GONE.
            mContentView.findViewById<MediaRecyclerView>(R.id.media_recycler_view).visibility = View.VISIBLE

            val pictureList = ArrayList<VideoShowBean>()
            pictureList.add(VideoShowBean(info.LOGO, info.URL))
            mContentView.findViewById<MediaRecyclerView>(R.id.media_recycler_view).adapter = MediaVideoAdapter(context, pictureList, null)
        }


        ImageLoader.loadAvatar(context, info.USER_LOGO, mContentView.findViewById<com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView>(R.id.user_avatar))
        mContentView.findViewById<TextView>(R.id.tv_username).text = info.USER_NICKNAME
        // The counters are shown as raw numbers through toString, with no formatting.
        mContentView.findViewById<TextView>(R.id.tv_viewers_num).text = info.BROWSE.toString()
        mContentView.findViewById<TextView>(R.id.tv_comment_num).text = info.REPLY.toString()
        mContentView.findViewById<TextView>(R.id.tv_collect_num).text = info.COLLECT.toString()
    }
}
