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
import org.junit.Assert.assertNull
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

    /** Opens the feed's post "今天带猫咪去打疫苗" from the taxiu tab and returns its detail screen. */
    private fun openThePost(main: Activity): Activity {
        app.click(main, R.id.tab_taxiu)
        app.waitForScreenText(main, "今天带猫咪去打疫苗")
        row(main, "今天带猫咪去打疫苗").performClick()
        return app.next(main).also { app.waitForScreenText(it, "今天带猫咪去打疫苗") }
    }

    /** Taps the post's comment count and returns the window of the comment list it opens. */
    private fun commentList(detail: Activity): View {
        app.tap(row(detail, "今天带猫咪去打疫苗"), "评论")
        return app.waitFor("the comment list") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_comment_num) != null } }.window!!.decorView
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
        app.tap(popup.contentView, "跳过")
    }

    private fun toast() = app.waitFor("a toast") { ShadowToast.getTextOfLatestToast() }

    /** The texts of the page that the screen's pager shows (it keeps its neighbours laid out beside it, off the screen). */
    private fun shownPage(activity: Activity): List<String> {
        val pager = activity.findViewById<android.support.v4.view.ViewPager>(R.id.view_pager)
        app.layout(activity.window.decorView)
        // the pages it holds lie side by side from (current - limit)
        val pages = (0 until pager.childCount).map { pager.getChildAt(it) }.sortedBy { it.left }
        return AppRule.texts(pages[pager.currentItem - maxOf(0, pager.currentItem - pager.offscreenPageLimit)])
    }

    /** The taxiu tab lists the posts of the open tab, 精选 only the chosen ones; praising a post counts it at once. */
    @Test fun taxiuTabShowsTheFeedAndPraisesAPost() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_taxiu)
        app.waitForScreenText(main, "晒太阳的午后")
        assertEquals("0", row(main, "晒太阳的午后").findViewById<TextView>(R.id.tv_taxiu_zan_num).text.toString())
        app.tap(row(main, "晒太阳的午后"), "赞")
        app.waitFor("the praise to count") {
            if (row(main, "晒太阳的午后").findViewById<TextView>(R.id.tv_taxiu_zan_num).text == "1") Unit else null
        }
        app.tap(main, "精选")
        app.waitFor("the chosen posts: ${shownPage(main)}") { if (shownPage(main).contains("今天带猫咪去打疫苗")) Unit else null }
        assertTrue(shownPage(main).none { it == "晒太阳的午后" || it == "狗狗学会了握手" })
    }

    /** A post opens from the feed; it can be collected and commented on, and the comment shows and counts. */
    @Test fun postDetailCollectsAndTakesAComment() {
        app.login()
        val main = app.start(MainActivity::class.java)
        val detail = openThePost(main)
        app.tap(row(detail, "今天带猫咪去打疫苗"), "收藏")
        app.waitFor("the collect to count") {
            if (row(detail, "今天带猫咪去打疫苗").findViewById<TextView>(R.id.tv_taxiu_collect_num).text == "1") Unit else null
        }
        app.tap(row(detail, "今天带猫咪去打疫苗"), "写评论...")
        reply("真乖")
        app.waitForScreenText(detail, "真乖")
        // the comment count opens the list of all comments
        val comments = commentList(detail)
        app.waitFor("the comments in the list") { textView(comments, "好可爱！") }
        assertEquals("2", row(detail, "今天带猫咪去打疫苗").findViewById<TextView>(R.id.tv_taxiu_comment_num).text.toString())
        // made again by the system (a setting change, a restart) while the comment box shows, the screen comes back with the post and without the box
        app.tap(row(detail, "今天带猫咪去打疫苗"), "写评论...")
        val box = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.et_reply) != null } }
        app.waitFor("the comment box", value = box)
        val again = app.recreate(detail)
        app.waitForScreenText(again, "今天带猫咪去打疫苗")
        assertNull(box())
    }

    /** A post's comment list takes a reply to a comment and a praise of it; a comment's replies open on their own screen. */
    @Test fun postCommentsTakeRepliesAndPraise() {
        app.login()
        val main = app.start(MainActivity::class.java)
        val detail = openThePost(main)
        val list = commentList(detail)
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

    /** Pictures handed on from the picker are uploaded and the post shows first in the feed with both; an empty post is refused. */
    @Test fun publishingPicturesAddsAPost() {
        app.login()
        val main = app.start(MainActivity::class.java)
        PublishTaxiuActivity.launch(main, arrayListOf())
        val empty = app.next(main)
        app.click(empty, R.id.tv_publish)
        assertEquals("请输入内容", toast())
        publish(main, 2)
        app.click(main, R.id.tab_taxiu)
        app.waitForScreenText(main, "新来的小猫")
        val feed = AppRule.texts(main)
        assertTrue(feed.indexOf("新来的小猫") < feed.indexOf("晒太阳的午后"))
        row(main, "新来的小猫").performClick()
        val detail = app.next(main)
        app.waitForScreenText(detail, "新来的小猫")
        assertEquals("1/2", row(detail, "新来的小猫").findViewById<TextView>(R.id.tv_pager_indicator).text.toString())
    }

    /** Publishes the post "新来的小猫" with [pictures] pictures handed on from the picker, from [from]. */
    private fun publish(from: Activity, pictures: Int) {
        val files = List(pictures) { File.createTempFile("cat", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }.path }
        PublishTaxiuActivity.launch(from, ArrayList(files))
        val publish = app.next(from)
        publish.findViewById<EditText>(R.id.et_content).setText("新来的小猫")
        app.click(publish, R.id.tv_publish)
        app.waitFor("the publish screen to close") { if (publish.isFinishing) Unit else null }
    }

    /** The home feed's story title lists the stories, which open as web pages; a post is reported with a reason from its share sheet. */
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
        val detail = openThePost(main)
        app.tap(row(detail, "今天带猫咪去打疫苗"), "分享")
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

    /** A video post opens from the feed among videos only; its author's avatar opens the homepage with the profile and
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
        assertTrue(AppRule.texts(video).none { it == "晒太阳的午后" })
        row(video, "狗狗学会了握手").findViewById<View>(R.id.civ_avatar).performClick()
        val home = app.next(video)
        assertTrue(home is HomepageActivity)
        app.waitForScreenText(home, "汪汪队")
        app.waitForScreenText(home, "狗狗学会了握手")
        app.waitForScreenText(home, "+关注")
        app.tap(home, "+关注")
        app.waitForScreenText(home, "已关注")
        // the report icon offers blocking and reporting the user; reporting opens the report screen
        app.click(home, R.id.iv_report)
        val operations = ShadowDialog.getLatestDialog()
        textView(operations.window!!.decorView, "拉黑")
        app.tap(operations.window!!.decorView, "举报")
        assertTrue(app.next(home) is ReportActivity)
        app.click(main, R.id.tab_mine)
        app.waitForText(main, "小明")
        app.click(main, R.id.ll_attention_num)
        val contacts = app.next(main)
        assertTrue(contacts is SocialContactActivity)
        app.waitForScreenText(contacts, "喵星人")
        app.waitForScreenText(contacts, "汪汪队")
    }

    /** My collections list the collected topic; uncollected on its page, it leaves the list. */
    @Test fun collectionsShowTheCollectedTopic() {
        val collect = mineTile(R.id.ll_my_collect)
        assertTrue(collect is MyCollectActivity)
        val pager = collect.findViewById<android.support.v4.view.ViewPager>(R.id.viewpager)
        pager.currentItem = 2
        app.waitForScreenText(collect, "#我家主子的睡姿#")
        row(collect, "#我家主子的睡姿#").performClick()
        val topic = app.next(collect)
        app.waitForScreenText(topic, "我家猫四脚朝天睡")
        app.tapIcon(topic, R.id.circle_collect)
        app.waitFor("the topic to leave my collections") { if (AppRule.texts(collect).none { it.contains("#我家主子的睡姿#") }) Unit else null }
    }

    /** The taxiu tab's search finds posts by keyword; an empty keyword is refused. */
    @Test fun searchFindsPosts() {
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_taxiu)
        app.tap(main, "搜索")
        val search = app.next(main)
        assertTrue(search is SearchActivity)
        val box = search.findViewById<EditText>(R.id.et_search)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", toast())
        box.setText("握手")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.waitForScreenText(search, "狗狗学会了握手")
    }

    /** Topics open from the home entry on the pet's (cat's) first category; a topic lists its comments and takes a new one (an empty one is refused). */
    @Test fun topicsListAndTakeComments() {
        app.login()
        val main = app.start(MainActivity::class.java)
        val topics = homeEntry(main, R.id.ll_topic)
        app.waitForScreenText(topics, "#第一次养猫#")
        assertTrue(AppRule.texts(topics).contains("#我家主子的睡姿#") && !AppRule.texts(topics).contains("#遛狗日记#"))
        row(topics, "#我家主子的睡姿#").performClick()
        val detail = app.next(topics)
        assertTrue(detail is TopicDetailActivity)
        app.waitForScreenText(detail, "我家猫四脚朝天睡")
        app.tap(detail, "分享")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        app.tap(detail, "参与话题")
        val publish = app.next(detail)
        app.click(publish, R.id.tv_publish)
        assertEquals("请输入评论内容", toast())
        publish.findViewById<EditText>(R.id.et_content).setText("我家的也是")
        app.click(publish, R.id.tv_publish)
        app.waitFor("the comment to be published") { if (publish.isFinishing) Unit else null }
        app.waitForScreenText(detail, "我家的也是")
        // the index's search looks for topics
        app.tap(topics, "搜索")
        val search = app.next(topics)
        search.findViewById<EditText>(R.id.et_search).apply { setText("遛狗") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.waitForScreenText(search, "#遛狗日记#")
        // the title switches to the dog's topics: the cat's give way
        app.waitForScreenText(topics, "#第一次养猫#")
        app.tap(topics, "猫猫")
        app.waitFor("the dog's topics: ${AppRule.texts(topics)}") { if (AppRule.texts(topics).none { it == "#第一次养猫#" }) Unit else null }
    }

    /** A topic opens from the home feed's topic card; a comment's thread takes a reply; the reply opens its own thread (more replies), which takes a reply to it. */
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

    /** Questions open from the home entry on the first category, the award button keeping those with a reward; a question takes an answer. */
    @Test fun questionsListAndTakeAnswers() {
        app.login()
        val main = app.start(MainActivity::class.java)
        val talks = homeEntry(main, R.id.ll_talk)
        app.waitForScreenText(talks, "狗狗几个月可以洗澡？")
        assertTrue(AppRule.texts(talks).contains("猫咪不爱喝水怎么办？") && !AppRule.texts(talks).contains("猫砂多久换一次？"))
        app.click(talks, R.id.fb_talk_award)
        app.waitFor("the questions with a reward") { AppRule.texts(talks).takeIf { t -> t.none { it == "狗狗几个月可以洗澡？" } && "猫咪不爱喝水怎么办？" in t } }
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

    /** The mine tab's topic tile lists the topics I joined, not others. */
    @Test fun myTopicsListFromTheMineTab() {
        val topics = mineTile(R.id.rl_mine_join_topic)
        assertTrue(topics is MineJoinTopicActivity)
        app.waitForScreenText(topics, "#遛狗日记#")
        assertTrue(AppRule.texts(topics).none { it == "#我家主子的睡姿#" })
    }

    /** The mine tab's question tile lists the questions I asked, not those of others. */
    @Test fun myQuestionsListFromTheMineTab() {
        val talks = mineTile(R.id.rl_mine_talk)
        assertTrue(talks is PublishedTalkActivity)
        app.waitForScreenText(talks, "猫咪不爱喝水怎么办？")
        assertTrue(AppRule.texts(talks).none { it.contains("猫砂多久换一次？") })
    }

    /** The mine tab's post tile lists my picture posts, not those of others; a post I publish then joins them. */
    @Test fun myPostsListFromTheMineTab() {
        val posts = mineTile(R.id.rl_published_taxiu)
        assertTrue(posts is PublishedTaxiuActivity)
        app.waitForScreenText(posts, "新买的猫爬架")
        assertTrue(AppRule.texts(posts).none { it.contains("晒太阳的午后") })
        publish(posts, 1)
        app.waitForScreenText(posts, "新来的小猫")
    }

    /** The questions' ask button opens a question with a reward, which shows my points and offers experts other than me; a reward above them is refused, one within them is published. */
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
        // the experts offered, all chosen at first: 喵星人 and 汪汪队, not the asker
        val experts = app.waitFor("the experts") { org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
            ?.contentView?.findViewById<TextView>(R.id.tv_choose_number)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("2", experts.text.toString())
        skipExperts()
        assertEquals("积分不足", app.waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "积分不足" } })
        ask.findViewById<EditText>(R.id.et_score).setText("50")
        app.click(ask, R.id.tv_publish)
        skipExperts()
        app.waitFor("the question to be published") { if (ask.isFinishing) Unit else null }
    }
}
