package com.garlaren.taxiu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.bean.StoreAreaBean
import com.garlaren.taxiu.ui.activity.store.NewProductListActivity
import com.garlaren.taxiu.ui.activity.store.ProductCategoryActivity
import com.garlaren.taxiu.ui.activity.store.ProductListActivity
import com.garlaren.taxiu.ui.activity.store.StoreSearchActivity
import com.garlaren.taxiu.ui.activity.store.StoreSecondIndexActivity
import com.garlaren.taxiu.ui.activity.store.StoreSpecialActivity
import com.garlaren.taxiu.ui.activity.store.flashsale.FlashSaleActivity
import com.garlaren.taxiu.ui.activity.store.grouppurchase.GroupPurchaseActivity
import com.garlaren.taxiu.ui.activity.store.video.StoreVideoDetailActivity
import com.garlaren.taxiu.ui.activity.store.video.StoreVideoIndexActivity
import com.garlaren.taxiu.ui.activity.web.WebActivity
import com.garlaren.taxiu.widget.ShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoreJobsTest {
    @get:Rule val app = AppRule()

    private fun storeTab(): MainActivity {
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_store)
        return main
    }

    private fun search(activity: Activity, keyword: String) {
        val box = activity.findViewById<EditText>(R.id.et_search)
        box.setText(keyword)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.idle()
    }

    /** A keyword lists its products, sorts by price and stays in the history until cleared. */
    @Test fun searchAKeywordThenSortByPriceAndClearTheHistory() {
        app.login()
        val main = storeTab()
        app.tap(main, "搜索商品")
        val searchScreen = app.next(main)
        assertTrue(searchScreen is StoreSearchActivity)
        app.waitForScreenText(searchScreen, "冻干")
        // a blank keyword is refused and opens nothing (the last screen started stays the last; the store tab's first-use guide may be below)
        val started = shadowOf(searchScreen).peekNextStartedActivity()
        search(searchScreen, "   ")
        app.toast("请输入搜索关键字")
        assertSame(started, shadowOf(searchScreen).peekNextStartedActivity())
        search(searchScreen, "猫")
        val list = app.next(searchScreen)
        assertTrue(list is ProductListActivity)
        app.waitForScreenText(list, "渴望六种鱼猫粮")
        assertFalse(AppRule.texts(list).any { it.contains("皇家成犬粮") })
        app.click(list, R.id.tv_sort_price)
        app.waitForScreenText(list, "逗猫棒羽毛玩具")
        val names = AppRule.texts(list).filter { it == "逗猫棒羽毛玩具" || it == "猫砂 豆腐砂 6L" || it == "渴望六种鱼猫粮" }
        assertEquals(listOf("逗猫棒羽毛玩具", "猫砂 豆腐砂 6L", "渴望六种鱼猫粮"), names)

        // the show-type button turns the rows into a two-column grid of cells and back
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        val firstRow = { id: Int -> AppRule.texts(list); rows.getChildAt(0).findViewById<TextView>(id).text.toString() }
        app.click(list, R.id.iv_show_type)
        assertEquals(2, (rows.layoutManager as GridLayoutManager).spanCount)
        assertEquals("逗猫棒羽毛玩具", firstRow(R.id.tv_product_name_grid))
        app.click(list, R.id.iv_show_type)
        assertFalse(rows.layoutManager is GridLayoutManager)
        assertEquals("逗猫棒羽毛玩具", firstRow(R.id.tv_product_name))

        // the filter drawer: a price range lists only the products in it; reset lists them all again
        val drawer = list.findViewById<DrawerLayout>(R.id.drawer_layout)
        fun slide(open: Boolean) = app.waitFor("the filter drawer to ${if (open) "open" else "close"}") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))  // the drawer slides frame by frame
            drawer.computeScroll()
            if (drawer.isDrawerOpen(Gravity.END) == open && drawer.isDrawerVisible(Gravity.END) == open) Unit else null
        }
        fun filter(label: String?, shown: List<String>) {
            app.click(list, R.id.tv_screen)
            slide(open = true)
            if (label != null) {
                app.tap(list, label)
                val prices = list.findViewById<ViewGroup>(R.id.price_flow_layout)
                assertEquals(listOf(label), (0 until prices.childCount).map { prices.getChildAt(it) as TextView }.filter { it.isSelected }.map { it.text.toString() })
            } else app.click(list, R.id.tv_screen_reset)
            app.click(list, R.id.tv_screen_confirm)
            slide(open = false)
            val names = { AppRule.texts(list).filter { it == "逗猫棒羽毛玩具" || it == "猫砂 豆腐砂 6L" || it == "渴望六种鱼猫粮" } }
            app.waitFor("$shown after filtering by $label: ${names()}") { if (names() == shown) Unit else null }
        }
        filter("0-50", listOf("逗猫棒羽毛玩具", "猫砂 豆腐砂 6L"))
        filter("200以上", listOf("渴望六种鱼猫粮"))
        filter(null, listOf("逗猫棒羽毛玩具", "猫砂 豆腐砂 6L", "渴望六种鱼猫粮"))
        // the brand group opens the brand popup, whose first page lists the recommended brands
        app.click(list, R.id.tv_screen)
        slide(open = true)
        app.tap(list, "品牌")
        val brands = app.waitFor("the brand popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing && it.contentView.findViewById<View>(R.id.ll_brand_popup) != null } }
        app.waitFor("the recommended brands") {
            app.layout(brands.contentView)
            val rows = brands.contentView.findViewById<RecyclerView>(R.id.recommend_brand_recycler_view)
            rows?.let { r -> (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.tv_brand_name).text.toString() } }?.takeIf { "渴望" in it }
        }
        app.tap(brands.contentView, "关闭")

        app.tap(main, "搜索商品")
        val again = app.next(main)
        val history = again.findViewById<LinearLayout>(R.id.history_search_layout)
        val labels = { (0 until history.childCount).map { (history.getChildAt(it) as TextView).text.toString() } }
        // the new keyword comes first, before the demo user's earlier search
        app.waitFor("the keyword in the history: ${labels()}") { if (labels() == listOf("猫", "猫粮")) Unit else null }
        app.tap(again, "清空历史")
        app.waitFor("the history to be cleared") { if (history.childCount == 0) Unit else null }
    }

    /** The store tab's category icon shows the categories of the pet picked in the store, with their sub-categories;
     *  a sub-category lists its products, whose cart button puts one into the cart; "全部" lists all of the pet's products. */
    @Test fun pickACategoryToListItsProducts() {
        app.login()
        val main = storeTab()
        fun categories(): Activity {
            app.tapIcon(main, R.id.linear_layout_category)  // switches the store between cats and dogs
            app.tapIcon(main, R.id.im_store_category)
            return app.next(main).also { assertTrue(it is ProductCategoryActivity) }
        }
        val cats = categories()
        app.waitForScreenText(cats, "猫粮")
        app.waitForScreenText(cats, "猫玩具")
        app.waitForScreenText(cats, "品牌")  // the brands of the category's products
        app.waitForScreenText(cats, "洁客")
        app.tap(cats, "猫砂")
        val list = app.next(cats)
        assertTrue(list is ProductListActivity)
        app.waitForScreenText(list, "猫砂 豆腐砂 6L")
        list.findViewById<View>(R.id.iv_add_to_cart).performClick()
        app.toast("加入购物车成功")

        val dogs = categories()
        app.waitForScreenText(dogs, "狗粮")
        assertFalse(AppRule.texts(dogs).any { it == "猫粮" })
        app.tap(dogs, "全部")
        val all = app.next(dogs)
        app.waitForScreenText(all, "皇家成犬粮 鸡肉味")
        app.waitForScreenText(all, "宠物驱虫滴剂")
        assertFalse(AppRule.texts(all).any { it.contains("猫砂") })
    }

    /** A store tab of the category kind (STATUS 2) shows its categories under its banner, and products with their
     *  review counts; a category lists its pet's products. */
    @Test fun storeCategoryTabShowsItsCategories() {
        val main = storeTab()
        app.waitForScreenText(main, "品类")
        // a tab of the strip takes the tap itself, without a click listener
        fun find(v: View): View? = if (v is TextView && v.text == "品类") v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var tab = find(main.findViewById(R.id.store_tab_layout))!!
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        app.waitFor("the tab's categories") {
            app.layout(main.window.decorView)
            val grid = main.findViewById<RecyclerView>(R.id.main_dog_cat_category_view)
            grid?.let { g -> (0 until g.childCount).map { g.getChildAt(it).findViewById<TextView>(R.id.tv_category_name).text.toString() } }
                ?.takeIf { it == listOf("狗狗", "猫咪") }
        }
        app.waitForScreenText(main, "评价 2")  // the dog food's two reviews
        app.tap(main.findViewById<View>(R.id.main_dog_cat_category_view), "猫咪")
        val cats = app.next(main)
        assertTrue(cats is ProductListActivity)
        app.waitForScreenText(cats, "渴望六种鱼猫粮")
        assertFalse(AppRule.texts(cats).any { it.contains("皇家成犬粮") })
    }

    /** The store home's flash-sale section opens the flash sale: today's best offer and the products of today's slot. */
    @Test fun flashSaleShowsTodaysOffers() {
        app.login()
        val main = storeTab()
        app.waitForScreenText(main, "限时抢购")
        app.tap(main, "限时抢购")
        val sale = app.next(main)
        assertTrue(sale is FlashSaleActivity)
        app.waitForScreenText(sale, "皇家成犬粮 鸡肉味")
        app.waitForScreenText(sale, "冻干鸡胸肉零食")
        app.waitForScreenText(sale, "￥99")
        app.waitForScreenText(sale, "12人已购")
        app.waitForScreenText(sale, "已抢12件")  // the sale's own count, with its bar
    }

    /** The store video index shows today's video, which opens with the products it shows. */
    @Test fun watchTodaysStoreVideoAndSeeItsProducts() {
        val index = app.start(StoreVideoIndexActivity::class.java)
        app.waitForScreenText(index, "如何挑选狗粮")
        app.tap(index, "如何挑选狗粮")
        val detail = app.next(index)
        assertTrue(detail is StoreVideoDetailActivity)
        app.waitForScreenText(detail, "冻干鸡胸肉零食")
        app.waitForScreenText(detail, "皇家成犬粮 鸡肉味")
    }

    /** The store tab shows its tabs, the menu, the running flash sale counting down, the sections and "guess you like"; chat and a banner open.
     *  The gift shows on the first visit only; "正品保证" opens its page; the dog tab guesses only dog products. */
    @Test fun browseTheStoreHome() {
        app.login()
        val main = storeTab()
        for (text in listOf("精选", "猫咪", "超值拼团", "新品特惠", "狗狗专区", "猫咪专区", "逗猫棒羽毛玩具")) app.waitForScreenText(main, text)
        // the first category's tab is drawn large (its own label) from the start
        val firstTab = main.findViewById<android.support.design.widget.TabLayout>(R.id.store_tab_layout).getTabAt(0)!!
        assertEquals("精选", (firstTab.customView as TextView).text.toString())
        val popups = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        app.waitFor("the store gift", value = popups).contentView.findViewById<View>(R.id.btn_take_it).performClick()
        val taken = app.waitFor("the gift's coupons") { popups()?.takeIf { it.contentView.findViewById<View>(R.id.tv_gift_coupon_num) != null } }
        assertEquals("共2张优惠券", taken.contentView.findViewById<TextView>(R.id.tv_gift_coupon_num).text.toString())
        taken.dismiss()
        val again = storeTab()
        app.waitForScreenText(again, "逗猫棒羽毛玩具")
        repeat(10) { Thread.sleep(50); app.idle() }
        assertSame(taken, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        val store = main.supportFragmentManager.findFragmentByTag("mall")!!.view!!
        store.findViewById<View>(R.id.imageView_show_fine).performClick()
        val quality = app.next(main)
        assertEquals("https://h5.example/quality", shadowOf(quality.findViewById<android.webkit.WebView>(R.id.web)).lastLoadedUrl)
        main.findViewById<android.support.design.widget.TabLayout>(R.id.store_tab_layout).getTabAt(1)!!.select()
        val dogPage = { main.supportFragmentManager.findFragmentByTag("mall")!!.childFragmentManager.fragments.first { it.arguments?.getInt("mModuleId") == 1 }.view!! }
        fun names(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> if (v.id == R.id.tv_product_name_grid && v.text.isNotBlank()) listOf(v.text.toString()) else emptyList()
            v is ViewGroup -> (0 until v.childCount).flatMap { names(v.getChildAt(it)) }
            else -> emptyList()
        }
        val dogGuesses = listOf("皇家成犬粮 鸡肉味", "冻干鸡胸肉零食", "宠物驱虫滴剂")
        app.waitFor("the dog tab's guesses") { AppRule.texts(main); if (names(dogPage()) == dogGuesses) Unit else null }

        val seconds = { store.findViewById<TextView>(R.id.tv_today_purchase_second)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        val first = app.waitFor("the flash-sale countdown", value = seconds)
        app.waitFor("the countdown to tick from $first") { seconds()?.takeIf { it != first } }
        app.tapIcon(main, R.id.iv_scroll_kefu)
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast())
        app.waitFor("a banner") { store.findViewById<ViewPager>(R.id.store_banner)?.getChildAt(0) }.performClick()
        val bannerPage = app.next(main)
        assertTrue(bannerPage is WebActivity)
        // the page's script asks to share the banner's activity
        app.onBridgeThread { (bannerPage as WebActivity).getRecordCount() }
        assertTrue((ShadowDialog.getLatestDialog() as ShareDialog).isShowing)
        // the recommended videos: one opens with the products it shows
        app.waitForScreenText(main, "01:30")
        app.tap(main, "01:30")
        val video = app.next(main)
        assertTrue(video is StoreVideoDetailActivity)
        app.waitForScreenText(video, "冻干鸡胸肉零食")
    }

    /** Nothing in the app opens the area pages (no banner route or page call leads there), so they start as a launcher would. */
    @Test fun browseAStoreAreaAndASpecialPage() {
        val context = RuntimeEnvironment.getApplication()
        val areas = arrayListOf(StoreAreaBean().apply { SHOP_AREA_ID = 1; AREA_NAME = "主粮馆" }, StoreAreaBean().apply { SHOP_AREA_ID = 2; AREA_NAME = "零食馆" })
        val area = app.start(StoreSecondIndexActivity::class.java,
            Intent(context, StoreSecondIndexActivity::class.java).putParcelableArrayListExtra("areaList", areas))
        for (text in listOf("主粮馆", "零食馆", "狗狗专区", "皇家成犬粮 鸡肉味")) app.waitForScreenText(area, text)
        app.tap(area, "狗狗")
        val list = app.next(area)
        assertTrue(list is ProductListActivity)
        app.waitForScreenText(list, "宠物驱虫滴剂")
        assertFalse(AppRule.texts(list).any { it.contains("渴望六种鱼猫粮") })

        val special = app.start(StoreSpecialActivity::class.java,
            Intent(context, StoreSpecialActivity::class.java).putExtra("areaId", 1).putExtra("areaTitle", "主粮馆"))
        app.waitForScreenText(special, "主粮馆专区")
        app.waitForScreenText(special, "冻干鸡胸肉零食")
    }

    /** The store menu's group purchase lists the team offers, each counting down to its end; the clearance its products. */
    @Test fun groupPurchaseListsTeamOffers() {
        app.login()  // the demo user's first pet is a cat: the clearance shows the cat goods with their sell-by date
        val main = storeTab()
        app.waitForScreenText(main, "超值拼团")
        app.tap(main, "超值拼团")
        val group = app.next(main)
        assertTrue(group is GroupPurchaseActivity)
        app.waitForScreenText(group, "渴望六种鱼猫粮")
        app.waitForScreenText(group, "3人团，1人已参团")
        app.waitFor("the team's countdown") { group.findViewById<TextView>(R.id.tv_group_purchase_second)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        app.tap(main, "清仓特价")
        app.waitForScreenText(app.next(main), "有效期至 2027-06-30")
    }

    /** The store menu's new arrivals list only new products; a card's cart button puts one into the cart tab. */
    @Test fun newArrivalsAddAProductToTheCart() {
        app.login()
        val main = storeTab()
        app.waitForScreenText(main, "新品特惠")
        app.tap(main, "新品特惠")
        val list = app.next(main)
        assertTrue(list is NewProductListActivity)
        app.waitForScreenText(list, "逗猫棒羽毛玩具")
        assertFalse(AppRule.texts(list).any { it.contains("冻干鸡胸肉零食") })
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_product_name)?.text == "逗猫棒羽毛玩具" }
            .findViewById<View>(R.id.iv_add_to_cart).performClick()
        app.waitFor("the product to be added") { if (ShadowToast.getTextOfLatestToast() == "加入购物车成功") Unit else null }
        app.click(main, R.id.tab_cart)
        app.waitForScreenText(main, "逗猫棒羽毛玩具")
    }
}
