/*
 * Shows the points rules as HTML text. onPreInit creates a TextPresenter attached to this activity
 * and initView asks it for the text. The presenter replies through showText or showError, and
 * onRelease detaches and clears it.
 */
package com.garlaren.taxiu.ui.activity.coupon

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TextBean
import com.garlaren.taxiu.presenter.TextPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.utils.HtmlImageGetter
import java.util.HashMap

/**
 * 积分规则
 */
class IntegralRuleActivity : BaseUIActivity(), TextPresenter.TextView2 {
    override fun showError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    companion object RuleCompanion {
    }

    private var presenter: TextPresenter<TextPresenter.TextView2>? = null

    override fun initListener() {}

    override fun initView() {
        // Relies on onPreInit having set presenter; while it is still null, the safe call loads
        // nothing.
        presenter?.loadText(3)
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun getContentLayoutId(): Int = R.layout.activity_integral_rule

    override fun getTitleText(): String = "积分规则"

    override fun onPreInit() {
        super.onPreInit()
        presenter = TextPresenter()
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
        presenter = null
    }

    override fun showText(data: TextBean) {
        // The image getter gets the same TextView, so images in the HTML are loaded for that view.
        getCachedView(R.id.tv_answer_content).let {
            (it as TextView).text = Html.fromHtml(data.CONTENT, HtmlImageGetter(this, getCachedView(R.id.tv_answer_content) as TextView), null)
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Builds the map on first use. On a miss it calls findViewById and stores the result for later
     * calls with the same id.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view = viewCache!![id]
        //没有找到则在Layout文件中去找
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}
