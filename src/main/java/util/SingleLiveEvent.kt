/*
 * Wraps each observer in a ReportResultHandler built with this event and the observer. setValue
 * raises the pending flag before it delivers the value.
 */
package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import details.ReportResultHandler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData whose value, once set, reaches one observer once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { ReportResultHandler(this, 1, observer)(it) })
    }

    override fun setValue(value: T?) {
        // This is set before super.setValue, which notifies active observers at once, so the
        // wrappers already see it.
        pending.set(true)
        super.setValue(value)
    }
}
