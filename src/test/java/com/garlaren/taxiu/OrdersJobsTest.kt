package com.garlaren.taxiu

import android.content.DialogInterface
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import com.garlaren.taxiu.ui.activity.order.EvaluateActivity
import com.garlaren.taxiu.ui.activity.order.ExpressInfoActivity
import com.garlaren.taxiu.ui.activity.order.MyOrderActivity
import com.garlaren.taxiu.ui.activity.order.OrderDetailActivity
import com.garlaren.taxiu.ui.activity.order.ReturnDetailActivity
import com.garlaren.taxiu.ui.activity.order.ReturnMoneyCommodityActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {
    @get:Rule val app = AppRule()

    /** The mine tab, where the order tiles are. */
    private fun mineTab(): MainActivity {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_mine)
        app.waitForText(main, "小明")
        return main
    }

    /** The "to receive" tile opens my orders on that tab; confirming receipt moves the order on. */
    @Test fun listOrdersToReceiveAndConfirmReceipt() {
        val main = mineTab()
        app.click(main, R.id.rl_wait_delivery)
        val orders = app.next(main)
        assertTrue(orders is MyOrderActivity)
        app.waitForText(orders, "TX20200501001")
        app.waitForText(orders, "待收货")
        app.tap(orders, "确认收货")
        (ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitFor("the order to leave the to-receive tab") { if (AppRule.texts(orders).none { it.contains("TX20200501001") }) Unit else null }
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast())
    }

    /** The view in the screen that shows exactly this text. */
    private fun viewWithText(activity: android.app.Activity, text: String): android.view.View {
        fun find(v: android.view.View): android.view.View? = when {
            v is android.widget.TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        AppRule.texts(activity)
        return find(activity.window.decorView)!!
    }

    /** Opens an order from the order list tile [tile] by tapping its row. */
    private fun openOrder(tile: Int, orderNo: String): android.app.Activity {
        val main = mineTab()
        app.click(main, tile)
        val orders = app.next(main)
        app.waitForText(orders, orderNo)
        (viewWithText(orders, "订单号：$orderNo").parent as android.view.View).performClick()
        return app.next(orders)
    }

    /** Picks an entry of the list dialog that shows it (the pickers open after a reply). */
    private fun pick(item: String) {
        val dialog = app.waitFor("a list with $item") {
            (ShadowDialog.getLatestDialog() as? android.support.v7.app.AlertDialog)?.takeIf { d ->
                d.isShowing && d.listView != null && (0 until d.listView.adapter.count).any { d.listView.adapter.getItem(it) == item }
            }
        }
        val list = dialog.listView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it) == item }
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        app.idle()
    }

    /** The detail of a shipped order shows its address and status; "track" lists the parcel. */
    @Test fun viewAnOrderAndTrackItsDelivery() {
        val detail = openOrder(R.id.rl_wait_delivery, "TX20200501001")
        assertTrue(detail is OrderDetailActivity)
        app.waitForText(detail, "等待收货")
        app.waitForText(detail, "浦东新区 张江路100号")
        assertTrue(AppRule.texts(detail).contains("收货时间："))
        app.waitForScreenText(detail, "查看物流")
        app.tap(detail, "查看物流")
        val logistics = app.next(detail)
        app.waitForText(logistics, "顺丰速运")
        app.waitForText(logistics, "快件已到达上海浦东")
    }

    /** Ask a refund for all goods of an order, then find it among the refunds. */
    @Test fun askForARefundAndFollowIt() {
        val detail = openOrder(R.id.rl_wait_delivery, "TX20200501001")
        app.waitForText(detail, "TX20200501001")
        app.waitForScreenText(detail, "申请退款")
        app.tap(detail, "申请退款")
        val goods = app.next(detail)
        app.waitFor("the goods to return") { goods.findViewById<android.support.v7.widget.RecyclerView>(R.id.swipe_target).adapter }
        app.tap(goods, "全选")
        app.tap(goods, "下一步")
        val request = app.next(goods)
        app.waitForText(request, "400-000-0000")
        app.tap(request, "提交申请")
        assertEquals("请选择是否收到商品", ShadowToast.getTextOfLatestToast())
        app.click(request, R.id.ll_accepted_product)
        pick("未收到商品")
        app.click(request, R.id.ll_return_reason)
        pick("不想要了")
        app.click(request, R.id.batch_btn_submit)
        val done = app.waitFor("the request to be sent") {
            (ShadowDialog.getLatestDialog() as? android.support.v7.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.takeIf { it.text == "我知道了" }
        }
        done.performClick()
        assertTrue(request.isFinishing)
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_mine)
        app.click(main, R.id.rl_all_order_refund)
        val returns = app.next(main)
        assertTrue(returns is ReturnMoneyCommodityActivity)
        app.waitForText(returns, "TX20200501001")
    }

    /** A finished order's "more" button offers a refund of several goods; this order's return is still open, so it is refused. */
    @Test fun askForARefundFromAFinishedOrdersMoreMenu() {
        val detail = openOrder(R.id.rl_off_the_stocks, "TX20200601002")
        app.waitForScreenText(detail, "评价晒单")
        app.tap(detail, "更多")
        val more = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(more.isShowing)
        app.tap(more.contentView, "批量退款")
        app.toast("此订单有待处理的退款单，请等待系统审核~")
    }

    /** A return the shop agreed to shows on the returns tab; its goods are sent back with a carrier and a number. */
    @Test fun sendTheGoodsOfAnAgreedReturnBack() {
        val main = mineTab()
        app.click(main, R.id.rl_all_order_refund)
        val returns = app.next(main)
        returns.findViewById<android.support.v4.view.ViewPager>(R.id.view_pager).currentItem = 1
        app.idle()
        app.waitForText(returns, "TX20200601002")
        var row = viewWithText(returns, "TX20200601002")
        while (row.parent !is RecyclerView) row = row.parent as android.view.View
        row.performClick()
        val detail = app.next(returns)
        assertTrue(detail is ReturnDetailActivity)
        app.waitForText(detail, "待寄回商品")
        app.waitForText(detail, "冻干鸡胸肉零食")
        app.waitForText(detail, "同意退货，请寄回商品")
        app.waitForScreenText(detail, "撤销申请")
        app.tap(detail, "填写物流信息")
        val express = app.next(detail)
        assertTrue(express is ExpressInfoActivity)
        app.waitForText(express, "寄回地址：")
        app.click(express, R.id.tv_submit)
        assertEquals("请填写物流公司", ShadowToast.getTextOfLatestToast())
        express.findViewById<EditText>(R.id.et_express_company).setText("顺丰速运")
        express.findViewById<EditText>(R.id.et_express_no).setText("SF1234567890")
        app.click(express, R.id.tv_submit)
        val done = app.waitFor("the parcel to be sent") {
            (ShadowDialog.getLatestDialog() as? android.support.v7.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.takeIf { it.text == "我知道了" }
        }
        done.performClick()
        assertTrue(express.isFinishing)
        app.waitForText(detail, "回寄快递单号：SF1234567890")
    }

    /** A received order is reviewed from the "to evaluate" tab with five stars until changed; a review without text is refused. */
    @Test fun reviewAReceivedOrder() {
        val main = mineTab()
        app.click(main, R.id.rl_off_the_stocks)
        val orders = app.next(main)
        app.waitForText(orders, "TX20200601002")
        orders.findViewById<android.view.View>(R.id.tv_order_review).performClick()
        val evaluate = app.next(orders)
        assertTrue(evaluate is EvaluateActivity)
        app.waitFor("the products to review") { evaluate.findViewById<RecyclerView>(R.id.recycler_view).adapter }
        evaluate.findViewById<android.view.ViewGroup>(R.id.product_star).getChildAt(4).performClick()  // the fifth star
        app.waitForScreenText(evaluate, "非常满意")
        app.click(evaluate, R.id.tv_submit)
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast())
        evaluate.findViewById<EditText>(R.id.et_content).setText("狗狗很喜欢")
        app.click(evaluate, R.id.tv_submit)
        app.waitFor("the review to be sent") { if (evaluate.isFinishing) Unit else null }
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast())
    }

    /** My group buys list the team of a group order; its detail shows how it ended and the order number. */
    @Test fun followAGroupBuy() {
        val main = mineTab()
        app.click(main, R.id.rl_my_group)
        val groups = app.next(main)
        app.waitForText(groups, "3人团，还差2人成团")
        app.waitForText(groups, "未成团")
        (viewWithText(groups, "3人团，还差2人成团").parent as android.view.View).performClick()
        val detail = app.next(groups)
        app.waitForText(detail, "拼团失败")
        app.waitForText(detail, "订单编号：TX20200701003")
    }
}
