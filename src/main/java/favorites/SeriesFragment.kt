package favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.AppFragment
import app.callbacks2.ResultDispatcher
import com.pakdevslab.androidiptv.views.DetailsView
import com.pakdevslab.dataprovider.models.FavoriteWithData
import themes.ThemeActionsViewModel

/** The favourites: the focused favourite's details, while no position is held. */
class SeriesFragment : AppFragment() {
    private val viewModel: FavoritesViewModel by viewModels()

    fun viewModel() = viewModel

    fun detailsViewModel() = viewModel

    fun detailsView() = requireView() as DetailsView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DetailsView(inflater.context, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = viewModel.focused.observe(t(), Observer(ResultDispatcher(4, this)))

    class FavoritesViewModel : ThemeActionsViewModel() {
        val focused = MutableLiveData<FavoriteWithData>()
        val focusedPosition = MutableLiveData(-1)
    }
}
