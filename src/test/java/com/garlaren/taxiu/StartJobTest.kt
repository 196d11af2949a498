/*
 * Checks where the splash screen leads. Each test sets the stored first-start and poster settings
 * through AppSettings, starts SplashActivity and follows the screen it opens, using the rule's
 * next and tap helpers. Permissions are granted before every test.
 */
package com.garlaren.taxiu

import android.Manifest
import com.garlaren.taxiu.platform.global.AppSettings
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    @get:Rule val app = AppRule()

    /**
     * Runs before every test, so the splash always starts with these four permissions already
     * granted.
     */
    @Before fun grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @Test fun firstStartShowsTheGuideThenTheMainScreen() {
        val welcome = app.next(app.start(SplashActivity::class.java))
        assertTrue(welcome is WelcomeActivity)
        app.tap(welcome, "跳过")
        val main = app.next(welcome)
        assertTrue(main is MainActivity)
        app.waitForText(main, "首页")
    }

    @Test fun aStoredPosterShowsUntilSkipped() {
        // With first start cleared, the stored poster path decides the next screen instead of the
        // guide.
        AppSettings.setFirstEnter(false)
        AppSettings.setPosterPageURL("/upload/poster/1.jpg")
        val poster = app.next(app.start(SplashActivity::class.java))
        assertTrue(poster is PosterActivity)
        app.tap(poster, "跳过")
        assertTrue(app.next(poster) is MainActivity)
    }

    @Test fun laterStartGoesStraightToTheMainScreen() {
        AppSettings.setFirstEnter(false)
        val main = app.next(app.start(SplashActivity::class.java))
        assertTrue(main is MainActivity)
    }

    @Test fun aSplashLeftDuringItsWaitOpensNothing() {
        AppSettings.setFirstEnter(false)
        // Built directly rather than through the rule, so it can be torn down before its wait
        // ends.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        splash.pause().stop().destroy()
        // Sleeps in real time past the wait, then idles, so any delayed start would have run by
        // the check.
        Thread.sleep(3500)
        app.idle()
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
