/*
 * A ReplyView whose "more replies" link is a small blue TextView showing mCommentNum. Taps on it
 * go to ReplyMoreClickListener2 along with the given index.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class ChildReplyView : ReplyView {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun buildMoreView(index: Int): View {
        val moreView = TextView(context)
        moreView.textSize = 12f
        moreView.setTextColor(Color.parseColor("#0084FF"))
        // The text reads "view N replies", with N taken from mCommentNum.
        moreView.text = "查看" + mCommentNum + "条回复"
        moreView.setOnClickListener(ReplyMoreClickListener2(this, index))
        return moreView
    }
}
