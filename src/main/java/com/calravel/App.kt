package com.calravel

import android.app.Application
import android.content.Context

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private var instance: App? = null

        /**
         * Returns the application context, or null before the app is created.
         */
        @JvmStatic
        fun ctx(): Context? = instance
    }
}
