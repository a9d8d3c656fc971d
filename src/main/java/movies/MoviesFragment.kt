package movies

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.callbacks.UiEventCallback
import com.pakdevslab.androidiptv.R

/** The main menu's movies: a chosen movie is dispatched to the shared view model, whose action opens its details. */
class MoviesFragment : app.ui.movies.MoviesFragment() {
    val sharedViewModel: I3.r by viewModels({ X() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onItemSelected = UiEventCallback(8, this)
        sharedViewModel.contentAction.observe(t()) {
            it?.let { sharedViewModel.contentAction.value = null; findNavController().navigate(R.id.detailsFragment, bundleOf("movie" to it.value)) }
        }
    }
}
