package com.google.android.material.timepicker;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Material's RadialViewGroup (shrunk name), the clock face of the time picker:
 * k() lays its children out evenly on a circle of the given radius around its centre.
 */
public class c extends FrameLayout {
    public int radius;

    public c(Context context) {
        super(context);
    }

    public void k() {
        for (int i = 0; i < getChildCount(); i++) {
            double angle = 2 * Math.PI * i / getChildCount();
            getChildAt(i).setTranslationX((float) (radius * Math.sin(angle)));
            getChildAt(i).setTranslationY((float) (-radius * Math.cos(angle)));
        }
    }
}
