/*
 * Builds the TV home as one column of rows and sends each selection through the fragment-scoped
 * view model. Menu, details pane, movies, channels and series are added in that order. Picking a
 * movie or channel only sets a LiveData value, and picking a series calls loadSeries, so the
 * observers registered in onCreate and onViewCreated decide what follows. openMovie passes the
 * "id" and "resume" keys that the movie player reads.
 */
package com.pakdevslab.androidiptv.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.callbacks.DispatchLambda
import app.callbacks2.ResultDispatcher
import app.dialogs.ProviderSupplier
import app.handlers.ResultHandler
import app.ui.callbacks.UiCallback
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.views.DetailsView
import com.pakdevslab.dataprovider.models.ChannelResult
import com.pakdevslab.dataprovider.models.MovieResult
import com.pakdevslab.dataprovider.models.SeriesResult
import ui.column
import ui.rows

/** The home screen on TV: the provider's content with a details pane. */
open class HomeFragment : AppFragment() {
    val viewModel: a by viewModels()

    lateinit var details: DetailsView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().apply {
        rows(listOf("Menu"), { it }) { findNavController().navigate(R.id.menuFragment) }
        details = DetailsView(context, null).also(::addView)
        rows(column().also(::addView), viewModel.movieRepository::movies, MovieResult::name) { viewModel.movie.value = it }
        val channels = column().also(::addView)
        // The channel column is emptied and rebuilt from each emitted list, so an empty list
        // leaves it blank.
        viewModel.channels.observe(viewLifecycleOwner) { channels.removeAllViews(); channels.rows(it, ChannelResult::name) { c -> viewModel.channel.value = c } }
        // Passes the root column itself, where the movies use a child column of their own.
        rows(this, ProviderSupplier(5, this@HomeFragment) as () -> List<SeriesResult>, SeriesResult::name) { viewModel.loadSeries(it.id) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This observer is tied to the view, so a rebuilt view gets the last loaded series again
        // at once.
        viewModel.series.observe(viewLifecycleOwner) { DispatchLambda(7, this)(it) }
        viewModel.channel.observe(viewLifecycleOwner, Observer(ResultDispatcher(6, this)))
    }

    fun showSeries(series: SeriesResult, focus: Boolean) {
        details.text = series.name
        if (focus) details.requestFocus()
    }

    fun showChannel(channel: ChannelResult) {
        details.text = channel.name
    }

    // The home content reloads whenever the screen starts.
    override fun onStart() {
        super.onStart()
        UiCallback(3, this)(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, with the fragment's own lifecycle, so rebuilding
        // the view adds no second observer and does not replay the last movie.
        viewModel.movie.observe(this, Observer(ResultHandler(9, this)))
    }

    fun openMovie(result: MovieResult, resume: Boolean) =
        findNavController().navigate(R.id.moviePlayerFragment, bundleOf("id" to result.streamId, "resume" to resume))

    val provider get() = viewModel
}
