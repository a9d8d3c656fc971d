package com.pakdevslab.androidiptv.player.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.AppFragment
import app.callbacks.DispatchLambda
import app.handlers.ResultHandler
import com.pakdevslab.androidiptv.views.MovieController
import com.pakdevslab.dataprovider.models.Episode
import dev.sajidali.onplayer.core.a_2
import ui.column
import ui.rows

/**
 * The series player, its controls following playbackState; injected with the provider of its player managers.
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

    lateinit var controller: MovieController
    val playbackState = MutableLiveData<a_2.c_2>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        controller = MovieController(view.context).also { (view as ViewGroup).addView(it, 0) }
        playbackState.observe(t(), Observer(ResultHandler(8, this)))
    }
}
