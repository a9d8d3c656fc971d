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

    override fun onChanged(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as ChannelsFragment
                (p1 as? Int?)?.let { fragment.viewModel().categoryPosition.value = it }
            }
            1 -> {
                val owner = target as CatchupFragment
                (p1 as? CatchupViewModel.Event)?.let {
                    // handleEvent runs in a coroutine tied to the fragment's lifecycle and is
                    // cancelled with it.
                    owner.lifecycleScope.launch {
                        owner.handleEvent(it)
                    }
                }
            }
            2 -> {
                val owner = target as ProgramsFragment
                if (p1 != null && p1 is Int) {
                    // Only a new position triggers updatePosition; repeating the same value does
                    // nothing.
                    if (owner.selectedPosition == -1 || owner.selectedPosition != p1) {
                        owner.selectedPosition = p1
                        owner.updatePosition(p1)
                    }
                }
            }
            else -> {
                val lifecycleOwner = p1 as LifecycleOwner?
                val delegate = target as ViewLifecycleDelegate
                // A null owner adds no observer.
                lifecycleOwner?.lifecycle
                    ?.addObserver(ViewLifecycleDelegate.OwnerObserver.DestroyListener(delegate))
            }
        }

    }
}
