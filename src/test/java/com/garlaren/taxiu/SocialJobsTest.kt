package com.garlaren.taxiu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.garlaren.taxiu.ui.activity.SearchActivity
import com.garlaren.taxiu.ui.activity.mine.published.MineJoinTopicActivity
import com.garlaren.taxiu.ui.activity.mine.published.PublishedTalkActivity
import com.garlaren.taxiu.ui.activity.mine.published.PublishedTaxiuActivity
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import com.garlaren.taxiu.ui.activity.setting.MyCollectActivity
import com.garlaren.taxiu.ui.activity.setting.SocialContactActivity
import com.garlaren.taxiu.ui.activity.taxiu.PublishTaxiuActivity
import com.garlaren.taxiu.ui.activity.taxiu.ReportActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuReplyActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuStoryActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuVideoDetailActivity
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import com.garlaren.taxiu.ui.activity.talk.PublishTalkActivity
import com.garlaren.taxiu.ui.activity.topic.MoreCommentActivity
import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity
import com.garlaren.taxiu.ui.activity.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SocialJobsTest {
    @get:Rule val app = AppRule()

    /** The shown TextView whose text is [text] (the first in layout order). */
    private fun textView(root: View, text: String): TextView {
        app.layout(root)
        fun find(v: View): TextView? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString().startsWith(text)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(root) ?: throw AssertionError("no \"$text\" shown")
    }

    /** The list row (the RecyclerView's child) that shows [text]. */
    private fun row(activity: Activity, text: String): View {
        var v: View = textView(activity.window.decorView, text)
        while (v.parent !is android.support.v7.widget.RecyclerView) v = v.parent as View
        return v
    }

    /** Like [textView], for a text below the first screen: the lists are laid out tall, as [AppRule.texts] does, and kept so. */
    private fun textBelow(activity: Activity, text: String): View {
        AppRule.texts(activity)
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString().startsWith(text)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView) ?: throw AssertionError("no \"$text\" shown")
    }

    /** Like [row], for a row below the first screen. */
    private fun rowBelow(activity: Activity, text: String): View {
        var v: View = textBelow(activity, text)
        while (v.parent !is android.support.v7.widget.RecyclerView) v = v.parent as View
        return v
    }

    /** Taps [text] below the first screen the way a finger would: the nearest view around it that takes clicks. */
    private fun tapBelow(activity: Activity, text: String) {
        var v: View = textBelow(activity, text)
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        app.idle()
    }

    /** Taps the home tab's header entry [id] (topics, questions) and returns the screen it opens (MainActivity.changeFragment). */
    private fun homeEntry(main: MainActivity, id: Int): Activity {
        app.waitFor("the home tab's entries") { AppRule.texts(main); main.findViewById<View>(id) }.performClick()
        return app.next(main)
    }

    /** Types [text] into the reply dialog that is showing and sends it. */
    private fun reply(text: String) {
        val dialog = app.waitFor("the reply dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.et_reply) != null } }
        dialog.findViewById<EditText>(R.id.et_reply).setText(text)
        dialog.findViewById<View>(R.id.tv_reply_send).performClick()
        app.idle()
    }

    /** Passes the expert picker that shows before a question is sent, inviting no one. */
    private fun skipExperts() {
        val popup = app.waitFor("the expert picker") { org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        popup.contentView.findViewById<View>(R.id.btn_skip).performClick()
        app.idle()
    }

    private fun toast() = app.waitFor("a toast") { ShadowToast.getTextOfLatestToast() }

    /** P1: the taxiu tab lists the posts of the open tab; praising a post counts it at once. */
    @Test fun taxiuTabShowsTheFeedAndPraisesAPost() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_taxiu)
        app.waitForScreenText(main, "晒太阳的午后")
        assertEquals("0", row(main, "晒太阳的午后").findViewById<TextView>(R.id.tv_taxiu_zan_num).text.toString())
        row(main, "晒太阳的午后").findViewById<View>(R.id.ll_praise).performClick()
        app.waitFor("the praise to count") {
            if (row(main, "晒太阳的午后").findViewById<TextView>(R.id.tv_taxiu_zan_num).text == "1") Unit else null
        }
    }

    /** P2: a post opens from the feed; it can be collected and commented on, and the comment shows. */
    @Test fun postDetailCollectsAndTakesAComment() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_taxiu)
        app.waitForScreenText(main, "今天带猫咪去打疫苗")
        row(main, "今天带猫咪去打疫苗").performClick()
        val detail = app.next(main)
        app.waitForScreenText(detail, "今天带猫咪去打疫苗")
        row(detail, "今天带猫咪去打疫苗").findViewById<View>(R.id.ll_collect).performClick()
        app.waitFor("the collect to count") {
            if (row(detail, "今天带猫咪去打疫苗").findViewById<TextView>(R.id.tv_taxiu_collect_num).text == "1") Unit else null
        }
        row(detail, "今天带猫咪去打疫苗").findViewById<View>(R.id.ll_reply).performClick()
        reply("真乖")
        app.waitForScreenText(detail, "真乖")
    }

    /** P2: a post's comment list takes a reply to a comment and a praise of it; a comment's replies open on their own screen. */
    @Test fun postCommentsTakeRepliesAndPraise() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_taxiu)
        app.waitForScreenText(main, "今天带猫咪去打疫苗")
        row(main, "今天带猫咪去打疫苗").performClick()
        val detail = app.next(main)
        app.waitForScreenText(detail, "今天带猫咪去打疫苗")
        row(detail, "今天带猫咪去打疫苗").findViewById<View>(R.id.ll_comment).performClick()
        val list = app.waitFor("the comment list") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        fun comment() = app.waitFor("the comment") { AppRule.texts(list); list.findViewById<View>(R.id.tv_comment_content) }.parent as View
        app.waitFor("the comment's praise") { if (comment().findViewById<TextView>(R.id.tv_comment_zan_num).text == "0") Unit else null }
        comment().findViewById<View>(R.id.ll_comment_zan).performClick()
        app.waitFor("the praise to count") { if (comment().findViewById<TextView>(R.id.tv_comment_zan_num).text == "1") Unit else null }
        comment().performClick()
        reply("谢谢夸奖")
        app.waitFor("the reply under the comment: ${AppRule.texts(list)}") { if (AppRule.texts(list).contains("小明 : 谢谢夸奖")) Unit else null }
        val replies = comment().findViewById<ViewGroup>(R.id.reply_view).getChildAt(0) as TextView
        (replies.text as android.text.Spanned).getSpans(0, replies.text.length, android.text.style.ClickableSpan::class.java).last().onClick(replies)
        val thread = app.next(detail)
        assertTrue(thread is TaxiuReplyActivity)
        app.waitForScreenText(thread, "谢谢~")
    }

    /** P3: pictures handed on from the picker are uploaded and the post shows in the feed; an empty post is refused. */
    @Test fun publishingPicturesAddsAPost() {
        app.login()
        val main = app.start(MainActivity::class.java)
        PublishTaxiuActivity.launch(main, arrayListOf())
        val empty = app.next(main)
        app.click(empty, R.id.tv_publish)
        assertEquals("请输入内容", toast())
        val picture = File.createTempFile("cat", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        PublishTaxiuActivity.launch(main, arrayListOf(picture.path))
        val publish = app.next(main)
        publish.findViewById<EditText>(R.id.et_content).setText("新来的小猫")
        app.click(publish, R.id.tv_publish)
        app.waitFor("the publish screen to close") { if (publish.isFinishing) Unit else null }
        app.click(main, R.id.tab_taxiu)
        app.waitForScreenText(main, "新来的小猫")
    }

    /** P5 + P7: the home feed's story title lists the stories, which open as web pages; a post is reported with a reason from its share sheet. */
    @Test fun storiesOpenAndAPostIsReported() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.waitForScreenText(main, "流浪猫的新家")
        tapBelow(main, "它嗅故事")
        val stories = app.next(main)
        assertTrue(stories is TaxiuStoryActivity)
        app.waitForScreenText(stories, "流浪猫的新家")
        row(stories, "流浪猫的新家").performClick()
        assertTrue(app.next(stories) is WebActivity)
        app.click(main, R.id.tab_taxiu)
        app.waitForScreenText(main, "今天带猫咪去打疫苗")
        row(main, "今天带猫咪去打疫苗").performClick()
        val detail = app.next(main)
        app.waitForScreenText(detail, "今天带猫咪去打疫苗")
        row(detail, "今天带猫咪去打疫苗").findViewById<View>(R.id.ll_share).performClick()
        val sheet = app.waitFor("the share sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        var item: View = textView(sheet.window!!.decorView, "举报")
        while (item.parent !is android.support.v7.widget.RecyclerView) item = item.parent as View
        item.performClick()
        val report = app.next(detail)
        assertTrue(report is ReportActivity)
        app.waitForScreenText(report, "垃圾广告")
        app.click(report, R.id.tv_commit)
        app.toast("举报成功!")
        assertTrue(report.isFinishing)
    }

    /** P2 (video) + Q1 + Q2: a video post opens from the feed; its author's avatar opens the homepage with the profile and
     *  posts, where following counts; the mine tab's following tile then lists that user. */
    @Test fun homepageFollowsAndContactsList() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_taxiu)
        app.waitForScreenText(main, "狗狗学会了握手")
        row(main, "狗狗学会了握手").performClick()
        val video = app.next(main)
        assertTrue(video is TaxiuVideoDetailActivity)
        app.waitForScreenText(video, "狗狗学会了握手")
        row(video, "狗狗学会了握手").findViewById<View>(R.id.civ_avatar).performClick()
        val home = app.next(video)
        assertTrue(home is HomepageActivity)
        app.waitForScreenText(home, "汪汪队")
        app.waitForScreenText(home, "狗狗学会了握手")
        app.waitForScreenText(home, "+关注")
        app.click(home, R.id.ll_attention)
        app.waitForScreenText(home, "已关注")
        app.click(main, R.id.tab_mine)
        app.waitForText(main, "小明")
        app.click(main, R.id.ll_attention_num)
        val contacts = app.next(main)
        assertTrue(contacts is SocialContactActivity)
        app.waitForScreenText(contacts, "喵星人")
        app.waitForScreenText(contacts, "汪汪队")
    }

    /** Q3: my collections list the collected topic. */
    @Test fun collectionsShowTheCollectedTopic() {
        val collect = mineTile(R.id.ll_my_collect)
        assertTrue(collect is MyCollectActivity)
        val pager = collect.findViewById<android.support.v4.view.ViewPager>(R.id.viewpager)
        pager.currentItem = 2
        app.waitForScreenText(collect, "#我家主子的睡姿#")
    }

    /** Q4: the taxiu tab's search finds posts by keyword; an empty keyword is refused. */
    @Test fun searchFindsPosts() {
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_taxiu)
        main.findViewById<View>(R.id.tv_search).performClick()
        val search = app.next(main)
        assertTrue(search is SearchActivity)
        val box = search.findViewById<EditText>(R.id.et_search)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", toast())
        box.setText("握手")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.waitForScreenText(search, "狗狗学会了握手")
    }

    /** N1 + N2: topics open from the home entry; a topic lists its comments and takes a new one (an empty one is refused). */
    @Test fun topicsListAndTakeComments() {
        app.login()
        val main = app.start(MainActivity::class.java)
        val topics = homeEntry(main, R.id.ll_topic)
        app.waitForScreenText(topics, "#我家主子的睡姿#")
        row(topics, "#我家主子的睡姿#").performClick()
        val detail = app.next(topics)
        assertTrue(detail is TopicDetailActivity)
        app.waitForScreenText(detail, "我家猫四脚朝天睡")
        app.click(detail, R.id.tv_comment_topic)
        val publish = app.next(detail)
        app.click(publish, R.id.tv_publish)
        assertEquals("请输入评论内容", toast())
        publish.findViewById<EditText>(R.id.et_content).setText("我家的也是")
        app.click(publish, R.id.tv_publish)
        app.waitFor("the comment to be published") { if (publish.isFinishing) Unit else null }
        app.waitForScreenText(detail, "我家的也是")
        // the index's search looks for topics
        app.click(topics, R.id.topic_tv_search)
        val search = app.next(topics)
        search.findViewById<EditText>(R.id.et_search).apply { setText("遛狗") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.waitForScreenText(search, "#遛狗日记#")
    }

    /** N2: a topic opens from the home feed's topic card; a comment's thread takes a reply; the reply opens its own thread (more replies), which takes a reply to it. */
    @Test fun topicCommentThreadTakesReplies() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.waitForScreenText(main, "#我家主子的睡姿#")
        tapBelow(main, "#我家主子的睡姿#")
        val detail = app.next(main)
        assertTrue(detail is TopicDetailActivity)
        app.waitForScreenText(detail, "我家猫四脚朝天睡")
        rowBelow(detail, "我家猫四脚朝天睡").performClick()
        val thread = app.next(detail)
        app.waitForScreenText(thread, "我家猫四脚朝天睡")
        app.click(thread, R.id.tv_reply)
        reply("同款睡姿")
        app.waitForScreenText(thread, "同款睡姿")
        rowBelow(thread, "同款睡姿").performClick()
        val more = app.next(thread)
        assertTrue(more is MoreCommentActivity)
        app.waitForScreenText(more, "同款睡姿")
        app.click(more, R.id.tv_reply)
        reply("哈哈")
        app.waitForScreenText(more, "哈哈")
    }

    /** O1 + O3: questions open from the home entry; a question takes an answer. */
    @Test fun questionsListAndTakeAnswers() {
        app.login()
        val main = app.start(MainActivity::class.java)
        val talks = homeEntry(main, R.id.ll_talk)
        app.waitForScreenText(talks, "猫咪不爱喝水怎么办？")
        row(talks, "猫咪不爱喝水怎么办？").performClick()
        val detail = app.next(talks)
        assertTrue(detail is TalkDetailActivity)
        app.waitForScreenText(detail, "试试流动饮水机")
        app.click(detail, R.id.tv_talk_answer)
        reply("多放几个水碗")
        app.waitForScreenText(detail, "多放几个水碗")
    }

    /** Opens a tile of the mine tab as the logged-in demo user and returns the screen it starts. */
    private fun mineTile(id: Int): Activity {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_mine)
        app.waitForText(main, "小明")
        app.click(main, id)
        return app.next(main)
    }

    /** N1: the mine tab's topic tile lists my topics. */
    @Test fun myTopicsListFromTheMineTab() {
        val topics = mineTile(R.id.rl_mine_join_topic)
        assertTrue(topics is MineJoinTopicActivity)
        app.waitForScreenText(topics, "#我家主子的睡姿#")
    }

    /** O1: the mine tab's question tile lists the questions I asked, not those of others. */
    @Test fun myQuestionsListFromTheMineTab() {
        val talks = mineTile(R.id.rl_mine_talk)
        assertTrue(talks is PublishedTalkActivity)
        app.waitForScreenText(talks, "猫咪不爱喝水怎么办？")
        assertTrue(AppRule.texts(talks).none { it.contains("猫砂多久换一次？") })
    }

    /** P6: the mine tab's post tile lists my picture posts, not those of others. */
    @Test fun myPostsListFromTheMineTab() {
        val posts = mineTile(R.id.rl_published_taxiu)
        assertTrue(posts is PublishedTaxiuActivity)
        app.waitForScreenText(posts, "新买的猫爬架")
        assertTrue(AppRule.texts(posts).none { it.contains("晒太阳的午后") })
    }

    /** O2: the questions' ask button opens a question with a reward, which shows my points; a reward above them is refused, one within them is published. */
    @Test fun askingAQuestionWithAReward() {
        app.login()
        val talks = homeEntry(app.start(MainActivity::class.java), R.id.ll_talk)
        app.click(talks, R.id.tv_publish_talk)
        val ask = app.next(talks)
        assertTrue(ask is PublishTalkActivity)
        app.waitForScreenText(ask, "300")
        ask.findViewById<EditText>(R.id.et_content).setText("狗狗挑食怎么办？")
        ask.findViewById<EditText>(R.id.et_score).setText("500")
        app.click(ask, R.id.tv_publish)
        skipExperts()
        assertEquals("积分不足", app.waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "积分不足" } })
        ask.findViewById<EditText>(R.id.et_score).setText("50")
        app.click(ask, R.id.tv_publish)
        skipExperts()
        app.waitFor("the question to be published") { if (ask.isFinishing) Unit else null }
    }
}
