/*
 * Base class for activities. onCreate sets the layout from layoutId, makes the status bar
 * translucent, stores mActivity and locks portrait. It then runs the subclass hooks in a fixed
 * order: onPreInit, initLayout, initData, initView and initListener. onDestroy hands cleanup to
 * onRelease, pause and resume are reported to MobclickAgent, and messages are shown as toasts
 * through ToastHelper using the application context.
 */
package com.garlaren.taxiu.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.platform.global.GlobalApplication
import com.garlaren.taxiu.utils.StatusBarUtil
import com.umeng.analytics.MobclickAgent

import kotlin.properties.Delegates

/**
 * activity基类
 * 统一需要在所有Activity实现的方法。
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Delegates.notNull makes any read before onCreate assigns it throw IllegalStateException.
     */
    var mActivity: Activity by Delegates.notNull()
        protected set

    fun showMessage(isSuccess: Boolean, errmsg: String) {
        ToastHelper.getInstance().showToast(GlobalApplication.applicationDelegate, isSuccess, errmsg)
    }

    fun showErrorMessage(errmsg: String) {
        showMessage(false, errmsg)
    }

    /**
     * 是否禁止旋转屏幕
     */
    protected open fun lockPortrait() {
        // Subclasses that allow rotation override this with an empty body.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set before every hook runs, so even onPreInit already sees the
        // inflated layout.
        setContentView(getLayoutId())
        //透明状态栏
        StatusBarUtil.setFitsSystemWindows(this, false)
        //透明导航栏
        StatusBarUtil.setTranslucentStatus(this)
        //防止状态栏和导航栏变色
        if (!StatusBarUtil.setStatusBarDarkTheme(
                this,
                true
            )
        ) {
            //自定义颜色深浅
            StatusBarUtil.setStatusBarColor(this, 0x55000000)
        }
        mActivity = this

        //实现不可旋转屏幕
        lockPortrait()

        // The order matters: BaseUIActivity.initLayout inflates the header and content that
        // subclasses then look up in initView and initListener.
        onPreInit()
        initLayout()
        initData(savedInstanceState)
        initView()
        initListener()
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
     * 初始化布局参数
     */
    protected open fun initLayout() {}

    /**
     * 初始化数据
     * 从Bundle或者Intent上面获取数据
     *
     * @param bundle savedInstanceState
     */
    protected abstract fun initData(bundle: Bundle?)

    /**
     * 初始化嵌件
     * 视图相关的初始化必须在这里完成
     */
    protected abstract fun initView()

    /**
     * 初始化监听
     */
    protected abstract fun initListener()

    /**
     * 预处理，在填充布局文件之前
     */
    protected open fun onPreInit() {}

    override fun onPause() {
        super.onPause()
        // onPause and onResume must be paired so that MobclickAgent can measure each page session.
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

}
