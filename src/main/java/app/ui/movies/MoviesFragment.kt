/*
 * Lists the view model's movies, and row clicks go to CallbackHandler(6, this). playMovie
 * navigates to moviePlayerFragment with the stream id and a resume flag. When arguments exist,
 * onCreate looks up the "resume" movie and passes it to ResultObserver(3, this). That observation
 * uses the fragment's lifecycle rather than the view's.
 */
package app.ui.movies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.ui.ListItemAdapter
import app.ui.callbacks.CallbackHandler
import app.ui.callbacks.ResultObserver
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.MovieResult

/** The movies: a chosen movie plays; opened with a "resume" movie id, that movie resumes. */
open class MoviesFragment : AppFragment() {
    val viewModel: Y3.f by viewModels()
    val adapter = ListItemAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = adapter.view(inflater.context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, so any arguments bundle at all triggers a
        // lookup.
        arguments?.run { viewModel.movie(getInt("resume")).observe(this@MoviesFragment) { ResultObserver(3, this@MoviesFragment)(it) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.onItemSelected = CallbackHandler(6, this)
        viewModel.movies.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    fun playMovie(movie: MovieResult, resume: Boolean = false) =
        findNavController().navigate(R.id.moviePlayerFragment, bundleOf("id" to movie.streamId, "resume" to resume))
}
