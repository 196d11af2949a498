/*
 * A question: TalkDetailFragment shows it with its answers once TalkPresenter has loaded it. The
 * bottom bar answers it, opens all answers, collects, shares, and lets the asker delete it.
 */
package com.garlaren.taxiu.ui.activity.talk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TalkDetailBean
import com.garlaren.taxiu.event.CollectTalkEvent
import com.garlaren.taxiu.event.RefreshEvent5
import com.garlaren.taxiu.event.TalkListRefreshEvent
import com.garlaren.taxiu.presenter.health.TalkPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.talk.TalkDetailFragment
import com.garlaren.taxiu.widget.ShareContent
import org.greenrobot.eventbus.EventBus

class TalkDetailActivity : BaseUIActivity(), TalkPresenter.TalkView {

    var presenter: TalkPresenter? = null
    /**
     * Read from the intent on first use; the same id is used to load the question and to build the
     * fragment.
     */
    private val talkId: String by lazy { intent.getStringExtra("talkId") }
    /**
     * launch stores the isMine flag under the "isAdmin" key, so the two must stay in step.
     */
    private val isMine by lazy { intent.getBooleanExtra("isAdmin", false) }
    /**
     * Null until showTalkDetail runs, so collect feedback and getTalkDetail have nothing to work
     * on before that.
     */
    private var detail: TalkDetailBean? = null
    private var fragment: TalkDetailFragment? = null

    override fun getContentLayoutId(): Int = R.layout.activity_talk_detail

    override fun getTitleText(): String = "问答详情"

    override fun onPreInit() {
        presenter = TalkPresenter()
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        presenter?.detach()
        presenter = null
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        showLoading()
        presenter?.loadTalkDetail(talkId)
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_collect).setOnClickListener(PresenterClickListener(this))
        findViewById<View>(R.id.tv_all_answer).setOnClickListener(ViewAllCommentsListener(this))
        // These three listeners are set before the detail loads; share and answer are wired only
        // in showTalkDetail, because they need the detail and the fragment.
        findViewById<View>(R.id.tv_talk_delete).setOnClickListener(DeleteClickListener(this))
    }

    override fun showTalkDetail(detail: TalkDetailBean) {
        showContent()
        this.detail = detail
        findViewById<View>(R.id.iv_collect).isSelected = detail.IS_COLLECT == 1
        // The delete button shows only for the asker, as passed in through launch.
        findViewById<View>(R.id.tv_talk_delete).visibility = if (isMine) View.VISIBLE else View.GONE
        findViewById<View>(R.id.iv_talk_share).setOnClickListener(ShareMenuClickListener(this, detail))
        // Each loaded detail builds a new fragment that replaces whatever is in fl_talk, and the
        // reply listener is pointed at that new fragment.
        val fragment = TalkDetailFragment.newInstance(talkId, isMine).apply { setDetail(detail) }
        this.fragment = fragment
        findViewById<View>(R.id.tv_talk_answer).setOnClickListener(ReplyClickListener(this, fragment))
        supportFragmentManager.beginTransaction().replace(R.id.fl_talk, fragment).commit()
    }

    override fun onDetailError(msg: String) = showErrorView(msg)

    override fun onCollectSuccess() {
        val bean = detail ?: return
        // Flips the local flag without reloading the question: 1 becomes 0, and any other value
        // becomes 1.
        bean.IS_COLLECT = if (bean.IS_COLLECT == 1) 0 else 1
        findViewById<View>(R.id.iv_collect).isSelected = bean.IS_COLLECT == 1
        showMessage(true, if (bean.IS_COLLECT == 1) "收藏成功" else "已取消收藏")
        EventBus.getDefault().post(CollectTalkEvent())
    }

    override fun onCollectError(msg: String) = showErrorMessage(msg)

    override fun onPraiseSuccess() {
        // Does nothing while no fragment exists yet.
        fragment?.togglePraise()
    }

    override fun onPraiseError(msg: String) = showErrorMessage(msg)

    override fun onDeleteSuccess() {
        EventBus.getDefault().post(RefreshEvent5())
        // Two refresh events are posted so that lists showing this question reload before the page
        // closes.
        EventBus.getDefault().post(TalkListRefreshEvent())
        showMessage(true, "已删除")
        finish()
    }

    fun getShareContent(bean: TalkDetailBean): ShareContent = ShareContent().apply {
        setTitle(bean.CONTENT)
        setText("快来帮TA解答吧～")
        setImageUrl("")
        setListener(ShareResultListener(this@TalkDetailActivity, bean))
        // The shared link is built from QUESTION_ID; the image URL is left empty.
        setUrl("https://h5.example/pet/detail_question.html?QUESTION_ID=" + bean.QUESTION_ID)
    }

    companion object {
        fun launch(activity: Activity, talkId: String?, nickname: String?, isMine: Boolean) {
            activity.startActivity(Intent(activity, TalkDetailActivity::class.java)
                    .putExtra("talkId", talkId).putExtra("nickname", nickname).putExtra("isAdmin", isMine))
        }

        /**
         * These accessors let the click listeners reach the private state of this activity.
         */
        fun getActivity(activity: TalkDetailActivity): Activity = activity.mActivity

        fun getTalkId(activity: TalkDetailActivity): String = activity.talkId

        fun getTalkDetail(activity: TalkDetailActivity): TalkDetailBean? = activity.detail

        fun isFlagged(activity: TalkDetailActivity): Boolean = activity.isMine
    }
}
