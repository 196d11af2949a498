/*
 * Walks the mine tab and its settings: profile counts, logout, password change, push switches,
 * FAQ, the about page and a page's JavaScript bridge, the blacklist, cache clearing, the version
 * check, and the first-use guides. mineTab logs in, opens MainActivity on the mine tab and waits
 * for the user's name. settings builds on mineTab and returns the settings screen, and most tests
 * start from one of the two. confirm presses the positive button of the newest dialog, right after
 * the action that raised it.
 */
package com.garlaren.taxiu

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.View
import android.support.v7.widget.RecyclerView
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.GuideFirstActivity
import com.garlaren.taxiu.ui.activity.GuideFirstStoreActivity
import com.garlaren.taxiu.ui.activity.GuideFirstTaxiuActivity
import com.garlaren.taxiu.ui.activity.account.LoginGuideActivity
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import com.garlaren.taxiu.ui.activity.web.WebActivity
import com.garlaren.taxiu.ui.activity.web.WebJsBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    @get:Rule val app = AppRule()

    private fun mineTab(): MainActivity {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_mine)
        app.waitForText(main, "小明")
        return main
    }

    /**
     * Casts to the support AlertDialog, so it works only on dialogs of that type.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    private fun settings(): Activity {
        val main = mineTab()
        app.tap(main, "设置")
        return app.next(main)
    }

    @Test fun mineTabShowsTheProfileAndCounts() {
        val main = mineTab()
        app.waitForText(main, "爱宠人士")
        assertEquals("2", main.findViewById<TextView>(R.id.tv_fans_num).text.toString())
        assertEquals("2", main.findViewById<TextView>(R.id.tv_attention_num).text.toString())
        assertEquals("2", main.findViewById<TextView>(R.id.tv_collect_num).text.toString())
        app.tap(main, "宠物管家")
        // This entry only shows the not-yet-available toast.
        app.toast("此功能暂未开发，敬请期待")
    }

    @Test fun settingsShowTheServicePhoneThenLogOut() {
        val settings = settings()
        app.waitForText(settings, "400-000-0000")
        app.click(settings, R.id.tv_logout)
        // Logout asks in a framework AlertDialog, read through ShadowAlertDialog rather than
        // confirm, which expects the support type.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        assertFalse(AppSettings.isLoggedIn())
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Logging out starts MainActivity with the tab extra "exit".
        assertEquals("exit", next.getStringExtra("tab"))
    }

    @Test fun changeTheLoginPasswordRefusingMistakes() {
        val settings = settings()
        app.click(settings, R.id.tv_update_password)
        val update = app.next(settings)
        app.type(update, R.id.et_original_password, "123456")
        app.type(update, R.id.et_new_password, "abcdef")
        app.type(update, R.id.et_affirm_new_password, "abcdeg")
        app.tap(update, "确认修改")
        // The mismatched confirmation is reported before the original password is checked.
        app.waitForText(update, "两次输入的新密码不一致")
        app.type(update, R.id.et_original_password, "000000")
        // Only the fields that change are retyped between tries; the new password stays abcdef
        // throughout.
        app.type(update, R.id.et_affirm_new_password, "abcdef")
        app.tap(update, "确认修改")
        app.waitForText(update, "原密码错误")
        app.type(update, R.id.et_original_password, "123456")
        app.tap(update, "确认修改")
        app.toast("修改成功")
        assertTrue(update.isFinishing)
    }

    @Test fun blockAPushKindAndSeeItSwitchedOff() {
        val settings = settings()
        app.click(settings, R.id.tv_push_notice)
        val push = app.next(settings)
        app.waitForText(push, "订单消息")
        val list = push.findViewById<RecyclerView>(R.id.recycler_view)
        // createdFromResId tells which mipmap the switch image was made from, so the state is
        // checked without comparing pixels.
        fun icon() = shadowOf((list.getChildAt(0).findViewById<ImageView>(R.id.im_open_or_close_push)).drawable).createdFromResId
        assertEquals(R.mipmap.push_manage_open, icon())
        list.getChildAt(0).performClick()
        // Tapping the row switches that push kind off; the wait ends when the closed icon is
        // shown.
        app.waitFor("the row switched off") { AppRule.texts(push); if (icon() == R.mipmap.push_manage_closed) Unit else null }
    }

    @Test fun commonProblemsOpenTheirAnswers() {
        val settings = settings()
        app.click(settings, R.id.tv_common_problem)
        val faq = app.next(settings)
        app.waitForText(faq, "如何退货？")
        assertFalse(AppRule.texts(faq).contains("在订单详情中申请售后"))
        // The answer stays hidden until the row's item view is clicked.
        faq.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<android.view.View>(R.id.rl_item).performClick()
        app.waitForText(faq, "在订单详情中申请售后")
    }

    /** The page takes no HTTP content into an HTTPS page; asked by its script to share, a page opened for no banner shares nothing. */
    @Test fun aboutUsOpensAsAWebPage() {
        val settings = settings()
        app.click(settings, R.id.tv_about)
        val web = app.next(settings)
        assertTrue(web is WebActivity)
        app.waitForText(web, "关于我们")
        val page = web.findViewById<WebView>(R.id.web)
        // With this mode, HTTP sub-resources are blocked inside an HTTPS page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.settings.mixedContentMode)
        // The RecordCount interface is the WebActivity itself. getRecordCount is called on the
        // bridge thread, as a page script would call it.
        app.onBridgeThread { (shadowOf(page).getJavascriptInterface("RecordCount") as WebActivity).getRecordCount() }
        // The comparison with true also passes when no dialog exists at all.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test fun aWebPageAsksForTheUserAndOpensTheStoreAndTheCamera() {
        val guide = app.start(LoginGuideActivity::class.java)
        app.click(guide, R.id.tv_user_agent)
        val web = app.next(guide)
        app.waitForText(web, "用户协议")
        val bridge = shadowOf(web.findViewById<WebView>(R.id.web)).getJavascriptInterface("UserInfo") as WebJsBridge
        // Before login the bridge answers "0"; afterwards it returns the stored user id.
        assertEquals("0", bridge.getUserInfo())
        app.login()
        assertEquals(AppSettings.getUserInfo().USER_ID, bridge.getUserInfo())
        bridge.goShoppingInMall()
        val main = shadowOf(web).nextStartedActivity
        // goShoppingInMall starts an activity whose tab extra is mall.
        assertEquals("mall", main.getStringExtra("tab"))
        bridge.jmpCamera("topic")
        assertEquals("com.garlaren.taxiu.ui.activity.av.AvShootActivity", shadowOf(web).nextStartedActivity.component!!.className)
    }

    /** A user blocked on his homepage drops out of the feed and is in the blacklist, whose row leads back there to unblock him; clearing the
     *  cache empties it; the version check finds this version (2.0.6) up to date. */
    @Test fun settingsListTheBlockedUserClearTheCacheAndCheckTheVersion() {
        app.login()
        val other = app.start(HomepageActivity::class.java, Intent().putExtra("otherUserId", "3"))  // the test's input
        app.waitForText(other, "汪汪队")
        app.click(other, R.id.iv_report)
        // The report dialog offers blocking, and the confirm that follows accepts the support
        // AlertDialog it raises.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_black_user).performClick()
        confirm()
        app.waitForText(other, "已拉黑")
        val feed = app.start(MainActivity::class.java)
        app.click(feed, R.id.tab_taxiu)
        app.waitForScreenText(feed, "今天带猫咪去打疫苗")
        // The blocked user's post is absent from the taxiu feed, while other posts still show.
        assertTrue(AppRule.texts(feed).none { it == "狗狗学会了握手" })
        // The 4096-byte file is written before settings opens, so the size shown on opening is not
        // zero.
        java.io.File(RuntimeEnvironment.getApplication().cacheDir, "page.tmp").writeBytes(ByteArray(4096))
        val settings = settings()
        assertNotEquals("0.00B", settings.findViewById<TextView>(R.id.tv_cache).text.toString())
        app.click(settings, R.id.ll_clear_cache)
        confirm()
        // The size label changes as soon as the dialog is confirmed, so it is read without
        // waiting.
        assertEquals("0.00B", settings.findViewById<TextView>(R.id.tv_cache).text.toString())
        app.click(settings, R.id.tv_version)
        app.toast("已是最新版本")
        app.click(settings, R.id.tv_blacklist)
        val blacklist = app.next(settings)
        app.waitForText(blacklist, "汪汪队")
        blacklist.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        val home = app.next(blacklist)
        app.waitForText(home, "已拉黑")
        // On a blocked user's homepage this button unblocks him, and the follow label comes back.
        app.click(home, R.id.ll_attention)
        app.waitForText(home, "+关注")
        app.toast("已解除拉黑")
    }

    /** First-use guides: the first entry into home, store and taxiu opens that tab's guide; tapped away, it stays away. */
    @Test fun firstEntryIntoATabShowsItsGuideOnce() {
        // All four first-entry flags are set to true so every guide appears, whatever earlier runs
        // left in the settings.
        AppSettings.setFirstEnterHome(true); AppSettings.setFirstEnterHome2(true)
        AppSettings.setFirstEnterStore(true); AppSettings.setFirstEnterTaxiu(true)
        val main = app.start(MainActivity::class.java)
        // Starting MainActivity with the home flags set opens the home guide at once.
        val home = app.next(main)
        assertTrue(home is GuideFirstActivity)
        app.click(home, R.id.guide_button_ikown)  // the classroom guide gives way to the talk guide
        // The same activity swaps its background to the talk guide instead of starting another.
        assertEquals(R.mipmap.guide_talk_new, shadowOf(home.findViewById<ImageView>(R.id.guide_bg_image).drawable).createdFromResId)
        app.click(home, R.id.guide_button_ikown)
        assertTrue(home.isFinishing)
        app.click(main, R.id.tab_store)
        val store = app.next(main)
        assertTrue(store is GuideFirstStoreActivity)
        app.click(store, R.id.guide_button_ikown)
        app.click(main, R.id.tab_taxiu)
        val taxiu = app.next(main)
        assertTrue(taxiu is GuideFirstTaxiuActivity)
        app.click(taxiu, R.id.guide_button_ikown)
        assertTrue(store.isFinishing && taxiu.isFinishing)
        for (tab in intArrayOf(R.id.tab_home, R.id.tab_store, R.id.tab_taxiu)) app.click(main, tab)
        app.start(MainActivity::class.java)
        // Revisiting each tab and starting MainActivity again starts nothing, because every
        // guide's flag was cleared when it was dismissed.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
