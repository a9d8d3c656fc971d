/*
 * Holds a binding for a fragment's view. When the fragment is created, OwnerObserver starts
 * observing viewLifecycleOwnerLiveData with a ValueConsumer over this delegate. DestroyListener
 * sets binding back to null when the lifecycle it is added to is destroyed.
 */
package ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callbacks2.ValueConsumer

/** The view-binding delegate's binding of the fragment's view, dropped when that view is destroyed. */
class ViewLifecycleDelegate(val fragment: Fragment) {
    var binding: Any? = null

    init {
        fragment.lifecycle.addObserver(OwnerObserver(this))
    }

    class OwnerObserver(private val delegate: ViewLifecycleDelegate) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) =
            delegate.fragment.viewLifecycleOwnerLiveData.observe(owner, ValueConsumer(3, delegate))

        class DestroyListener(private val delegate: ViewLifecycleDelegate) : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                delegate.binding = null
            }
        }
    }
}
