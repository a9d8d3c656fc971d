package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for leanback's HorizontalRecyclerView, which no served leanback has: a RecyclerView that keeps its loopable flag. */
public class HorizontalRecyclerView extends RecyclerView {
    public boolean loopable = true;

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoopable(boolean loopable) {
        this.loopable = loopable;
    }
}
