package com.pakdevslab.androidiptv.player.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.viewModels
import app.base.AppFragment
import app.callbacks.DispatchLambda
import app.dialogs.ProviderSupplier
import com.pakdevslab.dataprovider.models.Episode
import ui.column
import ui.rows

/**
 * Injected with the provider of its player managers when it attaches.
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

    var isReloading = false
    lateinit var player: VideoView
    val VideoView.position get() = currentPosition.toLong()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        player = (ProviderSupplier(6, view.context)() as VideoView).also { (view as ViewGroup).addView(it, 0) }
        player.setOnErrorListener { _, _, _ -> ProviderSupplier(4, this)(); true }
    }

    fun play(title: String?, url: String, position: Long, resume: Boolean) = player.run {
        setVideoPath(url)
        seekTo(if (resume) position.toInt() else 0)
        start()
    }
}
