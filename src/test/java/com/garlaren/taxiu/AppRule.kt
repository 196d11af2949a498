/*
 * Test support: runs each test against a fresh backend stand-in (stubs/backend) on one loopback
 * port, pointed at by the app's base-URL setting, and drives screens the way a person would:
 * start an activity, wait while the main looper runs the app's callbacks, read the texts on the
 * screen, click, and follow the activity the app starts next.
 */
package com.garlaren.taxiu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.garlaren.taxiu.platform.global.AppSettings
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class AppRule : ExternalResource() {
    private var server: BackendServer? = null
    private val controllers = ArrayList<ActivityController<*>>()

    override fun before() {
        server = BackendServer.start(port)
        port = server!!.port()
        System.setProperty("taxiu.api.url", server!!.baseUrl())
        // a user who has seen the tabs' first-use guides (MineJobsTest turns them back on)
        AppSettings.setFirstEnterHome(false)
        AppSettings.setFirstEnterHome2(false)
        AppSettings.setFirstEnterStore(false)
        AppSettings.setFirstEnterTaxiu(false)
    }

    override fun after() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.stop()
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        idle()
        return controller.get()
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun next(from: Activity, seconds: Int = 10): Activity {
        val intent = waitFor("an activity started from ${from.javaClass.simpleName}", seconds) { shadowOf(from).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Makes [activity] again as the system does after a setting change or a restart, and returns the new one. */
    fun recreate(activity: Activity): Activity = controllers.first { it.get() === activity }.recreate().get().also { idle() } as Activity

    /** Calls [call] as a page's script does, on the WebView's bridge thread; what it throws there fails the test. */
    fun onBridgeThread(call: () -> Unit) {
        var failure: Throwable? = null
        Thread { try { call() } catch (e: Throwable) { failure = e } }.apply { start(); join() }
        failure?.let { throw it }
        idle()
    }

    /** Runs the main looper until [value] gives non-null (network replies come on other threads). */
    fun <T> waitFor(what: String, seconds: Int = 10, value: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun waitForText(activity: Activity, text: String, seconds: Int = 10): Unit =
        waitFor("\"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}", seconds) {
            if (texts(activity).any { it.contains(text) }) Unit else null
        }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Lays the whole screen out, so that pagers build their pages and lists bind their rows. */
    fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        idle()
    }

    fun waitForScreenText(activity: Activity, text: String) =
        waitFor("\"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}") {
            layout(activity.window.decorView)
            if (texts(activity).any { it.contains(text) }) Unit else null
        }

    /** Taps the text the way a finger would: the nearest view around it that takes clicks. */
    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** Like [tap], within [root]: a list row, a dialog's or a popup's view. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v.contentDescription?.toString() == text -> v  // an icon, by the word it is described with
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        var found = find(root)
        if (found == null || found.width == 0 || found.height == 0) { layout(root.rootView); found = find(root) }
        var view: View = found ?: throw AssertionError("no \"$text\" on the screen: ${texts(root)}")
        if (view.width == 0 || view.height == 0) throw AssertionError("\"$text\" has no size")
        while (!view.hasOnClickListeners() && !view.isClickable) view = view.parent as View  // a radio button checks itself
        view.performClick()
        idle()
    }

    /** Taps a picture-only button the way a finger would: it must show on the laid-out screen, with a size. */
    fun tapIcon(activity: Activity, id: Int) {
        layout(activity.window.decorView)
        val view = activity.findViewById<View>(id)
        if (!view.isShown || view.width == 0 || view.height == 0) throw AssertionError("${activity.resources.getResourceEntryName(id)} can't be seen")
        view.performClick()
        idle()
    }

    fun toast(text: String) = waitFor("the toast \"$text\" (last: ${ShadowToast.getTextOfLatestToast()})") {
        if (ShadowToast.getTextOfLatestToast() == text) Unit else null
    }

    /**
     * Logs the backend's demo user (13800138000 / 123456) in the way the app does: AppSettings.requireLogin
     * opens the login guide, which leads to LoginActivity; returns once the login is stored. Classes are
     * named by string so that this file compiles while the account screens are out of the build.
     */
    fun login() {
        val settings = Class.forName("com.garlaren.taxiu.platform.global.AppSettings")
        val stored = { if (settings.getMethod("isLoggedIn").invoke(null) == true) Unit else null }
        if (stored() != null) return
        settings.getMethod("requireLogin").invoke(null)
        val guideIntent = waitFor("the login guide") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className?.endsWith(".LoginGuideActivity") == true }
        }
        @Suppress("UNCHECKED_CAST")
        val guide = start(Class.forName(guideIntent.component!!.className) as Class<Activity>, guideIntent)
        click(guide, R.id.tv_other_login_type)
        val login = next(guide)
        login.findViewById<EditText>(R.id.et_phone).setText("13800138000")
        login.findViewById<EditText>(R.id.et_password).setText("123456")
        click(login, R.id.btn_login)
        waitFor("the demo user's login to be stored", value = stored)
        idle()
    }

    companion object {
        private var port = 0

        /** The texts that show on the activity's screen, in layout order, list rows included. */
        fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

        /** The same for any view tree: a pager's page, a dialog's window. */
        fun texts(root: View): List<String> {
            val out = ArrayList<String>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is RecyclerView) {
                    // lay the list out tall enough that every row is bound
                    v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
                    v.layout(0, 0, 1080, 20000)
                }
                if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return out
        }
    }
}
