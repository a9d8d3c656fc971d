package com.pakdevslab.androidiptv.main.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.AppFragment
import app.callbacks.DispatchLambda

/**
 * Injected with its player manager when it attaches.
 */
open class LivePlayerFragment : AppFragment() {
    lateinit var playerManager: K5.a_2

    private val ui: UiState by viewModels()
    private val controls: m4.j by viewModels()
    private val session: I3.r by activityViewModels()

    fun uiState() = ui

    fun playerViewModel() = session

    fun player() = controls.player

    fun togglePlayback() = player().playPause()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(requireContext()).apply {
        isFocusableInTouchMode = true
        setOnKeyListener { _, _, event -> DispatchLambda(10, this@LivePlayerFragment)(event) as Boolean }
    }
}
