/*
 * Holds a presenter's view, context and model between attach and detach; attach sets view and
 * context before onInit builds the subclass's model, and detach clears all three.
 */
package com.garlaren.taxiu.presenter

import android.content.Context

import com.garlaren.taxiu.media.BaseApi

abstract class BasePresenter<T, M : BaseApi> {

    var view: T? = null
        private set
    var model: M? = null
    private var mContext: Context? = null
    /** Set between attach and detach, which is when models and their callbacks use it. */
    val context: Context
        get() = mContext!!

    open fun attach(context: Context, view: T) {
        // Attaching again without a detach in between throws, because view or model is still set.
        if (model != null) {
            throw RuntimeException("model出现二次初始化.....")
        }
        if (this.view != null) {
            throw RuntimeException("view出现二次初始化.....")
        }
        this.view = view
        this.mContext = context
        // the subclass creates its model once view and context are set
        onInit()
    }

    open fun detach() {
        view = null
        model = null
        mContext = null
    }

    abstract fun onInit()

}
