package com.ellabex.tour.target;

import android.graphics.Rect;

/**
 * A view that a showcase highlights; a Shape takes its bounds, in screen coordinates.
 */
public interface Target {
    Rect getBounds();
}
