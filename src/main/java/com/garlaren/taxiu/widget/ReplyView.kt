/*
 * A vertical LinearLayout that renders each CommentReplyBean as one TextView, with nicknames and
 * content wrapped in clickable spans, plus an optional "more" line. setComments stores the total
 * count, the more flag and the list, then rebuilds every child view. setHasMore and
 * setMoreTextColor do not rebuild, so they only take effect on the next setComments. The span and
 * click-listener classes receive this view and an item position, and they report taps through the
 * protected listener.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.garlaren.taxiu.bean.CommentReplyBean

/**
 * 内容框body 列表View
 */
open class ReplyView : LinearLayout {

    protected var mCommentNum: Int = 0
    var mDatas: List<CommentReplyBean>? = null
    private var mMoreTextColor = Color.parseColor("#999999")
    private var hasMore: Boolean = false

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
        orientation = VERTICAL
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    private fun rebuildViews() {
        removeAllViews()
        // A null or empty list leaves the view blank, with no "more" line even if hasMore is set.
        if (mDatas == null || mDatas?.isEmpty() as Boolean) return
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These margins are raw pixels, not dp.
        params.setMargins(0, 10, 0, 10)
        for (i in mDatas!!.indices) {
            LogUtils.log("tag", "index:" + i)
            val item = buildCommentView(i)
            // The child index equals the data index, so a span built with pos refers to
            // mDatas[pos].
            addView(item, i, params)
        }
        if (hasMore) {
            // The more view gets the list size as its position, one past the last row; with 3
            // replies it gets 3.
            val moreView = buildMoreView(mDatas!!.size)
            addView(moreView, params)
        }
    }

    fun setMoreTextColor(textColor: Int) {
        this.mMoreTextColor = textColor
    }

    var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setComments(mCommentNum: Int, hasMore: Boolean, datas: List<CommentReplyBean>) {
        this.mCommentNum = mCommentNum
        setHasMore(hasMore)
        this.mDatas = datas
        rebuildViews()

    }

    interface OnItemClickListener {

        fun onItemClick(position: Int, type: ReplyClickType, bean: CommentReplyBean?, extra: String = "")
    }

    protected open fun buildMoreView(i: Int): View {
        val tv = TextView(context)
        tv.textSize = 12f
        tv.setTextColor(mMoreTextColor)
        // Shows mCommentNum, the total count passed to setComments, not the number of rows shown.
        tv.setText("查看" + mCommentNum + "条评论")
        tv.setOnClickListener(ReplyMoreClickListener(this, i))
        return tv
    }

    fun buildClickableSpan(item: String, i: Int): SpannableString {
        val ss = SpannableString(item)
        ss.setSpan(ReplyContentSpan(this, i), 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * 评论各个条目视图
     */
    private fun buildCommentView(pos: Int): View {
        val item = mDatas!![pos]
        val dynamicNick = item.replyName
        // A non-empty replyName gives "A 回复 B : content"; otherwise the row is "A : content".
        val hasDynamic = !TextUtils.isEmpty(dynamicNick)
        val tv = TextView(context)
        tv.textSize = 12f
        val builder = SpannableStringBuilder()
        val nickname = item.userName
        if (hasDynamic) {
            builder.append(buildUserClickableSpan(nickname, item.USER_ID, pos))
            builder.append(" 回复 ")
            // The second nickname span carries REPLY_ID instead of USER_ID.
            builder.append(buildUserClickableSpan(dynamicNick, item.REPLY_ID, pos))
        } else {
            builder.append(buildUserClickableSpan(nickname, item.USER_ID, pos))
        }
        builder.append(" : ")

        val content = item.content
        builder.append(buildClickableSpan(content, pos))
        // The text needs a link movement method so that taps on the spans in it are dispatched.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = builder
        return tv
    }

    fun buildUserClickableSpan(nickname: String, userId: String, pos: Int): SpannableString {
        val ss = SpannableString(nickname)
        val span = ReplyNicknameSpan(this, pos, userId)
        ss.setSpan(span, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * type is a plain constructor parameter, not a property, so these numbers cannot be read back
     * afterwards.
     */
    enum class ReplyClickType private constructor(type: Int) {
        CLICK_NICKNAME(0), CLICK_CONTENT(1), CLICK_MORE(2)
    }
}
