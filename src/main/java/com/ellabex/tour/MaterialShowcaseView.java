package com.ellabex.tour;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The showcase view that the tour callbacks pass around.
 */
public class MaterialShowcaseView extends FrameLayout {

    /**
     * This constructor is for creation in code only; no XML attributes are read.
     */
    public MaterialShowcaseView(Context context) {
        super(context);
    }
}
