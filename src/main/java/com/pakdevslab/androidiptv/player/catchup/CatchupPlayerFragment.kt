/*
 * Loads the "catchup" programme through the fragment-scoped view model and plays it in a
 * VideoView. The view comes from ProviderSupplier and startPlayback casts it back, so that view
 * must be a VideoView. The emitted programme is not passed to the handler; it remains readable
 * through the view model's current(), which is set before the emit.
 */
package com.pakdevslab.androidiptv.player.catchup

import I3.PlaybackController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.base.AppFragment
import app.ui.callbacks.UiEventCallback
import app.callbacks2.ValueProvider
import app.dialogs.ProviderSupplier
import dev.sajidali.onplayer.core.state.PlaybackState.PLAYING
import javax.inject.Provider

/**
 * Injected with the provider of its player managers when it attaches.
 */
open class CatchupPlayerFragment : AppFragment() {
    lateinit var playerManager: Provider<K5.a_2>

    private val viewModel: a by viewModels()
    val playerSettings = lazy { viewModel.settings }

    fun viewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ProviderSupplier(6, inflater.context)() as View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        viewModel.load(requireArguments().getInt("catchup")).observe(viewLifecycleOwner) { ValueProvider(3, this)() }

    fun startPlayback(title: String, url: String, options: PlaybackController, resume: Boolean) = (requireView() as VideoView).run {
        contentDescription = title
        setVideoPath(url)
        // Playback starts only when the options say playing, and only then is the state marked
        // PLAYING for the observer set up in onCreate.
        if (options.playing) start().also { viewModel.state.value = PLAYING }
    }

    val playerViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.state.observe(this, Observer(UiEventCallback(6, this)))
    }
}
