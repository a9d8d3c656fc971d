/*
 * Plays a series' episodes in a PlayerBinding inserted above a list of episode rows. onCreateView
 * resets the state to the bare series id. resumePlayback builds a queue and loads its first
 * episode. Each Loaded state then sets the options and the start position, and when an episode
 * completes with "sequential" set, the next one is loaded. The current position is polled every
 * second and saved on pause.
 */
package com.pakdevslab.androidiptv.player.series

import app.callbacks2.ValueProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.base.AppFragment
import app.callbacks.DispatchLambda
import app.dialogs.ProviderSupplier
import app.handlers.ResultHandler
import com.pakdevslab.dataprovider.models.Episode
import databinding.PlayerBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import player.PlayerController
import ui.column
import ui.rows
import utils.PlayerUtils
import javax.inject.Provider

/**
 * The series player: it plays the "index" one of the "episodes" (else the "series"' first), from its saved position
 * when "resume", and with "sequential" the next at its end; injected with the provider of its player managers.
 */
open class SeriesPlayerFragment : AppFragment() {
    lateinit var playerManager: Provider<K5.a_2>

    val viewModel: b by viewModels()

    fun playerViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().also {
        val id = requireArguments().getInt("series")
        // Resetting to a state that is not Loaded lets resumePlayback run again for the new view.
        val viewModel = viewModel.apply { state.value = PlayerState(id) }
        rows(it, { viewModel.episodes(id) }, Episode::title, DispatchLambda(6, this))
    }

    override fun onResume() {
        super.onResume()
        ValueProvider(5, this)()
    }

    private var queue = listOf<Episode>()
    private val episode get() = (viewModel.state.value as? PlayerState.Loaded)?.episode

    suspend fun resumePlayback() {
        if (viewModel.state.value is PlayerState.Loaded) return
        val id = requireArguments().getInt("series")
        val episodes = requireArguments().getIntArray("episodes")?.map { Episode(it, id, null, null) } ?: withContext(Dispatchers.IO) { viewModel.episodes(id) }
        // A missing "index" gives 0. Episodes 11, 12 and 13 with index 1 queue 12 and 13, and 12
        // plays. An index past the end queues nothing, so play does nothing.
        queue = episodes.drop(requireArguments().getInt("index"))
        // Checked again because the state may have changed while the episode list was being
        // fetched.
        if (viewModel.state.value !is PlayerState.Loaded) viewModel.play(queue, id)
    }

    lateinit var binding: PlayerBinding
    val controller get() = binding.controller
    val player = PlayerController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PlayerBinding(view.context).also { (view as ViewGroup).addView(it.root, 0) }
        video.state.observe(viewLifecycleOwner, player.state::setValue)
        player.state.observe(viewLifecycleOwner, Observer(ResultHandler(8, this)))
        // Returning true marks the error as handled, so the completion listener is not called for
        // it.
        video.setOnErrorListener { _, _, _ -> ProviderSupplier(4, this)(); true }
        // With the queue 12, 13, 14 and episode 13 playing, dropping 2 leaves 14. After the last
        // episode the list is empty and the state stays as it is. An episode that is not in the
        // queue restarts from the head of the queue.
        video.setOnCompletionListener { if (requireArguments().getBoolean("sequential")) viewModel.play(queue.drop(queue.indexOfFirst { it.id == episode?.id } + 1), viewModel.state.value.seriesId) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val episode = (state as? PlayerState.Loaded)?.episode ?: return@collect
                binding.options(this@SeriesPlayerFragment, episode.id)
                player.position = if (requireArguments().getBoolean("resume")) PlayerUtils.position(this@SeriesPlayerFragment, "episode", episode.id) else 0
                ProviderSupplier(4, this@SeriesPlayerFragment)()
            }
        }
        // The loop ends when the view's coroutine scope is cancelled, which also cancels the
        // delay.
        viewLifecycleOwner.lifecycleScope.launch { while (true) { player.position = video.currentPosition.toLong(); delay(1000) } }
    }

    override fun onPause() {
        super.onPause()
        episode?.let { PlayerUtils.saveHistory(this, "episode", it.id, video.currentPosition) }
    }

    var isReloading = false
    val video get() = binding.videoView

    fun play(title: String?, url: String, position: Long?, resume: Boolean) = binding.play(url, if (resume) position else 0, viewModel.settings.externalPlayer)
}
