/*
 * Builds a FrameLayout holding the adapter's list and a progress bar, then feeds the view model's
 * loading state to a UI callback and its channels to the adapter.
 */
package listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.ui.ListItemAdapter
import app.ui.callbacks.UiEventCallback
import com.pakdevslab.androidiptv.R

/** The channels, with a progress bar while they load; a chosen row opens the sort orders for its position. */
class ListFragment : AppFragment() {
    val viewModel: I4.g by viewModels()
    val adapter = ListItemAdapter()
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Binding(FrameLayout(inflater.context)).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loading.observe(viewLifecycleOwner, Observer(UiEventCallback(4, this)))
        viewModel.channels.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // The position is the item's index in the current list, or -1 if the list no longer holds
        // it.
        adapter.onItemSelected = { findNavController().navigate(R.id.sortOrderFragment, bundleOf("position" to adapter.currentList.indexOf(it))) }
    }

    /** The list and its progress bar. */
    inner class Binding(val root: FrameLayout) {
        val rvContent = adapter.view(root.context).also(root::addView)
        /**
         * Added after the list, so the frame draws it on top.
         */
        val progressBar = ProgressBar(root.context).also(root::addView)
    }
}
