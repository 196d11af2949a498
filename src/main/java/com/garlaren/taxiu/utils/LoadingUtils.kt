/*
 * The app's loading indicator (the jumpbox DialogUtils dialog) under the names its screens call, a
 * dp conversion, and the callbacks of the pickers that open from those screens.
 */
package com.garlaren.taxiu.utils

import android.app.Activity
import android.content.Context
import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils

object LoadingUtils {

    interface Callback {
        fun onClick(flag: String)
    }

    interface OptionListener {
        fun onOptionSelected(s: String?)
    }

    interface OnDateSelectedListener {
        fun onDateSelected(dateValue: String)
    }

    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, flag: Int = 0) = DialogUtils.showLoading(activity, "加载中...")

    @JvmStatic
    fun showLoading(activity: Activity) = show(activity)

    @JvmStatic
    @JvmOverloads
    fun hide(activity: Activity, flag: Int = 0) = DialogUtils.dismissLoading()

    @JvmStatic
    @JvmOverloads
    fun hideLoading(activity: Activity, flag: Int = 0) = hide(activity)

    @JvmStatic
    @JvmOverloads
    fun dismiss(activity: Activity, flag: Int = 0) = hide(activity)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = DensityUtils.dpToPx(context, dp.toFloat())
}
