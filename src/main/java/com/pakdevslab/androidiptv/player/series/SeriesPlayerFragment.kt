package com.pakdevslab.androidiptv.player.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.AppFragment
import app.handlers.ResultHandler
import com.pakdevslab.androidiptv.views.MovieController
import dev.sajidali.onplayer.core.a_2

/**
 * The series player, its controls following playbackState; injected with the provider of its player managers.
 */
open class SeriesPlayerFragment : AppFragment() {
    lateinit var playerManager: F5.d_2<K5.a_2>

    lateinit var controller: MovieController
    val playbackState = MutableLiveData<a_2.c_2>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MovieController(inflater.context).also { controller = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = playbackState.observe(t(), Observer(ResultHandler(8, this)))
}
