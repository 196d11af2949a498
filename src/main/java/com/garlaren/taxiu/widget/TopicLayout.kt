/*
 * Shows one TopicBean as an item_topic view added at construction, with its title, an optional
 * cover image, and the browse and praise counts. Because setData sets the image visibility in both
 * cases, it can rebind the same view again and again.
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
import com.garlaren.taxiu.bean.TopicBean
import com.garlaren.taxiu.image.ImageLoader

class TopicLayout : FrameLayout {


    private val mContentView by lazy { LayoutInflater.from(context).inflate(R.layout.item_topic, this, false) }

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

    fun setData(info: TopicBean) {
        mContentView.findViewById<TextView>(R.id.tv_title).text = info.TITLE
        // The image is hidden when LOGO is null or empty, so no blank placeholder takes up space
        // in the card.
        if (!TextUtils.isEmpty(info.LOGO)) {
            mContentView.findViewById<RoundImageView>(R.id.iv_classroom_image).visibility=View.VISIBLE
            ImageLoader.loadImageOrUrl(context, info.LOGO, mContentView.findViewById<RoundImageView>(R.id.iv_classroom_image))
        } else {
            mContentView.findViewById<RoundImageView>(R.id.iv_classroom_image).visibility=View.GONE
        }
        // Each count is joined to a fixed suffix word inside a string template.
        mContentView.findViewById<TextView>(R.id.tv_viewers_num).text = "${info.BROWSE} 浏览"
        mContentView.findViewById<TextView>(R.id.tv_zan_num).text = "${info.PRAISE} 有用"
    }
}
