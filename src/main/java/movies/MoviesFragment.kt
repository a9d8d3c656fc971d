package movies

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.callbacks.UiEventCallback
import details.ContentActions

/** The main menu's movies: a chosen movie is dispatched to the shared view model, whose action opens it. */
class MoviesFragment : app.ui.movies.MoviesFragment() {
    val sharedViewModel: I3.r by viewModels({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onItemSelected = UiEventCallback(8, this)
        ContentActions.observe(this, sharedViewModel.contentAction)
    }
}
