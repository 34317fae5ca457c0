package com.ellabex.tour;

/**
 * Interface triggered when the showcase is removed from the window
 */
public interface IDetachedListener {

    /**
     * Callback when the showcase is detached from the window
     * @param showcaseView view
     * @param wasDismissed {true} if this view dismissed
     */
    void onShowcaseDetached(MaterialShowcaseView showcaseView, boolean wasDismissed);

}
