/*
 * Shows a DetailsView above the favourite rows; choosing a row sets the focused favourite, whose
 * observer passes it to a result dispatcher. Both viewModel() and detailsViewModel() return the
 * same fragment-scoped view model.
 */
package favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.base.AppFragment
import app.callbacks2.ResultDispatcher
import com.pakdevslab.androidiptv.views.DetailsView
import com.pakdevslab.dataprovider.models.FavoriteWithData
import details.ContentActions
import themes.ThemeActionsViewModel
import ui.column
import ui.rows

/** The favourites: the chosen favourite's details, while no position is held. */
class SeriesFragment : AppFragment() {
    private val viewModel: FavoritesViewModel by viewModels()
    private val favorites: T3.i by viewModels()

    fun viewModel() = viewModel

    fun detailsViewModel() = viewModel

    /**
     * Relies on the DetailsView being the first child, since onCreateView adds it before any rows.
     */
    fun detailsView() = (requireView() as ViewGroup).getChildAt(0) as DetailsView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column().apply { addView(DetailsView(inflater.context, null)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared on each new view so a favourite kept by the surviving view model is not
        // replayed; the observer below skips null.
        viewModel.focused.value = null
        viewModel.focused.observe(viewLifecycleOwner) { it?.let(ResultDispatcher(4, this)) }
        ContentActions.observe(this, viewModel.action)
        favorites.favoriteRepository.all().observe(viewLifecycleOwner) { (view as ViewGroup).rows(it, FavoriteWithData::name) { viewModel.focused.value = it } }
    }

    class FavoritesViewModel : ThemeActionsViewModel() {
        val focused = MutableLiveData<FavoriteWithData?>()
        /**
         * Starts at -1, meaning no position is held.
         */
        val focusedPosition = MutableLiveData(-1)
    }
}
