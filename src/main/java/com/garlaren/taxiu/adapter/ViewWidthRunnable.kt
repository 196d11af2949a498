/*
 * Stores a view's current width in a shared IntRef and passes it to the callback; before layout
 * that width is 0.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import kotlin.jvm.internal.Ref

internal class ViewWidthRunnable(
    private val widthRef: Ref.IntRef,
    private val view: View,
    private val callback: (Int) -> Unit
) : Runnable {

    override fun run() {
        widthRef.element = view.width
        callback(widthRef.element)
    }
}
