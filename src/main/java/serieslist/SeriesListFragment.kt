/*
 * Builds a column of rows naming the view model's series; a choice goes to a ResultDispatcher
 * bound to this fragment.
 */
package serieslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.callbacks2.ResultDispatcher
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.SeriesResult
import ui.column
import ui.rows

/** The series, by name: a chosen one opens. */
class SeriesListFragment : AppFragment() {
    private val viewModel: s4.g by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        column().also { rows(it, viewModel.seriesRepository::list, SeriesResult::name, ResultDispatcher(9, this)) }

    /**
     * The details screen receives the id under "series".
     */
    fun showSeries(id: Int) = findNavController().navigate(R.id.detailsFragment, bundleOf("series" to id))
}
