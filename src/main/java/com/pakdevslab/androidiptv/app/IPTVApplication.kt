package com.pakdevslab.androidiptv.app

import app.di.BaseApplication

/**
 * The application: its singleton component is built and injected by BaseApplication.
 */
class IPTVApplication : BaseApplication()
