package com.pakdevslab.androidiptv.main.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.handlers.ResultHandler
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.MovieResult

/** The home screen on TV: the provider's content with a details pane. */
class HomeFragment : AppFragment() {
    val viewModel: a by viewModels()

    companion object {
        @JvmField
        var id = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.movie.observe(this, Observer(ResultHandler(9, this)))
    }

    fun openMovie(result: MovieResult, resume: Boolean) =
        findNavController().navigate(R.id.moviePlayerFragment, bundleOf("id" to result.streamId, "resume" to resume))
}
