/*
 * Plays the "url" argument from the start through a PlayerBinding built for each view.
 * onViewCreated forwards video state and subtitle changes to their handlers and sends the
 * controller's subtitle and audio buttons to the binding. Without a "url" nothing plays.
 */
package com.pakdevslab.androidiptv.player.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.base.AppFragment
import app.ui.callbacks.CallbackHandler
import app.ui.callbacks.UiCallback
import databinding.PlayerBinding
import javax.inject.Provider

/**
 * Plays a local file with the movie controls; injected with the provider of its player managers when it attaches.
 */
open class LocalPlayerFragment : AppFragment() {
    lateinit var playerManager: Provider<K5.a_2>

    // issues 11 and 12
    lateinit var binding: PlayerBinding
    /**
     * Valid only after onCreateView has set binding.
     */
    val controller get() = binding.controller

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlayerBinding(inflater.context).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val video = binding.videoView
        video.state.observe(viewLifecycleOwner) { CallbackHandler(5, this)(it) }
        video.subtitle.observe(viewLifecycleOwner, Observer<Any?>(UiCallback(4, binding)))
        // this here is the fragment, and binding is read when the button is pressed.
        controller.onSubtitle = { binding.subtitles(this) }
        controller.onAudio = { binding.audio(this) }
        arguments?.getString("url")?.let { binding.play(it, 0, null) }
    }
}
