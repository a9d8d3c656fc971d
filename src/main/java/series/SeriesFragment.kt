/*
 * Shows the series in a five-column grid, loaded once from the view model's repository on the IO
 * dispatcher. ContentState.selected holds the chosen cell: a click stores what the holder's d()
 * returns, and back() resets it to -1. Each key event on a cell goes to a DispatchLambda, whose
 * Boolean answer decides whether the key is consumed. moveItem reorders the items in place.
 */
package series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppFragment
import app.base.BindingViewHolder
import app.callbacks.DispatchLambda
import com.pakdevslab.androidiptv.main.home.a
import com.pakdevslab.dataprovider.models.SeriesResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.ContentState

/** The series in a grid five wide; a clicked one is selected and moved with the D-pad until BACK. */
class SeriesFragment : AppFragment() {
    private val state: ContentState by viewModels()
    private val content: a by viewModels()
    private val adapter = Adapter()

    fun contentActions() = state

    fun adapter() = adapter

    fun back() {
        // -1 is the value that clears the selection.
        state.selected.value = -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(requireContext()).apply { layoutManager = GridLayoutManager(context, 5); adapter = this@SeriesFragment.adapter }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The list is loaded off the main thread and applied back on it; notifyDataSetChanged
            // then redraws every cell.
            adapter.items += withContext(Dispatchers.IO) { content.seriesRepository.list() }
            adapter.notifyDataSetChanged()
        }
    }

    /** The grid's series, one name per cell. */
    inner class Adapter : RecyclerView.Adapter<BindingViewHolder>() {
        val items = mutableListOf<SeriesResult>()

        /**
         * Example: with items [A,B,C], moveItem(0,2) removes A to give [B,C], then inserts it at 2
         * to give [B,C,A]; indices outside the list throw.
         */
        fun moveItem(from: Int, to: Int) = items.add(to, items.removeAt(from))

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(TextView(parent.context).apply { isFocusable = true }).apply {
            itemView.setOnClickListener { state.selected.value = d() }
            // The answer is cast to Boolean; true consumes the key, so the grid does not handle it
            // as well.
            itemView.setOnKeyListener { _, _, event -> DispatchLambda(5, this@SeriesFragment)(event) as Boolean }
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].name
        }
    }
}
