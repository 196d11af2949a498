package com.garlaren.taxiu

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import com.garlaren.taxiu.ui.activity.order.EvaluateActivity
import com.garlaren.taxiu.ui.activity.order.MyOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {
    @get:Rule val app = AppRule()

    /** F1: the "to receive" tile opens my orders on that tab; confirming receipt moves the order on. */
    @Test fun listOrdersToReceiveAndConfirmReceipt() {
        app.login()
        val intent = Intent(RuntimeEnvironment.getApplication(), MyOrderActivity::class.java).putExtra("status", 3)
        val orders = app.start(MyOrderActivity::class.java, intent)
        app.waitForText(orders, "TX20200501001")
        app.waitForText(orders, "待收货")
        orders.findViewById<android.view.View>(R.id.tv_order_confirm).performClick()
        app.idle()
        (ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitFor("the order to leave the to-receive tab") { if (AppRule.texts(orders).none { it.contains("TX20200501001") }) Unit else null }
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast())
    }

    /** F3: a review without text is refused; with text it is sent and the screen closes. */
    @Test fun reviewAReceivedOrder() {
        app.login()
        val intent = Intent(RuntimeEnvironment.getApplication(), EvaluateActivity::class.java).putExtra("orderId", 2)
        val evaluate = app.start(EvaluateActivity::class.java, intent)
        app.waitFor("the products to review") { evaluate.findViewById<RecyclerView>(R.id.recycler_view).adapter }
        app.click(evaluate, R.id.tv_submit)
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast())
        evaluate.findViewById<EditText>(R.id.et_content).setText("狗狗很喜欢")
        app.click(evaluate, R.id.tv_submit)
        app.waitFor("the review to be sent") { if (evaluate.isFinishing) Unit else null }
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast())
    }
}
