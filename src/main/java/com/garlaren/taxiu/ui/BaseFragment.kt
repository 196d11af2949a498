/*
 * Base class for fragments. The root view is inflated once and cached in contentView, so the init
 * hooks run only on the first onCreateView, and later calls, such as returning from the back
 * stack, reuse the same view. The host activity is captured in onCreate, and toast helpers mirror
 * BaseActivity.
 */
package com.garlaren.taxiu.ui

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.platform.global.GlobalApplication

import kotlin.properties.Delegates

/**
 * Fragment基类
 * 统一需要在所有Fragment实现的方法。
 */
abstract class BaseFragment : Fragment() {
    /**
     * 获取根视图
     */
    protected var contentView: ViewGroup? = null
        private set
    var mActivity: Activity by Delegates.notNull()
        protected set

    fun showMessage(isSuccess: Boolean, errmsg: String) {
        ToastHelper.getInstance().showToast(GlobalApplication.applicationDelegate, isSuccess, errmsg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // At onCreate the fragment is attached, so the host activity is available; reading
        // mActivity before this throws.
        mActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (contentView == null) {
            // The layout's root must be a ViewGroup, and a null inflater makes this cast throw.
            contentView = inflater?.inflate(getLayoutId(), container, false) as ViewGroup
            // The hooks run as onContainerReady, onPreInit, initData, initView, initListener, and
            // they receive savedInstanceState only on this first inflation.
            onContainerReady(contentView)
            onPreInit()
            initData(savedInstanceState)
            initView()
            initListener()
        }
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        //如果需要被继承，子类应该覆盖onRelease而不是onDestroy
        onRelease()
    }

    protected open fun onRelease() {}

    /**
     * 获得布局文件资源
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化数据
     * 从Arguments上面获取数据
     *
     * @param bundle
     */
    protected abstract fun initData(bundle: Bundle?)

    /**
     * 初始化视图
     * 视图相关的初始化必须在这里完成
     */
    protected abstract fun initView()

    /**
     * 初始化监听
     */
    protected abstract fun initListener()

    fun showErrorMessage(errmsg: String) {
        showMessage(false, errmsg)
    }

    protected open fun onPreInit() {}
    /**
     * 在onCreateView中，一般都会在`inflate`布局之后调用此方法
     * @param containerView inflate后的视图
     */
    protected open fun onContainerReady(containerView: ViewGroup?) {}

}
