/*
 * Shows one ClassRoomBean inside a single item_classroom view that is added once at construction:
 * logo, title, teacher, start time and length, and the price, or "已购买" for a class the user has
 * bought (isBuyed, or IS_BUY on the bean). setData can be called again to rebind the same view.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ClassRoomBean
import com.garlaren.taxiu.image.ImageLoader

class ClassRoomLayout : FrameLayout {

    private val mContentView by lazy { LayoutInflater.from(context).inflate(R.layout.item_classroom, this, false) }

    constructor(context: Context?) : super(context) {
        addView(mContentView)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        addView(mContentView)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(mContentView)
    }

    fun setData(isBuyed: Boolean, bean: ClassRoomBean) {
        ImageLoader.loadImageOrUrl(context, bean.LOGO, mContentView.findViewById<ImageView>(R.id.iv_classroom_logo))
        mContentView.findViewById<TextView>(R.id.tv_classroom_title).text = bean.TITLE
        mContentView.findViewById<TextView>(R.id.tv_classroom_teacher).text = "讲师：${bean.TEACHER ?: ""}"
        mContentView.findViewById<TextView>(R.id.tv_classroom_time).text = "${bean.BEGIN_TIME ?: ""}  ${bean.TIME_LENGTH ?: ""}"
        mContentView.findViewById<TextView>(R.id.tv_classroom_price).text = when {
            isBuyed || bean.IS_BUY == 1 -> "已购买"
            bean.PRICE == 0 -> "免费"
            else -> "￥${bean.PRICE}"
        }
    }
}
