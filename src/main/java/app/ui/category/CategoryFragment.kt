package app.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.AppFragment
import app.ui.ListItemAdapter
import app.ui.callbacks.ResultObserver

/** The categories, refilled and rebound whenever they load. */
open class CategoryFragment : AppFragment() {
    val viewModel: X4.e by viewModels()
    val adapter = ListItemAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = adapter.view(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        viewModel.categories.observe(t()) { ResultObserver(4, this)(it) }
}
