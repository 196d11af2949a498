/*
 * Renders a vertical list of comment replies as styled TextViews, with an optional "more" row at
 * the end. The setters only store the list, the more flag, the reply count and the listener, and
 * nothing is drawn until refreshViews runs, so callers set data first and then refresh. Each row's
 * click listener reads this view's listener at click time. A comment row reports its index and
 * bean, and the more row reports the list size and null.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.garlaren.taxiu.bean.CommentReplyBean

class CommentsView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Must be set through setList before refreshViews builds rows, because createItemView
     * dereferences it with !!.
     */
    private var mDatas: List<CommentReplyBean>? = null
    internal var hasMore: Boolean = false
    /**
     * The count shown in the more row's text, set separately from mDatas.size and never derived
     * from it.
     */
    private var mNum: Int = 0
    var listener: OnItemClickListener? = null

    init {
        init()
    }

    private fun init() {
        orientation = LinearLayout.VERTICAL
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setList(list: List<CommentReplyBean>) {
        this.mDatas = list
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setReplyNum(num: Int) {
        mNum = num
    }

    private fun createItemView(index: Int): View {
        val textView = TextView(context)
        textView.textSize = 14f
        val datas = mDatas
        val data = datas!![index]
        val userName = data.userName
        val replyName = data.replyName
        // A row reads "user 回复 reply" only when replyName is non-empty, and a null or empty
        // replyName gives the user name alone.
        val isReply = !TextUtils.isEmpty(replyName)
        val spannableStringBuilder = SpannableStringBuilder()

        if (isReply) {
            spannableStringBuilder.append(createUserNameSpan(userName, userName))
            spannableStringBuilder.append("   回复   ")
            spannableStringBuilder.append(createUserNameSpan(replyName, replyName))
        } else {
            spannableStringBuilder.append(createUserNameSpan(userName, userName))
        }
        // The text is laid out as the name line, a blank line, the content, then a trailing
        // newline.
        spannableStringBuilder.append("\n\n")
        spannableStringBuilder.append(createLinkSpan(data.content, index))
        spannableStringBuilder.append("\n")
        textView.setText(spannableStringBuilder)
        textView.setOnClickListener(CommentReplyClickListener(this, index, data))
        return textView
    }

    class CommentReplyClickListener(
        private val view: CommentsView,
        private val index: Int,
        private val data: CommentReplyBean
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Because listener is read here rather than captured at construction, a listener set
            // after refreshViews still receives clicks.
            if (view.listener != null) {
                view.listener?.onItemClick(index, data)
            }
        }
    }


    fun refreshViews() {
        // Clearing first makes repeated calls rebuild the rows instead of appending duplicates.
        removeAllViews()
        if (mDatas == null || mDatas!!.isEmpty()) return
        val layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The margins are pixel values, and this one params object is shared by every row added
        // below.
        layoutParams.setMargins(0, 10, 0, 10)
        mDatas?.forEachIndexed { index, commentReplyBean ->
            LogUtils.log("tag", "index:" + index)
            // Each row is inserted at its list index, so its position in the layout matches its
            // position in mDatas.
            addView(createItemView(index), index, layoutParams)
        }
        if (hasMore) {
            // The more row's index is the list size, one past the last comment, so with three
            // comments it reports 3.
            addView(createMoreView((mDatas?.size ?: 0)), layoutParams)
        }
    }

    private fun createMoreView(index: Int): View {
        val textView = TextView(context)
        textView.textSize = 14f
        textView.setTextColor(Color.parseColor("#577BFB"))
        textView.text = "查看其他" + mNum + "条评论"
        textView.setOnClickListener(CommentActionClickListener(this, index))
        return textView
    }

    class CommentActionClickListener(
        private val view: CommentsView,
        private val index: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (view.listener != null) {
                // A null bean tells the listener that the more row was clicked rather than a
                // comment.
                view.listener?.onItemClick(index, null)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: CommentReplyBean?)
    }

    /**
     * Covers the whole content with a GrayLinkSpan, and an empty string gives an empty span range.
     */
    fun createLinkSpan(item: String, index: Int): SpannableString {
        val spannableStringBuilder = SpannableString(item)
        spannableStringBuilder.setSpan(
            GrayLinkSpan(),
            0,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }


    fun createUserNameSpan(item: String, userName: String): SpannableString {
        val spannableStringBuilder = SpannableString(item)
        spannableStringBuilder.setSpan(
            BoldLinkSpan(),
            0,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }
}
