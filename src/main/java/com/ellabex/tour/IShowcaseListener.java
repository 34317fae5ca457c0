package com.ellabex.tour;

/**
 * Listener that has callbacks for display and onDismissed triggers.
 */
public interface IShowcaseListener {
    /**
     * Called to trigger an display.
     * @param showcaseView view
     */
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    /**
     * Called to trigger the dismissed
     * @param showcaseView view
     */
    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
