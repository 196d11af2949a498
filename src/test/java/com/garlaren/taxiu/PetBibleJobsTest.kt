/*
 * Walks from login through the mine tab to the pet bible, taps the first article row, and checks
 * the intent Robolectric recorded: it targets WebActivity and carries the article URL.
 */
package com.garlaren.taxiu

import com.garlaren.taxiu.ui.activity.pet.PetBibleActivity
import com.garlaren.taxiu.ui.activity.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pet bible, opened from the mine tab: its articles open in WebActivity. */
@RunWith(RobolectricTestRunner::class)
class PetBibleJobsTest {
    @get:Rule val app = AppRule()

    @Test fun readThePetBible() {
        app.login()
        val main = app.start(MainActivity::class.java)
        app.click(main, R.id.tab_mine)
        app.waitForText(main, "小明")
        app.click(main, R.id.rl_pet_bible)
        val bible = app.next(main)
        assertTrue(bible is PetBibleActivity)
        app.waitForText(bible, "洗护")
        // Waiting for "洗护" first lets the list fill; getChildAt(0) is the first attached row.
        bible.findViewById<android.support.v7.widget.RecyclerView>(R.id.bible_recycler_view).getChildAt(0).performClick()
        // This pops the recorded intent without launching WebActivity.
        val intent = shadowOf(bible).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        // The extra's key is not assumed: any extra equal to the URL passes.
        assertTrue(intent.extras!!.keySet().any { intent.extras!!.get(it) == "https://h5.example/bible/1" })
    }
}
