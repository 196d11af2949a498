/*
 * Shows one topic's detail screen. onPreInit attaches a TopicDetailPresenter and a
 * CommentPresenter, and initView asks the first to load the topic by the intent's "topicId". When
 * showTopicDetail receives the result, it stores it, sets the collect and praise controls, and
 * puts a TopicDetailFragment carrying the data into the container. The presenter callbacks then
 * update the stored detail and the local praise count and state. The share menu item reads them
 * and needs a detail to have arrived.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TopicDetailBean
import com.garlaren.taxiu.event.CollectChangedEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.health.CommentPresenter
import com.garlaren.taxiu.presenter.health.TopicPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.topic.TopicDetailFragment
import com.garlaren.taxiu.widget.ShareContent
import com.garlaren.taxiu.widget.ShareDialog
import kotlinx.android.synthetic.main.activity_topic_detail.*

import org.greenrobot.eventbus.EventBus

class TopicDetailActivity : BaseUIActivity(), TopicPresenter.TopicView, CommentPresenter.CommentView {



    /**
     * Ignores its arguments and toggles the local state, so each callback flips it. For example,
     * praiseCount 5 with isPraised true becomes 4 and unselected, and a second call returns it to
     * 5 and selected.
     */
    override fun togglePraise(type: Int, category: String, praise: Int) {
        if (isPraised) {
            iv_bottom_share.isSelected = false
            isPraised = false
            --praiseCount
            circle_share.setCircleNum(praiseCount)
        } else {
            iv_bottom_share.isSelected = true
            isPraised = true
            ++praiseCount
            circle_share.setCircleNum(praiseCount)
        }
    }

    override fun onCollectSuccess() {
        EventBus.getDefault().post(CollectChangedEvent())
        // Toggles IS_COLLECT on the stored detail: 0 becomes 1 and any other value becomes 0. The
        // icon is selected only for 1, so with no detail loaded it ends unselected.
        detail?.IS_COLLECT = if (detail?.IS_COLLECT == 0) 1 else 0
        iv_collect.isSelected =
                detail?.IS_COLLECT == 1
    }

    override fun onCollectError(msg: String) {
        showErrorMessage(msg)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_index) {
            // Without a login, it returns false at once and no dialog is shown.
            if (!AppSettings.requireLogin()) {
                return false
            }
            val shareDetail = detail ?: return super.onOptionsItemSelected(item)
            ShareDialog(mActivity).run {
                // Shown only once showTopicDetail has stored a detail.
                setShareClickListener(createShareParams(shareDetail))
                show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.topic_detail_menu, menu)
        return true
    }

    companion object Factory {
        fun launch(activity: Activity, topicId: Int) {
            val intent = Intent(activity, TopicDetailActivity::class.java)
            intent.putExtra("topicId", topicId)
            activity.startActivity(intent)
        }
    }

    var topicPresenter: TopicPresenter? = null
        private set
    var praisePresenter: CommentPresenter? = null
    /**
     * -1 when the extra is missing; the same value goes to loadTopic and to the fragment.
     */
    val topicId by lazy { intent.getIntExtra("topicId", -1) }
    private var detail: TopicDetailBean? = null
    private var praiseCount = 0

    private var isPraised = false

    override fun showTopicDetail(detail: TopicDetailBean) {
        showContent()
        this.detail = detail
        iv_collect.isSelected = detail.IS_COLLECT == 1
        circle_collect.setOnClickListener(TopicCollectClickListener(this, detail))
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, TopicDetailFragment.newInstance(topicId).apply {
            setDetailData(detail)
        }).commit()

        // Any nonzero IS_PRAISE counts as praised; this seeds the state that onPraiseChanged
        // toggles.
        isPraised = detail.IS_PRAISE != 0
        praiseCount = detail.PRAISE
        circle_share.setCircleNum(praiseCount)

        iv_bottom_share.isSelected = detail.IS_PRAISE != 0
        circle_share.setOnClickListener(TopicFavorClickListener(this, detail))



    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_topic_detail
    }

    override fun onInfoError(msg: String) {
        showErrorView(msg)
    }

    fun getTip(msg: String) {

    }

    override fun initListener() {
        tv_comment_topic.setOnClickListener(TopicPublishClickListener(this))
        circle_comment.setOnClickListener(TopicAllCommentClickListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        showContent()
        // The safe call loads nothing unless onPreInit has already created and attached the
        // presenter.
        topicPresenter?.loadTopic(topicId)
    }

    override fun onPreInit() {
        super.onPreInit()
        topicPresenter = TopicPresenter()
        topicPresenter?.attach(this, this)
        praisePresenter = CommentPresenter()
        praisePresenter?.type = 1
        praisePresenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        // Detaches both presenters and clears the references, undoing the attach calls made in
        // onPreInit.
        topicPresenter?.detach()
        topicPresenter = null
        praisePresenter?.detach()
        praisePresenter = null
    }

    override fun getTitleText(): String {
        return ""
    }

    fun createShareParams(detail: TopicDetailBean): ShareDialog.OnShareClickListener {
        val pic = detail.LOGO
        return ShareContent().apply {
            setTitle(detail.TITLE)
            setText("求围观，快来和大家一起参与话题讨论～")
            // A null LOGO gives an empty image URL; otherwise the LOGO path is appended to the
            // picture host.
            setImageUrl(if (pic == null) "" else "https://pic.example$pic")
            setListener(TopicShareListener(this@TopicDetailActivity, detail))
            setUrl("https://h5.example/pet/detail_talk.html?TOPIC_ID=" + detail.TOPIC_ID)
        }
    }
}
