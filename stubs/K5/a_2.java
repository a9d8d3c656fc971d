package K5;

import android.content.Context;

/**
 * Stand-in for the player library's player manager (shrunk name), built on a context.
 */
public class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
