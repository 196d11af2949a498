package com.garlaren.taxiu

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.ui.activity.store.ProductCategoryActivity
import com.garlaren.taxiu.ui.activity.store.ProductListActivity
import com.garlaren.taxiu.ui.activity.store.StoreSearchActivity
import com.garlaren.taxiu.ui.activity.store.flashsale.FlashSaleActivity
import com.garlaren.taxiu.ui.activity.store.video.StoreVideoDetailActivity
import com.garlaren.taxiu.ui.activity.store.video.StoreVideoIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreJobsTest {
    @get:Rule val app = AppRule()

    /** Lays the whole screen out, so that pagers build their pages and lists bind their rows. */
    private fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        app.idle()
    }

    private fun waitForScreenText(activity: Activity, text: String) =
        app.waitFor("\"$text\" on ${activity.javaClass.simpleName}: ${AppRule.texts(activity)}") {
            layout(activity.window.decorView)
            if (AppRule.texts(activity).any { it.contains(text) }) Unit else null
        }

    private fun search(activity: Activity, keyword: String) {
        val box = activity.findViewById<EditText>(R.id.et_search)
        box.setText(keyword)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.idle()
    }

    /** C3+C4: a keyword lists its products, sorts by price and stays in the history until cleared. */
    @Test fun searchAKeywordThenSortByPriceAndClearTheHistory() {
        app.login()
        val searchScreen = app.start(StoreSearchActivity::class.java)
        waitForScreenText(searchScreen, "冻干")
        search(searchScreen, "   ")
        assertNull(shadowOf(searchScreen).nextStartedActivity)
        search(searchScreen, "猫")
        val list = app.next(searchScreen)
        assertTrue(list is ProductListActivity)
        waitForScreenText(list, "渴望六种鱼猫粮")
        assertFalse(AppRule.texts(list).any { it.contains("皇家成犬粮") })
        app.click(list, R.id.tv_sort_price)
        waitForScreenText(list, "逗猫棒羽毛玩具")
        val names = AppRule.texts(list).filter { it == "逗猫棒羽毛玩具" || it == "猫砂 豆腐砂 6L" || it == "渴望六种鱼猫粮" }
        assertEquals(listOf("逗猫棒羽毛玩具", "猫砂 豆腐砂 6L", "渴望六种鱼猫粮"), names)

        val again = app.start(StoreSearchActivity::class.java)
        val history = again.findViewById<LinearLayout>(R.id.history_search_layout)
        app.waitFor("the keyword in the history") { if (history.childCount == 1) Unit else null }
        app.click(again, R.id.tv_clear_history)
        app.waitFor("the history to be cleared") { if (history.childCount == 0) Unit else null }
    }

    /** C3: categories show their sub-categories and brands; a sub-category lists its products. */
    @Test fun pickACategoryToListItsProducts() {
        val categories = app.start(ProductCategoryActivity::class.java)
        waitForScreenText(categories, "狗粮")
        waitForScreenText(categories, "驱虫药")
        val grid = categories.findViewById<RecyclerView>(R.id.child_category_view)
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_category_name)?.text?.toString() == "狗零食" }
            .performClick()
        val list = app.next(categories)
        assertTrue(list is ProductListActivity)
        waitForScreenText(list, "冻干鸡胸肉零食")
    }

    /** C5: the flash sale shows today's best offer and the products of today's slot. */
    @Test fun flashSaleShowsTodaysOffers() {
        app.login()
        val sale = app.start(FlashSaleActivity::class.java)
        waitForScreenText(sale, "皇家成犬粮 鸡肉味")
        waitForScreenText(sale, "冻干鸡胸肉零食")
        waitForScreenText(sale, "￥99")
    }

    /** C6: the store video index shows today's video, which opens with the products it shows. */
    @Test fun watchTodaysStoreVideoAndSeeItsProducts() {
        val index = app.start(StoreVideoIndexActivity::class.java)
        waitForScreenText(index, "如何挑选狗粮")
        index.findViewById<View>(R.id.cl_today_video).performClick()
        val detail = app.next(index)
        assertTrue(detail is StoreVideoDetailActivity)
        waitForScreenText(detail, "冻干鸡胸肉零食")
        waitForScreenText(detail, "皇家成犬粮 鸡肉味")
    }
}
