/*
 * Lists, by title, the episodes of the series in the "series" argument. When the view is created,
 * it fetches them on the IO dispatcher through series.episodes and writes them into the base
 * class's viewModel.episodes, which the adapter observes. Clicks go to a ResultHandler bound to
 * this fragment.
 */
package seasons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.ResultHandler
import app.lists.ItemAdapter
import com.pakdevslab.androidiptv.player.series.b
import com.pakdevslab.dataprovider.models.Episode
import details.DetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The episodes of the series in argument "series"; a chosen one opens its options sheet. */
class SeasonFragment : DetailsFragment() {
    var needsResume = false
    val adapter = ItemAdapter { (it as Episode).title }
    private val series: b by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(inflater.context).also { it.layoutManager = LinearLayoutManager(it.context); it.adapter = adapter }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.onItemClick = ResultHandler(13, this)
        viewModel.episodes.observe(viewLifecycleOwner, adapter::submitList)
        // withContext returns to the main thread before the LiveData value is set, and the launch
        // is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.episodes.value = withContext(Dispatchers.IO) { series.episodes(requireArguments().getInt("series")) } }
    }
}
