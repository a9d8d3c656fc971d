/*
 * Shows one channel's programmes in a vertical list and tracks a chosen position. Each list from
 * the view model for the "channel" argument resets selectedProgram to the programme whose id is
 * the "catchup" argument, null if none matches. A click writes the clicked index into the view
 * model's position, which a ValueConsumer observes; updatePosition scrolls there and publishes
 * that programme to the host view model.
 */
package programs

import androidx.lifecycle.ViewModelStoreOwner
import app.callbacks2.ValueConsumer
import app.callbacks2.ValueProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppFragment
import app.programs.ProgramAdapter
import app.tasks.TaskRunner
import com.pakdevslab.dataprovider.models.Program

/**
 * The programme list of the channel in argument "channel"; once shown it scrolls to the programme
 * in argument "catchup".
 */
open class ProgramsFragment : AppFragment() {
    lateinit var binding: Binding
    val programAdapter = ProgramAdapter()
    var selectedProgram: Program? = null
    private val viewModel: n4.i by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = programAdapter })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.programs(requireArguments().getInt("channel")).observe(viewLifecycleOwner) { programs ->
            selectedProgram = programs.firstOrNull { it.id == requireArguments().getInt("catchup") }
            // The TaskRunner is posted only after the differ has committed the new list, so it
            // runs against the new items rather than the old ones.
            programAdapter.differ.submitList(programs) { binding.root.post(TaskRunner(1, this)) }
        }
        viewModel.position.observe(viewLifecycleOwner, ValueConsumer(2, this))
        // indexOf gives -1 when the clicked programme is no longer in the current list.
        programAdapter.onProgramClick = { viewModel.position.value = programAdapter.differ.currentList.indexOf(it) }
    }

    /**
     * Scoped to the ViewModelStoreOwner that ValueProvider returns, so it is shared with anything
     * else using that owner.
     */
    private val host: m4.j by viewModels({ ValueProvider(4, this)() as ViewModelStoreOwner })
    var selectedPosition = -1

    fun updatePosition(position: Int) {
        binding.root.scrollToPosition(position)
        programAdapter.getItem(position)?.let { host.chosen.value = it }
    }

    /** The list's views: the list itself. */
    class Binding(val root: RecyclerView)
}
