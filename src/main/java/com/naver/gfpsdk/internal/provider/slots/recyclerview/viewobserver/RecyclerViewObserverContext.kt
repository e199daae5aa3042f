/*
 * Base for a rule applied to successive RecyclerViewObserverEntry snapshots. A subclass implements
 * internalCheck and calls fire, which passes the previous and current entries to the callback.
 */
package com.naver.gfpsdk.internal.provider.slots.recyclerview.viewobserver

internal abstract class RecyclerViewObserverContext(
    val allowMultiple: Boolean,
    private val callback: RecyclerViewObserverCallback
) {
    protected var previousTimeMillis = Long.MIN_VALUE
    protected var oldObserverEntry: RecyclerViewObserverEntry = RecyclerViewObserverEntry(0, emptyList())
    /**
     * Stays true after reset, so a fired single-shot context is still pruned.
     */
    var fired = false
        private set

    internal fun check(observerEntry: RecyclerViewObserverEntry) {
        // internalCheck runs before the entry is stored, so fire reports the prior snapshot as
        // old.
        internalCheck(observerEntry)
        oldObserverEntry = observerEntry
    }

    protected abstract fun internalCheck(observerEntry: RecyclerViewObserverEntry)

    protected fun fire(observerEntry: RecyclerViewObserverEntry) {
        fired = true
        callback.onFulfilled(oldObserverEntry, observerEntry)
    }

    internal open fun reset() {
        previousTimeMillis = Long.MIN_VALUE
        oldObserverEntry = RecyclerViewObserverEntry(0, emptyList())
    }
}
