/*
 * Stand-in for anko-commons' startActivity<T>() extension (not served): opens activity T from any
 * Context (adding FLAG_ACTIVITY_NEW_TASK when the Context is not an Activity). The app passes no extras.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

inline fun <reified T : Activity> Context.startActivity() {
    val intent = Intent(this, T::class.java)
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
