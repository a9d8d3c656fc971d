package listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.base.AppFragment
import app.ui.ListItemAdapter
import app.ui.callbacks.UiEventCallback

/** The channels, with a progress bar while they load. */
class ListFragment : AppFragment() {
    val viewModel: I4.g by viewModels()
    val adapter = ListItemAdapter()
    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Binding(FrameLayout(inflater.context)).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loading.observe(t(), Observer(UiEventCallback(4, this)))
        viewModel.channels.observe(t()) { adapter.submitList(it) }
    }

    /** The list and its progress bar. */
    inner class Binding(val root: FrameLayout) {
        val rvContent = adapter.view(root.context).also(root::addView)
        val progressBar = ProgressBar(root.context).also(root::addView)
    }
}
