/*
 * A full-width dialog pinned to the bottom of the screen that offers two actions on another user
 * and reports the chosen one to the caller through an integer callback. Its content view is
 * inflated on first use, the window is sized and positioned, and the click handlers are bound in
 * the constructor.
 */
package com.garlaren.taxiu.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garlaren.taxiu.R

/**
 * A blockMode of 1 gives the block row its alternate label. The callback receives 0 for the report
 * row and 1 for the block row.
 */
class UserOperationDialog(context: Context,private val blockMode:Int,
                          val callback:(Int)->Unit) : Dialog(context, R.style.dialog) {


    /**
     * Lazy inflation happens at the setContentView call in init, so the view exists before any
     * lookups below.
     */
    private val mContentView by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_other_user_operation, null)
    }

    init {
        setContentView(mContentView)
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        // Assigning the edited attributes back to the window makes it apply the full width and
        // zero vertical offset.
        val layoutParams = window.attributes
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.y = 0
        window.attributes = layoutParams
        mContentView.findViewById<TextView>(R.id.tv_black).text = if (blockMode==1) "解除拉黑" else "拉黑"
        bindClicks()
    }

    fun bindClicks()
    {
        mContentView.findViewById<LinearLayout>(R.id.ll_report).setOnClickListener {
            // The callback runs before dismiss. The close icon dismisses the dialog without
            // calling the callback.
            callback(0)
            dismiss()
        }
        mContentView.findViewById<LinearLayout>(R.id.ll_black_user).setOnClickListener{
            callback(1)
            dismiss()
        }
        mContentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }
}
