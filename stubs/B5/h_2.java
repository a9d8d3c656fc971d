package B5;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Hilt's FragmentContextWrapper (shrunk name): the context of a Hilt fragment and
 * of the views it inflates, through which those views reach the fragment.
 */
public final class h_2 extends ContextWrapper {
    public final Fragment fragment;
    private LayoutInflater inflater;

    public h_2(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public h_2(LayoutInflater inflater, Fragment fragment) {
        this(inflater.getContext(), fragment);
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = ((LayoutInflater) getBaseContext().getSystemService(name)).cloneInContext(this);
            }
            return inflater;
        }
        return getBaseContext().getSystemService(name);
    }
}
