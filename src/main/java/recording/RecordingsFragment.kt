/*
 * Shows the recordings as a paged list of focusable text rows. Focusing a row passes its recording
 * to a ResultHandler, a click passes it to a CallbackHandler and a long press to a ResultObserver,
 * all bound to this fragment. Pages come from the view model's channelState while the view exists,
 * and its programs go to a DispatchLambda. Playing navigates to the local player with the
 * recording's url; deleting and stopping call the view model.
 */
package recording

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.AppFragment
import app.callbacks.DispatchLambda
import app.dialogs.ProviderSupplier
import app.diff.ItemDiffCallback
import app.ui.callbacks.CallbackHandler
import app.ui.callbacks.ResultObserver
import app.handlers.ResultHandler
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.databinding.FragmentRecordingsBinding
import com.pakdevslab.recording.db.Recording
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The recordings screen: the paged recordings (a click plays one, a long press opens its options), the selected one's details and status. */
class RecordingsFragment : AppFragment() {
    lateinit var binding: FragmentRecordingsBinding
    val viewModel: RecordingViewModel by viewModels()
    /**
     * Scoped to the owner that ProviderSupplier returns and built with this fragment's default
     * factory.
     */
    val session: V3.r by viewModels({ ProviderSupplier(9, this)() as ViewModelStoreOwner }) { defaultViewModelProviderFactory }
    private val adapter = RecordingAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentRecordingsBinding(inflater.inflate(R.layout.fragment_recordings, container, false)).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.adapter = adapter
        adapter.onItemSelected = ResultHandler(12, this)
        // collectLatest cancels a submitData still running when newer paging data arrives, and the
        // collection ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.channelState.collectLatest(adapter::submitData) }
        viewModel.programs.observe(viewLifecycleOwner) { DispatchLambda(11, this)(it) }
    }

    fun playRecording(recording: Recording) =
        findNavController().navigate(R.id.localPlayerFragment, bundleOf("url" to recording.url))

    fun deleteRecording(recording: Recording) = viewModel.delete(recording)

    /**
     * The flag is true here and in cancelRecording, and false only in stopAndSaveRecording.
     */
    fun stopRecording(recording: Recording) = viewModel.stopRecording(recording, true)

    fun cancelRecording(recording: Recording) = viewModel.stopRecording(recording, true)

    fun stopAndSaveRecording(recording: Recording) = viewModel.stopRecording(recording, false)

    private inner class RecordingAdapter : PagingDataAdapter<Recording, RecyclerView.ViewHolder>(ItemDiffCallback<Recording>()) {
        var onItemSelected: ((Recording?) -> Unit)? = null

        // Focus, not a click, reports the selection; the recording is looked up by
        // bindingAdapterPosition when focus arrives, so it can be null for a page not yet loaded.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply { isFocusable = true }) {}
            .apply { itemView.setOnFocusChangeListener { _, focused -> if (focused) onItemSelected?.invoke(getItem(bindingAdapterPosition)) } }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A null item is a placeholder not loaded yet; the row keeps its earlier text and
            // listeners until it is bound again.
            val recording = getItem(position) ?: return
            (holder.itemView as TextView).text = recording.title
            holder.itemView.setOnClickListener { CallbackHandler(10, this@RecordingsFragment)(recording) }
            // Returning true consumes the long press, so no click follows it.
            holder.itemView.setOnLongClickListener { ResultObserver(7, this@RecordingsFragment)(recording); true }
        }
    }
}
