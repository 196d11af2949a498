package com.garlaren.taxiu

import android.app.Activity
import android.support.v7.app.AlertDialog
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import com.garlaren.taxiu.ui.activity.address.DeliveryAddressActivity
import com.garlaren.taxiu.ui.activity.coupon.DiscountCouponActivity
import com.garlaren.taxiu.ui.activity.coupon.IntegralExchangeActivity
import com.garlaren.taxiu.ui.activity.coupon.MyIntegralActivity
import com.garlaren.taxiu.ui.activity.store.ProductListCouponActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressCouponJobsTest {
    @get:Rule val app = AppRule()

    private fun pick(item: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it) == item }
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        app.idle()
    }

    /** Opens a tile of the mine tab and returns the screen it starts. */
    private fun tile(word: String): Activity {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_mine)
        app.waitForText(main, "小明")
        app.tap(main, word)
        return app.next(main)
    }

    /** The address tile lists the addresses; a new one needs a name, then is saved and listed. */
    @Test fun addADeliveryAddress() {
        val list = tile("收货地址")
        assertTrue(list is DeliveryAddressActivity)
        app.waitForText(list, "张江路100号")
        app.waitForScreenText(list, "默认")
        app.click(list, R.id.btn_add_address)
        val add = app.next(list)
        app.click(add, R.id.tv_save)
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast())
        add.findViewById<EditText>(R.id.et_name).setText("小红")
        add.findViewById<EditText>(R.id.et_phone).setText("13900139000")
        app.click(add, R.id.tv_region)
        pick("广东省"); pick("深圳市"); pick("南山区")
        add.findViewById<EditText>(R.id.et_detail).setText("科技园1号")
        app.click(add, R.id.tv_save)
        app.waitFor("the new address to be saved") { if (add.isFinishing) Unit else null }
        app.waitForText(list, "广东省深圳市南山区科技园1号")
    }

    /** The coupon tile shows the user's unused coupons; using one for any product lists the products. */
    @Test fun viewMyCoupons() {
        val coupons = tile("优惠券")
        assertTrue(coupons is DiscountCouponActivity)
        app.waitForText(coupons, "满100减10优惠券")
        app.tap(coupons, "积分兑换")  // the toolbar's entry to the points exchange
        assertTrue(app.next(coupons) is IntegralExchangeActivity)
        app.tap(coupons, "去使用")
        val products = app.next(coupons)
        assertTrue(products is ProductListCouponActivity)
        app.waitForScreenText(products, "皇家成犬粮 鸡肉味")
    }

    /** The points and red packets screen of the mine tab, turned to its points page. */
    private fun pointsPage(): Activity {
        val packets = tile("红包积分")
        assertTrue(packets is MyIntegralActivity)
        app.waitForText(packets, "新人红包")
        packets.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        app.idle()
        return packets
    }

    /** The red packets page shows the packets, the points page the balance and the records. */
    @Test fun viewPointsAndRedPackets() {
        val points = pointsPage()
        app.waitForText(points, "注册赠送")
        app.waitForText(points, "300")
    }

    /** A coupon is exchanged for 250 points; the next one (100 points) is refused with 50 left. */
    @Test fun exchangePointsForCoupons() {
        val points = pointsPage()
        app.waitForText(points, "注册赠送")
        app.tap(points, "去兑换")
        val exchange = app.next(points)
        assertTrue(exchange is IntegralExchangeActivity)
        app.waitForText(exchange, "满200减30")
        fun open(position: Int): Activity {
            val rows = exchange.findViewById<RecyclerView>(R.id.recycler_view)
            rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            return app.next(exchange)
        }
        fun exchangeFrom(detail: Activity) {
            app.waitForText(detail, "立即兑换")
            app.click(detail, R.id.tv_exchange)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        exchangeFrom(open(1))
        app.waitFor("the exchange") { if (ShadowToast.getTextOfLatestToast() == "兑换成功") Unit else null }
        exchangeFrom(open(0))
        app.waitFor("the refusal") { if (ShadowToast.getTextOfLatestToast() == "积分不足") Unit else null }
        app.tap(exchange, "兑换记录")
        val records = app.next(exchange)
        app.waitForScreenText(records, "满200减30优惠券")
        app.tap(records, AppRule.texts(records).first { it.endsWith("满200减30优惠券") })
        app.next(records)
    }
}
