/*
 * Gives detail screens one way to show a channel, movie or series: the item's name goes into the
 * details view, and for movies and series focus can move there. Subclasses provide the view and
 * their own view model.
 */
package app.search

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.base.AppFragment
import com.pakdevslab.androidiptv.views.DetailsView
import com.pakdevslab.dataprovider.models.Channel
import com.pakdevslab.dataprovider.models.MovieResult
import com.pakdevslab.dataprovider.models.SeriesResult

/** The base of screens with a details pane, sharing the main view model of their navigation host. */
abstract class BaseDetailsFragment : AppFragment() {
    abstract var details: DetailsView
    abstract val viewModel: ViewModel
    /**
     * requireParentFragment throws when this fragment has no parent.
     */
    val mainViewModel: I3.r by viewModels({ requireParentFragment() })
    open val sharedViewModel get() = mainViewModel

    fun showChannel(channel: Channel) = show(channel.name, false)

    fun showMovie(movie: MovieResult, focus: Boolean) = show(movie.name, focus)

    fun showSeries(series: SeriesResult, focus: Boolean) = show(series.name, focus)

    /**
     * A null title clears the text; channels never take focus.
     */
    private fun show(title: String?, focus: Boolean) {
        details.text = title
        if (focus) details.requestFocus()
    }
}
