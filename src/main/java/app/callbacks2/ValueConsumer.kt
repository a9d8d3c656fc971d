/*
 * Applies observed values to one of four targets chosen by kind: a category position, a catch-up
 * event, a selected program position, or a view lifecycle owner. The first three branches skip
 * values of the wrong type. The last branch casts the value directly and throws on anything that
 * is not a LifecycleOwner or null.
 */
package app.callbacks2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import catchup.CatchupFragment
import catchup.CatchupViewModel
import kotlinx.coroutines.launch
import programs.ProgramsFragment
import ui.ViewLifecycleDelegate

class ValueConsumer(val kind: Int, val target: Any?) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as ChannelsFragment
                (value as? Int?)?.let { fragment.viewModel().categoryPosition.value = it }
            }
            1 -> {
                val owner = target as CatchupFragment
                (value as? CatchupViewModel.Event)?.let {
                    // handleEvent runs in a coroutine on the fragment's lifecycleScope, so it is
                    // cancelled if the fragment is destroyed first.
                    owner.lifecycleScope.launch {
                        owner.handleEvent(it)
                    }
                }
            }
            2 -> {
                val owner = target as ProgramsFragment
                if (value != null && value is Int) {
                    // Repeats of the current position are skipped. While the stored position is
                    // -1, though, every value, even -1 itself, is stored and applied again.
                    if (owner.selectedPosition == -1 || owner.selectedPosition != value) {
                        owner.selectedPosition = value
                        owner.updatePosition(value)
                    }
                }
            }
            else -> {
                val lifecycleOwner = value as LifecycleOwner?
                val delegate = target as ViewLifecycleDelegate
                // Registers a DestroyListener for the delegate on each new owner's lifecycle; a
                // null owner registers nothing.
                lifecycleOwner?.lifecycle
                    ?.addObserver(ViewLifecycleDelegate.OwnerObserver.DestroyListener(delegate))
            }
        }

    }
}
