/*
 * Pager adapter for topic cards. instantiateItem inflates a fresh view for each page, fills in the
 * logo, title, view count and like count, attaches it to the container, and returns that view as
 * the page key. destroyItem removes the same view again.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TopicBean
import com.garlaren.taxiu.image.ImageLoader
import kotlinx.android.synthetic.main.item_topic.view.*

class HomeTopicAdapter(
    val context: Context,
    private val list: List<TopicBean>?,
    val itemClick: (TopicBean) -> Unit
) :
    PagerAdapter() {

    private val mInflater by lazy { LayoutInflater.from(context) }

    override fun isViewFromObject(view: View?, `object`: Any?): Boolean {
        // The page key is the view itself, so an identity check is enough.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return list?.size ?: 0
    }

    override fun getPageWidth(position: Int): Float {
        // Each page takes 70% of the pager's width, so the next card shows at the edge.
        return 0.7f
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val data = list!![position]
        // The view is inflated without a parent and attached later by addView.
        val topicView = mInflater.inflate(R.layout.item_topic, null, false)
        ImageLoader.loadImageOrUrl(context, data.LOGO, topicView.iv_classroom_image)
        topicView.tv_title.text = data.TITLE
        topicView.tv_viewers_num.text = "${data.BROWSE} 浏览"
        topicView.tv_zan_num.text = "${data.PRAISE} 有用"
        topicView.setOnClickListener(HomeTopicClickListener(this, data))
        // Giving the count its own listener makes it take the tap, so the tap does not reach the
        // card's listener.
        topicView.tv_zan_num.setOnClickListener(NoOpClickListener5())
        container.addView(topicView)

        return topicView
    }
}
