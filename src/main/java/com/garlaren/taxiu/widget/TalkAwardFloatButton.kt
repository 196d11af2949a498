/*
 * Defines an image button whose icon reflects an award state held in mShowType. The icon and click
 * handling are set up once inflation finishes. showType exposes that state read-only, and a
 * callback for state changes can be registered.
 */
package com.garlaren.taxiu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.garlaren.taxiu.R

@SuppressLint("AppCompatCustomView")
class TalkAwardFloatButton : ImageView {
    var mShowType: Int = 0
    val showType: Int
        get() = mShowType
    internal var showTypeChange: ((Int) -> Unit)? = null


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The icon and click listener are applied only here, so an instance that is never inflated
     * from XML gets neither.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        refreshIcon()
        setOnClickListener(ToggleAwardClickListener(this))
    }

    fun setShowTypeChange(showTypeChange: ((Int) -> Unit)) {
        this.showTypeChange = showTypeChange
    }

    /**
     * Only states 0 and 2 change the image. Any other value leaves the current icon unchanged.
     */
    fun refreshIcon() {
        when (mShowType) {
            0 -> {      // 没有奖项
                setImageResource(R.mipmap.has_not_award)
            }
            2 -> {   // 有奖项
                setImageResource(R.mipmap.has_award)
            }
        }
    }
}
