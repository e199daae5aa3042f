package com.naver.ads.visibility

/**
 * A callback interface for impression tracking.
 *
 * You can set a callback to be called when an impression observer meets the criteria to track the impression.
 */
interface ImpressionObserverCallback<T : ViewObserverEntry> : ViewObserverCallback<T> {

    /**
     * Called when the impression observer meets the conditions for impression tracking.
     *
     * @param timeMillisSet The time set of the observer intersecting with the root view.
     */
    fun onFulfilled(timeMillisSet: Set<Long>)
}
