/*
 * Drives the classroom screens under Robolectric through AppRule. A logged-in user opens the
 * classroom index from the home tab, opens a row, and buys through the pay-way dialog. The helpers
 * are called in that order: classroomIndex starts MainActivity and returns the index, openRow taps
 * a row and returns the screen it started, and pay waits for the buy button before confirming a
 * chosen way. find matches text by prefix, so labels whose tail varies, such as an order number,
 * still match.
 */
package com.garlaren.taxiu

import android.app.Activity
import android.app.Dialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.ui.activity.classroom.ClassRoomDetailActivity
import com.garlaren.taxiu.ui.activity.classroom.ClassRoomIndexActivity
import com.garlaren.taxiu.ui.activity.classroom.OwnedClassRoomActivity
import com.garlaren.taxiu.ui.fragment.mine.published.MineClassRoomFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ClassroomJobsTest {
    @get:Rule val app = AppRule()

    /**
     * Searches the tree depth-first and returns the first TextView whose text starts with the
     * given text, or null when none does. pay relies on that null to keep waiting until the dialog
     * holds the way.
     */
    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString().startsWith(text)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the list row that shows [title]. */
    private fun openRow(activity: Activity, title: String): Activity {
        var row = find(activity.window.decorView, title)!!
        // The matched TextView lies inside a row layout. Climbing until the parent is the
        // RecyclerView reaches the row's item view, and that is the view the click is sent to.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        return app.next(activity)
    }

    /** The classroom index, as the app opens it: the home tab's classroom entry (MainActivity.changeFragment(3)). */
    private fun classroomIndex(): Activity {
        val main = app.start(MainActivity::class.java)
        app.waitFor("the home tab's classroom entry") { AppRule.texts(main); main.findViewById<View>(R.id.ll_classroom) }.performClick()
        val index = app.next(main)
        assertTrue(index is ClassRoomIndexActivity)
        return index
    }

    /** Buys through the pay-way dialog with the way labelled [way]. */
    private fun pay(detail: Activity, way: String) {
        app.waitForText(detail, "立即购买")  // the buy button works once the class has loaded
        app.click(detail, R.id.tv_buy)
        // The lambda yields null until the newest dialog shows the way's label, so waitFor keeps
        // polling until the pay-way dialog is up.
        val dialog: Dialog = app.waitFor("the pay-way dialog") { ShadowDialog.getLatestDialog()?.takeIf { find(it.window.decorView, way) != null } }
        find(dialog.window.decorView, way)!!.performClick()
        // Picking a way only selects it; the confirm button sends the purchase. idle is called
        // before the caller checks the outcome.
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        app.idle()
    }

    @Test fun browseAClassroomAndBuyItWithTheBalance() {
        app.login()
        val index = classroomIndex()
        app.waitForText(index, "宠物急救常识")
        app.waitForText(index, "免费")

        val detail = openRow(index, "猫咪行为解读")
        assertTrue(detail is ClassRoomDetailActivity)
        app.waitForText(detail, "讲师：李老师")
        app.waitForText(detail, "￥9")
        pay(detail, "余额支付")
        app.waitForText(detail, "已购买")
        // A balance purchase both relabels the button and leaves the success toast as the latest
        // one.
        assertTrue(ShadowToast.getTextOfLatestToast() == "购买成功")
    }

    @Test fun weChatAnswersUnpaidSoTheClassroomStaysUnbought() {
        app.login()
        val index = classroomIndex()
        app.waitForText(index, "宠物急救常识")
        val detail = openRow(index, "宠物急救常识")
        app.waitForText(detail, "立即购买")
        pay(detail, "微信支付")
        // After WeChat answers unpaid, the button still shows the buy label, and the bought label
        // never appears.
        app.waitForText(detail, "立即购买")
        assertFalse(AppRule.texts(detail).contains("已购买"))
    }

    /** A joined free class is listed among my classes; it opens as owned, with its order and a QR code to save. */
    @Test fun myClassroomsOpenAnOwnedClassAndSaveItsQrCode() {
        app.login()
        val index = classroomIndex()
        app.waitForText(index, "幼犬喂养入门")
        val detail = openRow(index, "幼犬喂养入门")
        pay(detail, "余额支付")
        app.waitForText(detail, "已购买")
        // no screen of the app hosts MineClassRoomFragment, so a plain activity hosts it here
        val mine = app.start(AppCompatActivity::class.java)
        // commitNow attaches the fragment synchronously, so its list starts loading before
        // waitForText polls.
        mine.supportFragmentManager.beginTransaction().replace(android.R.id.content, MineClassRoomFragment.create()).commitNow()
        app.waitForText(mine, "幼犬喂养入门")
        val owned = openRow(mine, "幼犬喂养入门")
        assertTrue(owned is OwnedClassRoomActivity)
        // find matches by prefix, so only the start of the order number is fixed.
        app.waitForText(owned, "订单号：CR")
        app.waitForText(owned, "幼犬喂养入门")
        app.click(owned, R.id.tv_save_code)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }
}
