/*
 * Runs every registered callback's a() on the main thread, throwing IllegalStateException when
 * called from any other thread.
 */
package hilt;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadCallbacks implements v5.a_2 {

    public final HashSet callbacks = new HashSet();

    public final void runCallbacks() {
        // Caches the main looper's thread in a static field on first use.
        if (L1.b_2.h == null) {
            L1.b_2.h = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == L1.b_2.h) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((D5.a_2) it.next()).a();
            }
            return;
        }
        throw new IllegalStateException("Must be called on the Main thread.");
    }
}
