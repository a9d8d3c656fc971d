/*
 * Handles a result callback in one of two ways, chosen by kind. Kind 0 reports a movie with the
 * given reason and shows a confirmation toast. Any other kind forwards the value to the observer
 * of a SingleLiveEvent.
 */
package details

import android.widget.Toast

import androidx.lifecycle.Observer

import com.pakdevslab.dataprovider.models.MovieResult

import util.SingleLiveEvent

class ReportResultHandler(private val owner: Any, private val kind: Int, private val payload: Any) : Function1<Any?, Any> {
    override fun invoke(result: Any?): Any {
        when (kind) {
            0 -> {
                val reason = result as String
                val fragment = owner as DetailsFragment
                val movie = payload as MovieResult
                val viewModel = fragment.viewModel
                val id = movie.streamId
                val title = movie.name
                // A movie with no name is sent with an empty title, under the fixed type "Movies".
                viewModel.report(title ?: "", id, "Movies", reason)
                Toast.makeText(fragment.requireContext(), "Reported successfully", Toast.LENGTH_SHORT).show()
                return Unit
            }
            else -> {
                val event = owner as SingleLiveEvent<*>
                @Suppress("UNCHECKED_CAST")
                val observer = payload as Observer<Any?>
                // The value is delivered only if pending was true, and the same step clears it, so
                // repeated calls deliver once until pending is set again.
                if (event.pending.compareAndSet(true, false)) {
                    observer.onChanged(result)
                }
                return Unit
            }
        }
    }
}
