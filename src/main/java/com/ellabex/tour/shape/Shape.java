/*
 * Contract for a highlight shape: it takes a target, reports its width and height, and draws onto
 * a canvas with an erase paint, padding and radii.
 */
package com.ellabex.tour.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ellabex.tour.target.Target;

public interface Shape {
    public void updateTarget(Target target);
    public void draw(Canvas canvas, Paint ErasePaint, int Padding, int radiusInfo, int currentRadius);

    public int getWidth();
    public int getHeight();
}
