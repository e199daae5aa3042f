/*
 * Compares only the attached flag of each entry with the stored old entry and fires when they
 * differ.
 */
package com.naver.ads.internal

import com.naver.ads.visibility.AbstractViewObserverContext
import com.naver.ads.visibility.DefaultViewObserverEntry
import com.naver.ads.visibility.ViewObserverCallback

/**
 * Fires whenever the view's attached state changes.
 */
internal class AttachObserverContext(
    observerContextCallback: ViewObserverCallback<DefaultViewObserverEntry>,
) : AbstractViewObserverContext<DefaultViewObserverEntry>(observerContextCallback) {

    override var oldObserverEntry: DefaultViewObserverEntry = DefaultViewObserverEntry.empty

    /**
     * Never invalidated, so ContextualViewObserver keeps it for as long as it observes.
     */
    override fun isInvalidated(): Boolean = false

    override fun internalCheck(observerEntry: DefaultViewObserverEntry) {
        if (observerEntry.attached != oldObserverEntry.attached) fire(observerEntry)
    }

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        // The next check compares against the empty entry again, as on first use.
        oldObserverEntry = DefaultViewObserverEntry.empty
    }
}
