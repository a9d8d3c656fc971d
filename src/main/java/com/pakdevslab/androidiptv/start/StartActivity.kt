/*
 * Sets the start layout, launches MainActivity, then finishes itself so that back does not return
 * here.
 */
package com.pakdevslab.androidiptv.start

import android.content.Intent
import android.os.Bundle
import app.di.InjectedActivity
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.app.main.MainActivity
import com.pakdevslab.androidiptv.app.main.Navigator

/**
 * The launcher: shows the splash and opens MainActivity.
 */
class StartActivity : InjectedActivity() {
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        // Started before finish, so the new activity replaces this one.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
