/*
 * Offers every SortOrder2 value as a row. When arguments exist, the "position" argument goes into
 * selectedPosition, and clicks go to ResultObserver(8, this). onSortSelected publishes the
 * position and order as one pair in sort and also stores the order as the settings' sortOrder.
 */
package app.ui.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.AppFragment
import app.ui.ListItemAdapter
import app.ui.callbacks.ResultObserver
import com.pakdevslab.dataprovider.models.SortOrder2

/** The sort orders: a chosen one applies to the "position" argument's item. */
class SortFragment : AppFragment() {
    val viewModel: W4.e by viewModels()
    val adapter = ListItemAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = adapter.view(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.run { viewModel.selectedPosition.value = getInt("position") }
        adapter.onItemSelected = ResultObserver(8, this)
        adapter.submitList(SortOrder2.values().toList())
    }

    fun onSortSelected(position: Int, order: SortOrder2) {
        viewModel.sort.value = position to order
        viewModel.settings.sortOrder = order
    }
}
