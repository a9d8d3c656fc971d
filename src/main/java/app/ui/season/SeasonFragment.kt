/*
 * Lists a series' episodes and plays them in seriesPlayerFragment. onViewCreated writes the
 * required "series" argument into seriesId, shows the episodes as they load and routes clicks to
 * CallbackHandler(12, this). onCreate hands each selected value to ResultObserver(9, this), using
 * the fragment's lifecycle.
 */
package app.ui.season

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.common.ContentKind
import app.ui.ListItemAdapter
import app.ui.callbacks.CallbackHandler
import app.ui.callbacks.ResultObserver
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.Episode

/** The episodes of the "series" argument: a chosen episode is selected, and the season plays in order from it. */
open class SeasonFragment : AppFragment() {
    val viewModel: s4.g by viewModels()
    val adapter = ListItemAdapter()
    /**
     * Starts false and is read only when playContent builds its arguments, as "sequential".
     */
    var playSequential = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = adapter.view(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.onItemSelected = CallbackHandler(12, this)
        viewModel.seriesId.value = requireArguments().getInt("series")
        viewModel.episodes.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.selected.observe(this) { ResultObserver(9, this)(it) }
    }

    /**
     * Example: with episode ids 7, 8 and 9 and index 1, it sends episodes [7, 8, 9], index 1 and
     * the second episode's seriesId. index must lie within list.
     */
    fun playContent(list: List<Episode>, index: Int, forResume: Boolean, kind: ContentKind) =
        findNavController().navigate(R.id.seriesPlayerFragment, bundleOf("episodes" to list.map { it.id }.toIntArray(),
            "series" to list[index].seriesId, "index" to index, "resume" to forResume, "sequential" to playSequential, "kind" to kind.name))
}
