/*
 * Lets the signed-in user report an item. The activity reads a category ID and a module ID from
 * its launch intent and fetches the report reasons for that category. It shows each reason's title
 * as a label, then sends the chosen reason's ID to the server when the user commits. Nested
 * subscriber and listener classes each hold the activity and call back into its private methods,
 * so the commit listener is attached only after the reasons have loaded.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ReportBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.widget.ChooseReportLayout
import rx.Subscriber

class ReportActivity : BaseUIActivity() {
    /**
     * Read lazily from the extras that start puts in the intent; defaults to -1 when the extra is
     * absent.
     */
    private val categoryId by lazy { intent.getIntExtra("categoryId", -1) }
    private val moduleId by lazy { intent.getStringExtra("moduleId") }


    companion object {

        /**
         * Launch through this method, because the activity reads both values back under exactly
         * these extra keys.
         */
        fun start(activity: Activity, categoryId: Int, moduleId: String) {
            val intent = Intent(activity, ReportActivity::class.java)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("moduleId", moduleId)
            activity.startActivity(intent)
        }

    }

    private fun submitReport(reportId: Int) {
        // Passes an empty string as the third argument; ReportSubmitCallback finishes the activity
        // once the server replies.
        ApiClient.getService().addReport(AppSettings.getLoginUserId(), categoryId, "", moduleId, reportId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(com.garlaren.taxiu.ui.activity.taxiu.ReportSubmitCallback(this, mActivity, true))
    }

    private fun cancelReport(reportId: Int) {
        ApiClient.getService().reportBlacklistUser(AppSettings.getLoginUserId(), reportId, moduleId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ReportCancelSubscriber(this, mActivity, true))
    }

    override fun initView() {
        // Shows the content at once rather than a loading state, then requests the reasons for
        // categoryId.
        showContent()
        ApiClient.getService().getReportTypeList(AppSettings.getLoginUserId(), categoryId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ReportLoadCallback(this))
    }

    /**
     * Labels are added in list order, so a label's index in ChooseReportLayout lines up with the
     * same index in data, which CommitClickListener relies on.
     */
    fun showReports(data: List<ReportBean>) {
        data.forEach {
            findViewById<ChooseReportLayout>(R.id.choose_report_layout).addLabel(it.TITLE)
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener(CommitClickListener(this, data))
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun getTitleText(): String {
        return "举报"
    }

    override fun initListener() {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_report
    }


    private class ReportLoadCallback(private val reportActivity: ReportActivity) : Subscriber<BaseResult<List<ReportBean>>>() {

        override fun onCompleted() {
        }

        override fun onError(e: Throwable?) {
            reportActivity.showErrorMessage("加载失败")
        }

        override fun onNext(t: BaseResult<List<ReportBean>>) {
            reportActivity.showReports(t.data)
        }
    }

    private class CommitClickListener(private val reportActivity: ReportActivity, private val data: List<ReportBean>) : View.OnClickListener {
        override fun onClick(v: View?) {
            // -1 means no label is selected; otherwise, for example, index 2 picks data[2], and
            // that bean's ID is converted with toInt and submitted.
            val selectIndex = reportActivity.findViewById<ChooseReportLayout>(R.id.choose_report_layout).checkedPos
            if (selectIndex == -1) {
                reportActivity.showErrorMessage("请选择举报内容")
                return
            }
            reportActivity.submitReport(data.get(selectIndex).TYPE_ID)

        }
    }


    /**
     * Finishes the activity on any server response; showLoading is passed straight through to
     * ApiSubscriber.
     */
    private class ReportSubmitCallback(private val baseUIActivity: ReportActivity, mActivity: Activity, showLoading: Boolean) : ApiSubscriber<BaseResult<ReportBean>>(mActivity, showLoading) {
        override fun onNext(t: BaseResult<ReportBean>?) {
            baseUIActivity.finish()
        }

    }

    /**
     * Like ReportSubmitCallback, it finishes the activity once the cancel request returns.
     */
    private class ReportCancelSubscriber(private val baseUIActivity: ReportActivity, mActivity: Activity, showLoading: Boolean) : ApiSubscriber<BaseResult<ReportBean>>(mActivity, showLoading) {
        override fun onNext(t: BaseResult<ReportBean>?) {
            baseUIActivity.finish()
        }

    }
}
