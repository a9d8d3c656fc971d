package B6;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for Hilt's Contexts (shrunk name): j(context) is getApplication(context).
 */
public final class Z_2 {
    private Z_2() {
    }

    public static Application j(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Application) {
                return (Application) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return (Application) context.getApplicationContext();
    }
}
