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
import app.base.AppFragment
import com.pakdevslab.androidiptv.views.MovieController
import utils.PlayerUtils.openExternalPlayer

/**
 * Injected with the provider of its player managers when it attaches.
 */
open class MoviePlayerFragment : AppFragment() {
    lateinit var playerManager: F5.d_2<K5.a_2>

    private val session: I3.r by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = MovieController(requireContext()).apply {
        onExternalPlayer = {
            val repository = session.repository
            val user = repository.user()!!
            val url = "${repository.server()!!.url}movie/${user.username}/${user.password}/${requireArguments().getInt("id")}.mp4"
            openExternalPlayer(context, url, repository.settings().externalPlayer)
        }
    }

    val controller = PlayerController()

    fun controlsView() = requireView() as MovieController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        controller.state.observe(t(), Observer(ResultDispatcher(5, this)))
        if (arguments?.getBoolean("resume", true) == false) thread { ValueProvider(1, controller)() }
    }
}
