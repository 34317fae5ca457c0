package com.ellabex.tour;

import android.graphics.Point;
import android.view.View;

/**
 * Interface to be implemented for customising every animation performed in the app.
 */
public interface IAnimationFactory {

    /**
     * Callback when we want to perform an animation on the showcase view
     * @param showcaseView view of the showcase
     * @param point point where the animation is started
     * @param Duration animation duration
     * @param listener callback when the animation starts
     */

    void animateInView(View showcaseView, Point point, long Duration, AnimationStartListener listener);

    /**
     * Callback when we want to perform an animation on the showcase view
     * @param showcaseView view of the showcase
     * @param point The point the animation is finished at.
     * @param Duration animation duration
     * @param listener callback when the animation ends
     */
    void animateOutView(View showcaseView, Point point, long Duration, AnimationEndListener listener);

    /**
     * Moves the showcase target to the given point; unlike the in and out animations, it takes no
     * listener, so no completion callback is reported.
     */
    void animateTargetToPoint(MaterialShowcaseView showcaseView, Point point);

    /**
     * Listener triggered when we want to perform an animation on the view
     */
    interface AnimationStartListener {
        /**
         * Listener onAnimationStart
         */
        void onAnimationStart();
    }

    /**
     * Listener triggered when we want to perform an animation on the view
     */
    interface AnimationEndListener {
        /**
         * Listener onAnimationEnd
         */
        void onAnimationEnd();
    }
}
