/*
 * Shows a category's channels and the sports events as a vertical list of two horizontal rows,
 * each backed by its own SectionAdapter. It observes the category of a LiveTvViewModel held by
 * another owner and the rows of its own G4.k view model. A channel click writes the channel to the
 * host, and a sports event click sets sportsEvent to the event and its channels.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppFragment
import app.livetv.viewmodel.LiveTvViewModel
import com.pakdevslab.dataprovider.models.ChannelResult
import com.pakdevslab.dataprovider.models.SportsEvent
import androidx.lifecycle.MutableLiveData
import app.ui.callbacks.UiCallback
import sections.SectionAdapter

/** The channels of the live TV screen's category and the sports events, in rows; it also hosts a sports event's channel menu. */
class ChannelsFragment : AppFragment() {
    private val viewModel: G4.k by viewModels()
    /**
     * The owner comes from ValueProvider, which is called lazily on the first access of host. If
     * the result is not a ViewModelStoreOwner, the cast throws there.
     */
    private val host: LiveTvViewModel by viewModels({ ValueProvider(0, this)() as ViewModelStoreOwner })
    /**
     * Two SectionAdapters, one for each key of G4.k's rows map, sharing one click handler. Reading
     * sportsEvent here, before its declaration, is fine, because the handler runs only on a click,
     * after construction.
     */
    private val rows = RowsAdapter(List(2) { SectionAdapter { if (it is SportsEvent) sportsEvent.value = it to it.channels else onChannelSelected(it as ChannelResult) } })

    fun viewModel() = viewModel

    fun rowsAdapter() = rows

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = rows }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers use viewLifecycleOwner. They stop when the view is destroyed and are
        // registered again for each new view.
        host.category.observe(viewLifecycleOwner, ValueConsumer(0, this))
        viewModel.rows.observe(viewLifecycleOwner, Observer(ResultDispatcher(0, this)))
    }

    fun onChannelSelected(channel: ChannelResult) {
        // Setting value needs the main thread, where clicks arrive.
        host.channel.value = channel
    }

    // A sports event with its channels opens a sheet of them
    val sportsEvent = MutableLiveData<Pair<SportsEvent, List<ChannelResult>>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment itself as owner, not its view. It is registered once per fragment
        // instance rather than once per view.
        sportsEvent.observe(this, Observer(UiCallback(2, this)))
    }

    class RowsAdapter(private val sections: List<SectionAdapter>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Gives null for a position outside the sections instead of throwing.
         */
        fun adapterAt(position: Int) = sections.getOrNull(position)

        override fun getItemCount() = sections.size

        /**
         * Orientation 0 is LinearLayoutManager's horizontal.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(RecyclerView(parent.context).apply { layoutManager = LinearLayoutManager(context, 0, false) }) {}

        /**
         * Rebinding a row sets the same section adapter instance on it again.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as RecyclerView).adapter = sections[position]
        }
    }
}
