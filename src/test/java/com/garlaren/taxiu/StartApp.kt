/*
 * The README's start command: starts the app from SplashActivity under Robolectric against the
 * backend stand-in, follows the screens it opens for a few seconds, and prints what each shows.
 * Run only on request (-Dtest=StartApp); the normal test run leaves it out.
 */
package com.garlaren.taxiu

import android.Manifest
import android.app.Activity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule val app = AppRule()

    @Test fun start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION)
        var screen: Activity = app.start(SplashActivity::class.java)
        while (true) {
            Thread.sleep(500)
            app.idle()
            println("== ${screen.javaClass.simpleName}: ${AppRule.texts(screen).joinToString(" | ")}")
            if (screen is WelcomeActivity) app.click(screen, R.id.tv_skip)
            val next = runCatching { app.next(screen, 5) }.getOrNull() ?: break
            screen = next
        }
    }
}
