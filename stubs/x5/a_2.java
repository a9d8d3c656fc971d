package x5;

import android.content.Context;

/**
 * Stand-in for Hilt's FragmentGetContextFix (shrunk name): a(context) tells whether the
 * application component turns the fix off, so that a fragment's getContext() keeps answering
 * after it is removed.
 */
public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context) {
        return ((a_3) E2.b_2.d(context.getApplicationContext(), a_3.class)).b();
    }

    /** The entry point the application component gives the flag through. */
    public interface a_3 {
        boolean b();
    }
}
