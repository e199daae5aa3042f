package com.naver.ads.visibility

/**
 * Generic callback interface for view observers.
 *
 * @param T  The type of view observer entry
 */
fun interface ViewObserverCallback<T : ViewObserverEntry> {

    /**
     * Called when the condition of the observer is fulfilled.
     *
     * @param oldEntry The old view observer entry.
     * @param newEntry The new view observer entry to compare.
     */
    fun onFulfilled(oldEntry: T, newEntry: T)
}
