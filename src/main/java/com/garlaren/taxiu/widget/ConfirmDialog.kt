/*
 * A title/message dialog with up to two buttons. Builder collects the texts and listeners; show()
 * builds the AlertDialog once and shows it. A button with a listener does not close the dialog by
 * itself: the listener receives the Builder and dismisses it (dismiss() or dialog.dismiss()) when
 * it is done; a button without a listener just closes the dialog.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog

class ConfirmDialog {

    interface ButtonClickListener {
        fun onConfirm(builder: Builder)
    }

    class Builder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var positiveText: String? = null
        private var negativeText: String? = null
        private var positiveListener: ButtonClickListener? = null
        private var negativeListener: ButtonClickListener? = null

        val dialog: AlertDialog by lazy { create() }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setPositiveButton(text: String?, listener: ButtonClickListener?): Builder {
            positiveText = text
            positiveListener = listener
            return this
        }

        fun setNegativeButton(text: String?, listener: ButtonClickListener?): Builder {
            negativeText = text
            negativeListener = listener
            return this
        }

        fun show(): Builder {
            dialog.show()
            // Set after show(), so a tap reaches the listener instead of AlertDialog's own dismiss.
            bindButton(DialogInterface.BUTTON_POSITIVE, positiveListener)
            bindButton(DialogInterface.BUTTON_NEGATIVE, negativeListener)
            return this
        }

        fun dismiss() {
            dialog.dismiss()
        }

        private fun create(): AlertDialog {
            val builder = AlertDialog.Builder(context)
            if (title != null) builder.setTitle(title)
            builder.setMessage(message)
            if (positiveText != null) builder.setPositiveButton(positiveText, null)
            if (negativeText != null) builder.setNegativeButton(negativeText, null)
            return builder.create()
        }

        private fun bindButton(which: Int, listener: ButtonClickListener?) {
            if (listener != null) {
                dialog.getButton(which)?.setOnClickListener { listener.onConfirm(this) }
            }
        }
    }
}
