package com.ellabex;

import android.view.animation.Interpolator;

/**
 * Damped bounce: the value overshoots 1 and settles, faster for a smaller amplitude, with more
 * swings for a higher frequency.
 */
public class MyBounceInterpolator implements Interpolator {
    double amplitude, frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // This computes 1 - e^(-t/amplitude) * cos(frequency * t). At t = 0 it is 0, and it
        // approaches 1 as the swings die out.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
