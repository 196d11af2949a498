/*
 * Adds a shell layout, activity_base, to BaseActivity. The shell holds a header container filled
 * from headerLayoutId (base_toolbar by default), a content container filled from contentLayoutId,
 * and a ProgressLayout that switches between loading, error and content states. initLayout runs
 * inside BaseActivity.onCreate right after setContentView, so the shell views exist by then. The
 * toolbar is not set up automatically: subclasses call setupToolbar or initDefaultToolbar once the
 * header has been added.
 */
package com.garlaren.taxiu.ui

import android.os.Build
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToolbarUtil
import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.ProgressLayout

/**
 * Activity基类 的UI层
 */

abstract class BaseUIActivity : BaseActivity() {
    lateinit var mContentView: ViewGroup
    lateinit var mHeaderView: ViewGroup
    /**
     * Finds the toolbar by id and makes it the action bar, with the default title hidden, a back
     * icon handled by BackClickListener, and titleText shown in tv_toolbar; the later calls are
     * null-safe if the header has no toolbar.
     */
    open fun setupToolbar(textColor: Int, backgroundColor: Int) {
        val toolbar = findViewById(R.id.base_toolbar) as Toolbar?
        ToolbarUtil.initToolbar(mActivity, toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        toolbar?.setNavigationIcon(R.mipmap.back)
        toolbar?.setBackgroundColor(backgroundColor)
        toolbar?.setNavigationOnClickListener(BackClickListener(this))
        val tv = toolbar?.findViewById(R.id.tv_toolbar) as TextView?
        tv?.setTextColor(textColor)
        tv?.text = getTitleText()
    }

    /**
     * 加载异常界面
     * @param errMsg 错误信息
     */
    fun showErrorView(errMsg: String) {
        // The error state shows errMsg with a retry control handled by RetryClickListener.
        progress_layout.showError(errMsg, RetryClickListener(this))
    }

    override fun initLayout() {
        mHeaderView = findViewById(R.id.layout_header) as ViewGroup
        // From Lollipop on, removing the outline provider stops the header from casting an
        // elevation shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mHeaderView.outlineProvider = null
        }

        val headerLayoutId = getHeaderLayoutId()
        // A negative headerLayoutId, such as -1 from an override, leaves the header container
        // empty.
        if (headerLayoutId >= 0) {
            val inflater = LayoutInflater.from(mActivity)
            mHeaderView.addView(inflater.inflate(headerLayoutId, mHeaderView, false))
        }
        mContentView = findViewById(R.id.content_container) as ViewGroup
        val inflater = LayoutInflater.from(mActivity)
        // The content is inflated against the container without attaching, so the container's
        // layout params apply before addView attaches it.
        mContentView.addView(inflater.inflate(getContentLayoutId(), mContentView, false))
    }

    /**
     * 默认的Toolbar设置
     * 使用默认布局（Toolbar，背景为白色，字体颜色为黑色，返回键）
     */
    open fun initDefaultToolbar() {
        setupToolbar(resources.getColor(R.color.black), resources.getColor(R.color.white))
    }

    /**
     * 获取标题名称
     * 子类可以复写次方法
     * @return 标题
     */
    protected open fun getTitleText(): String = ""

    protected abstract fun getContentLayoutId(): Int


    internal fun retry() {
        initView()
    }

    fun showLoading() {
        progress_layout.showLoading()
    }

    fun showLoadError() {
        showErrorView(getString(R.string.loading_error))
    }

    fun showContent() {
        progress_layout.showContent()
    }

    protected open fun getHeaderLayoutId(): Int = R.layout.base_toolbar

    override fun getLayoutId(): Int = R.layout.activity_base

    /**

     * @return 加载布局
     */
    val progress_layout: ProgressLayout by lazy { findViewById(R.id.progress_layout) as ProgressLayout }
}
