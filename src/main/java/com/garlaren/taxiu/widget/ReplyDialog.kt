/*
 * Bottom input dialog for a comment or reply: an edit box with the given hint (and an optional
 * length limit) and a send button. Send with empty text only warns; otherwise the text goes to the
 * ReplyListener and the dialog closes.
 */
package com.garlaren.taxiu.widget

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.garlaren.taxiu.R

class ReplyDialog(private val hint: String, private val maxLength: Int, private val listener: ReplyListener?) : DialogFragment() {

    constructor(hint: String, listener: ReplyListener) : this(hint, 0, listener)

    /** The system makes the dialog again this way after a rotation or a restart; with no listener to send to, it closes. */
    constructor() : this("", 0, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    interface ReplyListener {
        fun onReply(content: String)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater!!.inflate(R.layout.dialog_reply, container, false)
        val input = view.findViewById<EditText>(R.id.et_reply)
        input.hint = hint
        if (maxLength > 0) input.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        view.findViewById<View>(R.id.tv_reply_send).setOnClickListener {
            val content = input.text.toString().trim()
            if (content.isEmpty()) {
                Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show()
            } else {
                dismiss()
                listener?.onReply(content)
            }
        }
        return view
    }
}
