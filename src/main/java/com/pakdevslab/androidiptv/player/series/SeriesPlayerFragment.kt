package com.pakdevslab.androidiptv.player.series

import app.callbacks2.ValueProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.base.AppFragment
import app.callbacks.DispatchLambda
import app.dialogs.ProviderSupplier
import app.handlers.ResultHandler
import com.pakdevslab.androidiptv.views.MovieController
import com.pakdevslab.dataprovider.models.Episode
import player.PlayerController
import ui.column
import ui.rows

/**
 * The series player, its controls following its player's state; injected with the provider of its player managers.
 */
open class SeriesPlayerFragment : AppFragment() {
    lateinit var playerManager: F5.d_2<K5.a_2>

    val viewModel: b by viewModels()

    fun playerViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().also {
        val id = requireArguments().getInt("series")
        val viewModel = viewModel.apply { state.value = PlayerState(id) }
        rows(it, { viewModel.episodes(id) }, Episode::title, DispatchLambda(6, this))
    }

    override fun onResume() {
        super.onResume()
        ValueProvider(5, this)()
    }

    suspend fun resumePlayback() {
        if (viewModel.state.value is PlayerState.Loaded) return
        val id = requireArguments().getInt("series")
        val episodes = withContext(Dispatchers.IO) { viewModel.episodes(id) }
        if (viewModel.state.value !is PlayerState.Loaded) viewModel.play(episodes, id)
    }

    lateinit var controller: MovieController
    val player = PlayerController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        controller = MovieController(view.context).also { (view as ViewGroup).addView(it, 0) }
        player.state.observe(t(), Observer(ResultHandler(8, this)))
        video = (ProviderSupplier(6, view.context)() as VideoView).also { (view as ViewGroup).addView(it, 0) }
        video.setOnErrorListener { _, _, _ -> ProviderSupplier(4, this)(); true }
    }

    var isReloading = false
    lateinit var video: VideoView

    fun play(title: String?, url: String, position: Long?, resume: Boolean) = video.run {
        setVideoPath(url)
        seekTo(if (resume) position?.toInt() ?: 0 else 0)
        start()
    }
}
