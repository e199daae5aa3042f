/*
 * Fires the callback when a new group snapshot differs from the stored one.
 */
package com.naver.gfpsdk.internal.provider.slots.viewobserver

import we.ViewObserverCallback
import we.ViewObserverContext

class ViewGroupViewObserverContext(
    callback: ViewObserverCallback,
) : ViewObserverContext<ViewGroupObserverEntry>(immediateCallable = true, callback = callback) {
    override var oldObserverEntry: ViewGroupObserverEntry =
        ViewGroupObserverEntry(itemCount = 0, itemObserverEntries = listOf())
        protected set

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        // Goes back to the empty entry, so the next non-empty snapshot fires again.
        oldObserverEntry = ViewGroupObserverEntry(itemCount = 0, itemObserverEntries = listOf())
    }

    /**
     * Uses data class equality, so a change in the item count or in any item entry fires.
     */
    override fun internalCheck(observerEntry: ViewGroupObserverEntry) {
        if (observerEntry != oldObserverEntry) {
            fire(observerEntry)
        }
    }
}
