/*
 * Keeps the running Application in a static field so code without a Context can reach it;
 * getInstance throws until onCreate has run.
 */
package com.android.sys.ctsytxs

import android.app.Application

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: App
        fun getInstance() = app
    }
}
