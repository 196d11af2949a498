/*
 * The application class named in the manifest. onCreate stores the instance in the companion, so
 * that toasts, preferences (AppSettings) and file paths can reach the application context from
 * anywhere; reading it before onCreate throws.
 */
package com.garlaren.taxiu.platform.global

import android.app.Application
import android.content.Context

class GlobalApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        applicationDelegate = this
    }

    companion object {
        lateinit var applicationDelegate: GlobalApplication
            private set

        val mContext: Context
            get() = applicationDelegate

        fun getContext(): Context = applicationDelegate

        fun getApp(): GlobalApplication = applicationDelegate
    }
}
