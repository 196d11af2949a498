/*
 * ShareDialog is a bottom-anchored, full-width dialog that shows share targets in a grid and
 * reports the tapped target's type to a registered listener. The content view is inflated lazily
 * once, and every later lookup reuses that same view. The init block sets the content view,
 * positions the window and wires the close row before building the grid. The adapter reads the
 * listener only when an item is clicked, so a listener set after construction still receives
 * clicks.
 */
package com.garlaren.taxiu.widget

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ShareItemInfo

class ShareDialog(context: Context,
                  private var shareItems: List<ShareItemInfo>) : Dialog(context, R.style.dialog) {

    /**
     * Uses the four built-in targets, whose share types run from 0 to 3.
     */
    constructor(context: Context) : this(context, createDefaultShareItems())

    private val contentViewDelegate = lazy { LayoutInflater.from(this.context).inflate(R.layout.dialog_choose_friend, null) }
    private var listener: OnShareClickListener? = null

    /**
     * This runs after contentViewDelegate is initialized because the property is declared above
     * it, so getContentView() is usable here.
     */
    init {
        setContentView(getContentView())
        //设置window属性
        val window = window ?: throw NullPointerException()
        window.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.y = 0
        window.attributes = params
        getContentView().findViewById<LinearLayout>(R.id.ll_close).setOnClickListener(ShareDialogCancelListener(this))
        setupRecyclerView()
    }

    /**
     * Returns the dialog so calls can be chained, but typed as Dialog, so only Dialog methods
     * follow in the chain.
     */
    fun setShareTitle(shareTitle: String): Dialog {
        val textView = getContentView().findViewById<TextView>(R.id.icon_title)
        textView.text = shareTitle
        return this
    }

    fun setShareClickListener(shareClickListener: OnShareClickListener): Dialog {
        listener = shareClickListener
        return this
    }

    fun setupRecyclerView() {
        // Columns are the item count capped at 5. For example, 4 default items give 4 columns, and
        // 8 items give 5 columns over two rows. An empty list gives a span count of 0, which
        // GridLayoutManager rejects, so at least one item is expected.
        getContentView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(context, if (shareItems.size <= 5) shareItems.size else 5)
        getContentView().findViewById<RecyclerView>(R.id.recycler_view).adapter = ShareItemAdapter {
            // The safe call means clicks are ignored until a listener is set.
            listener?.onShareClick(it.shareType)
        }
    }

    private fun getContentView() = contentViewDelegate.value

    companion object {
        fun createDefaultShareItems() = arrayListOf(
                ShareItemInfo("微信好友", R.mipmap.share_wechat, 0),
                ShareItemInfo("朋友圈", R.mipmap.share_friend, 1),
                ShareItemInfo("QQ好友", R.mipmap.share_qq, 2),
                ShareItemInfo("QQ空间", R.mipmap.share_qzone, 3)
        )
    }

    /**
     * Declared as an inner class so it reads the dialog's shareItems directly.
     */
    inner class ShareItemAdapter(val callback: (ShareItemInfo) -> Unit) : RecyclerView.Adapter<ShareItemAdapter.ViewHolder>() {
        /** The dialog a chosen item closes. */
        val dialog: ShareDialog get() = this@ShareDialog

        override fun getItemCount(): Int = shareItems.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val info = shareItems[position]
            holder.itemView.findViewById<ImageView>(R.id.iv_share_icon).setImageResource(info.shareRes) //图标
            holder.itemView.findViewById<TextView>(R.id.iv_share_title).text = info.shareTitle //标题
            // A new click handler is attached on every bind, so recycled rows always carry the
            // item at their current position.
            holder.itemView.setOnClickListener(ShareItemClickListener(this, info))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share, parent, false))

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    }

    /**
     * Receives the shareType of the tapped ShareItemInfo.
     */
    interface OnShareClickListener {
        fun onShareClick(shareType: Int)
    }


}
