/*
 * Builds a column of buttons, one per series that the view model's seriesRepository lists, each
 * labelled by its name; the list is loaded on the IO dispatcher by ui.rows, and each click goes to
 * DispatchLambda(13) with this fragment. onAction navigates to the series loader and passes the
 * action's value as the "series" argument.
 */
package sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.callbacks.DispatchLambda
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.main.home.a
import com.pakdevslab.dataprovider.models.SeriesResult
import details.ContentActions
import ui.column
import ui.rows

/** The series to choose from; a chosen one opens in the series player, through the series loader. */
class SortFragment : AppFragment() {
    private val content: a by viewModels()

    fun contentActions() = this

    fun onAction(action: ContentActions.ContentAction) = findNavController().navigate(R.id.seriesLoaderFragment, bundleOf("series" to action.value))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        column().also { rows(it, content.seriesRepository::list, SeriesResult::name, DispatchLambda(13, this)) }
}
