package com.garlaren.taxiu

import android.app.Activity
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import com.garlaren.taxiu.ui.activity.health.HealthDewormFirstActivity
import com.garlaren.taxiu.ui.activity.health.HealthDewormSecondActivity
import com.garlaren.taxiu.ui.activity.health.HealthMyPetActivity
import com.garlaren.taxiu.ui.activity.pet.MyPetActivity
import com.garlaren.taxiu.ui.activity.smallretail.BecomeCommanderActivity
import com.garlaren.taxiu.ui.activity.smallretail.MyFansOrdersDetailActivity
import com.garlaren.taxiu.widget.ShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PetsJobsTest {
    @get:Rule val app = AppRule()

    /** Clicks the view with [id] in the list row that shows [text]. */
    private fun clickInRow(activity: Activity, text: String, id: Int = View.NO_ID) {
        app.waitForText(activity, text)
        fun find(v: View): TextView? = when {
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        var row: View = find(activity.window.decorView)!!
        while ((row.parent as View) !is android.support.v7.widget.RecyclerView) row = row.parent as View
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
        app.idle()
    }

    /** The date picker that is showing. */
    private fun datePicker() = app.waitFor("the date picker") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_confirm) != null } }

    /** Picks the date [daysFromToday] away in the date picker that is showing and confirms it. */
    private fun pickDate(daysFromToday: Int): String {
        val dialog = datePicker()
        fun picker(v: View): DatePicker? = v as? DatePicker ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { picker(g.getChildAt(it)) }.firstOrNull() }
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) }
        picker(dialog.window!!.decorView)!!.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        app.idle()
        return String.format("%d.%02d.%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
    }

    /** Logs the demo user in and opens the mine tab's entry [tile]. */
    private fun fromTheMineTab(tile: String): Activity {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_mine)
        app.waitForText(main, "小明")
        app.tap(main, tile)
        return app.next(main)
    }

    /** Waits until the server has taken the picked date: the screen then closes the picker. */
    private fun dateTaken() = app.waitFor("the picker to close") { ShadowDialog.getLatestDialog()?.takeIf { !it.isShowing } }

    @Test fun listMyPetsAndDeleteOne() {
        val pets = fromTheMineTab("我的宠物")
        assertTrue(pets is MyPetActivity)
        app.waitForText(pets, "豆豆")
        clickInRow(pets, "旺财", R.id.tv_pet_delete)
        app.toast("删除成功")
        app.waitFor("旺财's row to go") { if (AppRule.texts(pets).none { it == "旺财" }) Unit else null }
        assertTrue(AppRule.texts(pets).contains("豆豆"))
    }

    @Test fun addAPetFromMyPets() {
        val pets = fromTheMineTab("我的宠物")
        app.waitForText(pets, "豆豆")
        app.tap(pets, "添加宠物")
        val addPet = app.next(pets)
        app.type(addPet, R.id.et_nickname, "小白")
        app.click(addPet, R.id.tv_kind)
        val choose = app.next(addPet)
        app.tap(choose, "狗狗")
        clickInRow(app.next(choose), "金毛")
        app.waitForText(addPet, "金毛")
        app.click(addPet, R.id.btn_submit)
        app.toast("添加成功")
    }

    @Test fun setADewormingReminderAndSeeItAgain() {
        val health = fromTheMineTab("健康之道")
        assertTrue(health is HealthMyPetActivity)
        clickInRow(health, "豆豆")
        val remind = app.next(health)
        app.tap(remind, "体内驱虫")
        val first = app.next(remind)
        assertTrue(first is HealthDewormFirstActivity)
        app.waitForText(first, "体内驱虫")
        app.tap(first, "是")
        app.tap(first, "下一步")
        app.toast("请选择准备给爱宠驱虫日期")
        // a picker closed without a date leaves no loading behind
        app.click(first, R.id.health_shot_choose_date)
        datePicker().findViewById<View>(R.id.iv_close).performClick()
        assertTrue(ShadowDialog.getShownDialogs().none { it is android.app.ProgressDialog && it.isShowing })
        // the last deworming can't lie ahead: the server refuses it and the date goes back
        app.click(first, R.id.health_shot_choose_date)
        pickDate(3)
        app.toast("上次日期不能晚于今天")
        assertEquals("请选择", first.findViewById<TextView>(R.id.health_shot_choose_date).text.toString())
        app.click(first, R.id.health_shot_choose_date)
        pickDate(-10)
        dateTaken()
        app.tap(first, "下一步")
        val second = app.next(first)
        assertTrue(second is HealthDewormSecondActivity)
        app.waitForText(second, "下次驱虫日期")
        app.waitForText(second, "开启（驱虫前三天提醒）")
        app.click(second, R.id.health_shot_choose_date)
        app.waitForText(second, pickDate(20))
        dateTaken()
        app.tap(second, "开启（驱虫前三天提醒）")
        app.toast("开启成功")
        // the reminder is kept: the tile now opens the second step straight away, offering to close it
        app.tap(remind, "体内驱虫")
        val again = app.next(remind)
        assertTrue(again is HealthDewormSecondActivity)
        app.waitForText(again, "关闭提醒")
        // the vaccine tile's screen keeps its care notes in the toolbar
        app.tap(remind, "注射疫苗")
        val vaccine = app.next(remind)
        app.tap(vaccine, "注意事项")
        app.waitForText(app.next(vaccine), "注意事项说明")
    }

    @Test fun followMyFansAndTheirOrdersFromTheCommanderPage() {
        // the commander page is an H5 page: its buttons call the activity's JavaScript interface
        val commander = fromTheMineTab("分享有礼") as BecomeCommanderActivity
        app.onBridgeThread { commander.shareDialog("7") }
        assertTrue((ShadowDialog.getLatestDialog() as ShareDialog).isShowing)
        commander.jmpFansActivity()
        app.waitForText(app.next(commander), "汪汪队")
        commander.jmpFansOrderActivity()
        val orders = app.next(commander)
        clickInRow(orders, "汪汪队")
        val detail = app.next(orders)
        assertTrue(detail is MyFansOrdersDetailActivity)
    }
}
