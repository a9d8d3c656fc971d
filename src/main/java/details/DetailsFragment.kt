package details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui.callbacks.UiCallback
import app.ui.callbacks.UiEventCallback
import androidx.fragment.app.viewModels
import com.pakdevslab.androidiptv.views.DetailsView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.di.BaseApplication
import app.di.SingletonComponent
import app.search.BaseDetailsFragment
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.Episode
import com.pakdevslab.dataprovider.models.Menu
import com.pakdevslab.dataprovider.models.MovieResult
import com.pakdevslab.dataprovider.models.PlayerItem
import com.pakdevslab.dataprovider.models.SeriesResult
import dialogs.DialogCallback
import dialogs.MenuDialog
import dialogs.TrailerDialog
import player.PlayerItems

/**
 * The details screen: the menus of its movies, series and episodes, playing them and their trailers.
 */
open class DetailsFragment : BaseDetailsFragment() {
    override lateinit var details: DetailsView
    override val viewModel: DetailsViewModel by viewModels {
        viewModelFactory { initializer { DetailsViewModel((requireActivity().application as BaseApplication).e() as SingletonComponent) } }
    }
    override val sharedViewModel: I3.r by viewModels({ DetailsFunction0(this, 0)() as ViewModelStoreOwner })

    fun openMovieMenu(movie: MovieResult) = openMenu(movie.name, listOf(Menu(1, "Resume"), Menu(2, "Play from start"),
        Menu(3, "Add to favourites"), Menu(4, "Remove from favourites")) + more(true)) { MovieMenuHandler(this, movie, it, 0) }

    fun openSeriesMenu(series: SeriesResult) = openMenu(series.name, listOf(Menu(1, "Open"), Menu(2, "Add to favourites"), Menu(3, "Remove from favourites"),
        Menu(15, "Seasons") { findNavController().navigate(R.id.seasonFragment, bundleOf("series" to series.seriesId)) }) + more(false)) { SeriesMenuHandler(this, series, it) }

    fun openEpisodeMenu(episodes: List<Any>, index: Int) = openMenu((episodes[index] as Episode).title,
        listOf(Menu(1, "Resume"), Menu(2, "Start over")) + players()) { EpisodeMenuHandler(this, episodes, index, it) }

    private fun more(withPlayers: Boolean) = listOf("Default order", "A to Z", "Z to A", "Date added")
        .mapIndexed { i, name -> Menu(9 + i, name) } + Menu(13, "Report") + Menu(14, "Trailer") + if (withPlayers) players() else emptyList()

    private fun players() = viewModel.players.map { Menu(it.id + 100, "Play with " + it.name) }

    private fun openMenu(title: String?, menus: List<Menu>, handler: (MenuDialog) -> (Any) -> Any) {
        val dialog = MenuDialog()
        dialog.title = title
        dialog.setMenus(menus)
        dialog.onSelect = handler(dialog)
        dialog.show(childFragmentManager, null)
    }

    fun playMovie(movie: MovieResult, resume: Boolean, player: PlayerItem = PlayerItems.defaultPlayer) =
        findNavController().navigate(R.id.moviePlayerFragment, bundleOf("id" to movie.streamId, "resume" to resume, "player" to player.id))

    fun playEpisode(episodes: List<Any>, index: Int, resume: Boolean, player: PlayerItem) =
        findNavController().navigate(R.id.seriesPlayerFragment, bundleOf("episodes" to episodes.map { (it as Episode).id }.toIntArray(),
            "series" to (episodes[index] as Episode).seriesId, "index" to index, "resume" to resume, "player" to player.id))

    fun openSeries(seriesId: Int) = findNavController().navigate(R.id.seriesPlayerFragment, bundleOf("series" to seriesId))

    /** Opens the movie's trailer, if its info has one, with the preview muted until it closes. */
    suspend fun showTrailer(movie: MovieResult) {
        val trailer = movieTrailerCoroutine(viewModel, movie.streamId) ?: return
        sharedViewModel.volume.value = 0f
        TrailerDialog(trailer, DialogCallback(2, this)).show(childFragmentManager, null)
    }

    // Opened with a "channel", "movie" or "series" id, it selects that channel or shows that movie or series
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DetailsView(inflater.context, null).also { details = it; it.isFocusable = true }
            .apply { setOnClickListener { shown.let { if (it is MovieResult) openMovieMenu(it) else if (it is SeriesResult) openSeriesMenu(it) } } }

    private var shown: Any? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.sortOrder.observe(viewLifecycleOwner) { viewModel.settings.sortOrder = it }
        val args = arguments ?: return
        if (args.containsKey("channel")) viewModel.channel(args.getInt("channel")).observe(viewLifecycleOwner, Observer(UiCallback(5, this)))
        if (args.containsKey("movie")) viewModel.movie(args.getInt("movie")).observe(viewLifecycleOwner, Observer(UiEventCallback(7, this)))
        if (args.containsKey("series")) viewLifecycleOwner.lifecycleScope.launch {
            (infoCoroutine(DetailsViewModel.Request(DetailsViewModel.Request.Action.SERIES, args.getInt("series")), viewModel) as? SeriesResult)?.let { shown = it; showSeries(it, true) }
        }
    }

    fun bindMovie(movie: MovieResult, focus: Boolean) = showMovie(movie, focus).also { shown = movie }
}
