package B6;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/**
 * Stand-in for Hilt's Contexts (shrunk name): j(context) is getApplication(context), handed on to Hilt's own.
 */
public final class Z_2 {
    private Z_2() {
    }

    public static Application j(Context context) {
        return Contexts.getApplication(context);
    }
}
