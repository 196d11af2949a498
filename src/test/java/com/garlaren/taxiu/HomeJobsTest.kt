/*
 * Exercises the home tab under Robolectric: the feed's tiles, the message screen and its unread
 * dots, push notifications opened through PushReceiver, the 它秀 shortcut and the daily sign-in.
 * Each test logs in through AppRule, starts MainActivity and follows each tap with app.next to get
 * the screen that tap started. The push test sends the receiver intents with JPush's
 * notification-opened action and checks, category by category, which activity gets started from
 * the application context.
 */
package com.garlaren.taxiu

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.flyco.tablayout.SlidingTabLayout
import com.garlaren.taxiu.receiver.PushReceiver
import com.garlaren.taxiu.ui.activity.SignInActivity
import com.garlaren.taxiu.ui.activity.message.MessageActivity
import com.garlaren.taxiu.ui.activity.order.OrderDetailActivity
import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.ui.activity.web.WebActivity
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuVideoDetailActivity
import com.garlaren.taxiu.ui.activity.balance.MyBalanceActivity
import com.garlaren.taxiu.ui.activity.vip.VipActivity
import com.garlaren.taxiu.ui.activity.coupon.MyIntegralActivity
import com.garlaren.taxiu.ui.activity.coupon.DiscountCouponActivity
import com.garlaren.taxiu.ui.activity.health.HealthVaccineSecondActivity
import com.garlaren.taxiu.ui.activity.health.HealthDewormSecondActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule val app = AppRule()

    /** The home tab shows the pet's day, the chosen post, topics, questions and stories; a topic opens, and a story as a page of its text. */
    @Test fun browseTheHomeFeedAndOpenItsTiles() {
        app.login()
        val main = app.start(MainActivity::class.java)
        for (text in listOf("豆豆", "个月", "今天带猫咪去打疫苗", "#我家主子的睡姿#", "猫咪不爱喝水怎么办？", "流浪猫的新家")) app.waitForScreenText(main, text)
        app.tap(main, "#我家主子的睡姿#")
        val topic = app.next(main)
        assertTrue(topic is TopicDetailActivity)
        app.waitForScreenText(topic, "我家猫四脚朝天睡")
        app.tap(main, "流浪猫的新家")
        val story = app.next(main)
        assertTrue(story is WebActivity)
        // The story is loaded as HTML data rather than a URL. The check therefore reads the data
        // the shadow WebView recorded from loadDataWithBaseURL.
        assertTrue(shadowOf(story.findViewById<android.webkit.WebView>(R.id.web)).lastLoadDataWithBaseURL.data.contains("<p>小区里的流浪猫"))
    }

    /** The message icon opens the tabs, unread ones dotted; a message opens its order; an opened push opens its topic. */
    @Test fun readMessagesAndOpenAPushNotification() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.waitForScreenText(main, "豆豆")
        app.tap(main, "消息")
        val messages = app.next(main)
        assertTrue(messages is MessageActivity)
        app.waitForScreenText(messages, "订单 TX20200501001 已发货")
        // The first child of SlidingTabLayout is the strip of tab views. In each tab view, child 0
        // is the title and child 1 is the unread dot. dotted collects the titles whose dot is
        // visible, and only the notice tab is expected to have one.
        val tabs = messages.findViewById<SlidingTabLayout>(R.id.tab_layout).getChildAt(0) as ViewGroup
        val dotted = (0 until tabs.childCount).map { tabs.getChildAt(it) as ViewGroup }
            .filter { it.getChildAt(1).visibility == View.VISIBLE }.map { (it.getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("通知"), dotted)
        app.tap(messages, "订单 TX20200501001 已发货")
        val order = app.next(messages)
        assertTrue(order is OrderDetailActivity)
        app.waitForScreenText(order, "浦东新区 张江路100号")

        val application = RuntimeEnvironment.getApplication()
        // The EXTRA is a JSON object whose News field is itself a JSON string holding CATEGORY and
        // MODULE_ID. The default category 4 is the topic case: open(1) leads to
        // TopicDetailActivity below.
        fun open(topicId: Int, category: Int = 4) = PushReceiver().onReceive(application, Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
            .putExtra("cn.jpush.android.EXTRA", """{"News":"{\"CATEGORY\":$category,\"MODULE_ID\":$topicId}"}"""))
        open(0)  // no topic: nothing opens
        app.idle()
        assertNull(shadowOf(application).nextStartedActivity)
        open(1)
        // nextStartedActivity takes the intent off Robolectric's queue. Each later check therefore
        // sees only what the preceding open started.
        val opened = app.waitFor("the screen of the push") { shadowOf(application).nextStartedActivity }
        assertEquals(TopicDetailActivity::class.java.name, opened.component!!.className)
        // Starting the screen from the captured intent checks that the receiver's extras are
        // enough for the topic to load.
        app.waitForScreenText(app.start(TopicDetailActivity::class.java, opened), "我家猫四脚朝天睡")
        // every other category opens its own screen; an unknown one opens nothing
        val screens = mapOf(1 to OrderDetailActivity::class, 2 to ProductDetailActivity::class, 3 to WebActivity::class,
            5 to TalkDetailActivity::class, 6 to TaxiuVideoDetailActivity::class, 7 to MyBalanceActivity::class, 8 to VipActivity::class,
            9 to MyIntegralActivity::class, 11 to DiscountCouponActivity::class, 12 to HealthVaccineSecondActivity::class,
            13 to HealthDewormSecondActivity::class, 99 to null)
        // For 99 both sides are null, because an unknown category starts nothing and the queue is
        // empty. Each loop pass consumes its own intent.
        for ((category, screen) in screens) {
            open(1, category)
            assertEquals("category $category", screen?.java?.name, shadowOf(application).nextStartedActivity?.component?.className)
        }
        // a product push shows the product; a deworming push shows the pet's reminder
        open(1, 2)
        // Each push is started from its own queued intent to check that the opened screen shows
        // the right content.
        app.waitForScreenText(app.start(ProductDetailActivity::class.java, shadowOf(application).nextStartedActivity), "皇家成犬粮 鸡肉味")
        open(1, 13)
        app.start(HealthDewormSecondActivity::class.java, shadowOf(application).nextStartedActivity)
        app.toast("建议出生30天后驱虫")
    }

    /** Home's 它秀 shortcut lists the chosen posts. */
    @Test fun hotPostsFromTheHomeShortcut() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.waitForScreenText(main, "它秀")
        app.tap(main, "它秀")
        app.waitForScreenText(app.next(main), "今天带猫咪去打疫苗")
    }

    /** The home tab's sign-in opens the points page; the first sign-in of the day earns points, then the button is spent. */
    @Test fun signInOnceADayForPoints() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.waitForScreenText(main, "豆豆")
        app.tap(main, "签到")
        val signIn = app.next(main)
        assertTrue(signIn is SignInActivity)
        // The count begins at zero, so a single sign-in moves it to one and shows the first day's
        // reward.
        app.waitForText(signIn, "已连续签到0天")
        app.tap(signIn, "签到")
        app.waitForText(signIn, "已连续签到1天")
        app.waitForText(signIn, "第1天 +5积分")
        val button = signIn.findViewById<TextView>(R.id.tv_sign_in)
        // waitFor retries while the lambda returns null. Mapping the text check to Unit or null
        // turns it into a poll.
        app.waitFor("the spent sign-in button") { if (button.text == "已签到") Unit else null }
        assertFalse(button.isEnabled)
    }
}
