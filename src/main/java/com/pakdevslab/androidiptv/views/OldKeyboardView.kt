package com.pakdevslab.androidiptv.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import app.handlers.ResultHandler
import com.pakdevslab.androidiptv.R

/** The old on-screen keyboard: a pressed key sends its key code or character to keyListener. */
class OldKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridLayout(context, attrs) {
    var keyListener: ((Int) -> Unit)? = null

    init {
        columnCount = 10
        val keys = "abcdefghijklmnopqrstuvwxyz0123456789".map { View.NO_ID to it.toString() } +
            listOf(R.id.btnBackspace to "Del", R.id.btnClear to "Clear", R.id.btnEnter to "Enter", R.id.btnSpace to "Space")
        for ((key, label) in keys) {
            addView(TextView(context).apply { id = key; text = label; isFocusable = true; setOnClickListener(ResultHandler(11, this@OldKeyboardView)) })
        }
    }
}
