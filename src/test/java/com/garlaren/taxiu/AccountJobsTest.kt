package com.garlaren.taxiu

import com.garlaren.taxiu.platform.global.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule val app = AppRule()

    @Test fun logInWithPhoneAndPassword() {
        assertFalse(AppSettings.isLoggedIn())
        app.login()
        assertEquals("13800138000", AppSettings.getUserInfo().PHONE)
        assertEquals("小明", AppSettings.getUserInfo().NICKNAME)
    }
}
