/*
 * Observer context that never reports itself invalidated and fires its callback when a checked
 * entry differs from the stored old entry. Reset puts that old entry back to the empty value.
 */
package com.naver.ads.internal

import com.naver.ads.visibility.AbstractViewObserverContext
import com.naver.ads.visibility.DefaultViewObserverEntry
import com.naver.ads.visibility.ViewObserverCallback

/**
 * @hide
 */
class DefaultViewObserverContext(
    observerContextCallback: ViewObserverCallback<DefaultViewObserverEntry>,
) : AbstractViewObserverContext<DefaultViewObserverEntry>(observerContextCallback) {

    override fun isInvalidated(): Boolean = false

    override var oldObserverEntry: DefaultViewObserverEntry = DefaultViewObserverEntry.empty

    override fun internalCheck(observerEntry: DefaultViewObserverEntry) {
        // Entries are compared with equals, so an entry equal in content to the old one does not
        // fire.
        val oldObserverEntry = oldObserverEntry
        /**
         * check for changes in the view
         */
        if (observerEntry != oldObserverEntry) {
            fire(observerEntry)
        }
    }

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        // Clearing after super.reset means the next check fires for any entry not equal to the
        // empty one.
        oldObserverEntry = DefaultViewObserverEntry.empty
    }
}
