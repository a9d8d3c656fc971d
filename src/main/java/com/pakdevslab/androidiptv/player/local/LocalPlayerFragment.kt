package com.pakdevslab.androidiptv.player.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.AppFragment
import app.ui.callbacks.CallbackHandler
import app.ui.callbacks.UiCallback
import app.ui.callbacks.UiEventCallback
import com.pakdevslab.dataprovider.models.Menu
import databinding.PlayerBinding
import dev.sajidali.onplayer.core.VideoView
import dialogs.MenuDialog

/**
 * Plays a local file with the movie controls; injected with the provider of its player managers when it attaches.
 */
open class LocalPlayerFragment : AppFragment() {
    lateinit var playerManager: F5.d_2<K5.a_2>

    // issues 11 and 12
    lateinit var binding: PlayerBinding
    val controller get() = binding.controller
    val aspectRatio = MutableLiveData(VideoView.a_2.FIT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlayerBinding(inflater.context).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val video = binding.videoView
        video.state.observe(t()) { CallbackHandler(5, this)(it) }
        video.subtitle.observe(t(), Observer<Any?>(UiCallback(4, binding)))
        aspectRatio.observe(t()) { video.aspectRatio = it; UiEventCallback(5, binding)(it) }
        controller.binding.btnPlayPause.setOnClickListener { video.playPause() }
        controller.onSubtitle = { choose("Subtitles", video.subtitleTracks) { video.subtitleTrack = it } }
        controller.onAudio = { choose("Audio", video.audioTracks) { video.audioTrack = it } }
        controller.onAspectRatio = { aspectRatio.value = VideoView.a_2.values().run { get((aspectRatio.value!!.ordinal + 1) % size) } }
    }

    private fun choose(title: String, tracks: List<String>, pick: (Int) -> Unit) = MenuDialog().let { sheet ->
        sheet.title = title
        sheet.setMenus(tracks.mapIndexed { i, track -> Menu(i, track) })
        sheet.onSelect = { pick((it as Menu).id) }
        sheet.onDismiss = { sheet.dismiss() }
        sheet.j0(childFragmentManager, null)
    }
}
