/*
 * Streams one movie by id and keeps its position in the watch history. Video state is copied into
 * the controller, whose observer handles it. The URL is built from the session's server and user,
 * playback starts at 0, and on resume the player then seeks to the saved position. onPause saves
 * the position under the same "movie" key and id.
 */
package com.pakdevslab.androidiptv.player.movies

import android.view.View
import androidx.lifecycle.Observer
import app.callbacks2.ResultDispatcher
import app.callbacks2.ValueProvider
import player.PlayerController
import kotlin.concurrent.thread
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.AppFragment
import databinding.PlayerBinding
import kotlinx.coroutines.launch
import utils.PlayerUtils
import javax.inject.Provider

/**
 * Plays the "id" movie from its saved position, or from the start when "resume" is false; injected with the provider of its player managers when it attaches.
 */
open class MoviePlayerFragment : AppFragment() {
    lateinit var playerManager: Provider<K5.a_2>

    private val session: I3.r by activityViewModels()
    lateinit var binding: PlayerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = PlayerBinding(inflater.context).also { binding = it }.root

    val controller = PlayerController()

    fun controlsView() = binding.controller

    private val movieId get() = requireArguments().getInt("id")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val video = binding.videoView
        video.state.observe(viewLifecycleOwner, controller.state::setValue)
        controller.state.observe(viewLifecycleOwner, Observer(ResultDispatcher(5, this)))
        controller.onSeek = { video.post { video.seekTo(it.toInt()) } }
        binding.options(this, movieId)
        // Only an explicit false turns resume off; missing arguments and a missing key both give
        // true.
        val resume = arguments?.getBoolean("resume", true) != false
        if (!resume) thread { ValueProvider(1, controller)() }
        val repository = session.repository
        // Without a signed-in user nothing plays.
        val user = repository.user() ?: return
        // No separator is added after the server url, so it must end with one: movie 42 becomes
        // <server url>movie/<username>/<password>/42.mp4. A null server throws here.
        val url = "${repository.server()!!.url}movie/${user.username}/${user.password}/$movieId.mp4"
        binding.play(url, 0, repository.settings().externalPlayer)
        // Runs after play has started and seeks once the saved position has been read.
        if (resume) viewLifecycleOwner.lifecycleScope.launch { video.seekTo(PlayerUtils.position(this@MoviePlayerFragment, "movie", movieId).toInt()) }
    }

    override fun onPause() {
        super.onPause()
        PlayerUtils.saveHistory(this, "movie", movieId, binding.videoView.currentPosition)
    }
}
