package com.pakdevslab.androidiptv.app

import android.os.Handler
import app.di.BaseApplication
import app.tasks.TaskRunner
import com.bugsnag.android.AnrPlugin

/**
 * The application: its singleton component is built and injected by BaseApplication; the
 * error-reporting plugin starts on the main thread once the app has started.
 */
class IPTVApplication : BaseApplication() {
    val anrPlugin = AnrPlugin()

    override fun onCreate() {
        super.onCreate()
        Handler(mainLooper).post(TaskRunner(5, anrPlugin))
    }
}
