/*
 * Asking a question: the text, a reward in points (the points I have are shown, IntegralCallback),
 * then the expert picker (DarenSelectPopup) before the question is sent (PublishTalkCallback).
 * An empty question is refused on the screen; the server refuses a reward above my points.
 */
package com.garlaren.taxiu.ui.activity.talk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.widget.talk.DarenSelectPopup

class PublishTalkActivity : BaseUIActivity() {

    override fun getContentLayoutId(): Int = R.layout.activity_publish_talk

    override fun getTitleText(): String = "提问"

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        ApiClient.getService().validateScore(AppSettings.getLoginUserId())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(IntegralCallback(this))
    }

    override fun initListener() {
        findViewById<View>(R.id.tv_publish).setOnClickListener { publish() }
    }

    private fun publish() {
        val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
        if (content.isEmpty()) {
            showErrorMessage("请输入问题内容")
            return
        }
        val score = findViewById<EditText>(R.id.et_score).text.toString().trim().ifEmpty { "0" }
        DarenSelectPopup(mActivity, object : DarenSelectPopup.DarenSelectListener {
            override fun onSubmit(isInvited: Boolean, chooseList: String) {
                ApiClient.getService().addQuestion(AppSettings.getLoginUserId(), content, score, if (isInvited) chooseList else "")
                        .compose(SchedulerTransformers.applySchedulers())
                        .subscribe(PublishTalkCallback(this@PublishTalkActivity, mActivity, true))
            }
        }).showPopupWindow()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PublishTalkActivity::class.java))
        }
    }
}
