/*
 * Retries by calling initView on the given activity when clicked.
 */
package com.garlaren.taxiu.ui

import android.view.View

internal class RetryClickListener(private val activity: BaseUIActivity) : View.OnClickListener {
    override  fun onClick(v: View?) {
        activity.retry()
    }

}
