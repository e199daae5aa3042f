package com.naver.ads.visibility

/**
 * An interface representing a view observer context that checks the intersection of the view
 * with the root view, handles resetting and fire callbacks.
 *
 * You can create a custom view observer context by implementing this interface.
 *
 * @param T The type of entry that the view observer context provides.
 */
interface ViewObserverContext<T : ViewObserverEntry> {

    /** Whether the observer context is invalidated and should no longer be used. */
    fun isInvalidated(): Boolean

    /** Checks the observed view's intersection state with the root view. */
    fun check(observerEntry: T)

    /** Resets the observed view's intersection state. */
    fun reset(inBackground: Boolean)
}
