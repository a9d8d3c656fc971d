/*
 * Builds a column with a DetailsView first, then rows holding every programme of every channel
 * from the activity-scoped session's repositories. The rows' callback stores a Program in focused,
 * and ResultDispatcher(3, this) receives it. Clicking the details view wraps the focused programme
 * in an Event for ValueConsumer(1, this). handleEvent navigates to fullscreenPlayerFragment with
 * the programme id under "catchup".
 */
package catchup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pakdevslab.dataprovider.models.Program
import ui.column
import ui.rows
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.callbacks2.ResultDispatcher
import app.callbacks2.ValueConsumer
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.views.DetailsView

/** Catch-up: the channels' programmes; the chosen one's details show, and clicking them plays it. */
class CatchupFragment : AppFragment() {
    private val viewModel: CatchupViewModel by viewModels()

    fun viewModel() = viewModel

    private val session: I3.r by activityViewModels()

    /**
     * Relies on onCreateView adding the DetailsView as child 0; inserting any view before it
     * breaks this cast.
     */
    fun detailsView() = (requireView() as ViewGroup).getChildAt(0) as DetailsView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column().apply { addView(DetailsView(context, null)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.focused.observe(viewLifecycleOwner, Observer(ResultDispatcher(3, this)))
        viewModel.events.observe(viewLifecycleOwner, ValueConsumer(1, this))
        detailsView().setOnClickListener { viewModel.focused.value?.let { viewModel.events.value = CatchupViewModel.Event(it) } }
        rows(view as ViewGroup, { session.channelRepository.channels().flatMap { session.epgRepository.getPrograms(it.id) } }, Program::title) { viewModel.focused.value = it }
    }

    fun handleEvent(event: CatchupViewModel.Event) =
        findNavController().navigate(R.id.fullscreenPlayerFragment, bundleOf("catchup" to event.program.id))
}
