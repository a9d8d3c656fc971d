package com.pakdevslab.androidiptv.player.movies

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
}
