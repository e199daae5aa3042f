/*
 * Groups several impression contexts behind one observer, and the secondary constructor's callback
 * forwards every entry to each context that is not yet invalidated. internalCheck fires only with
 * the child entries that intersect, and only when at least one does.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import com.naver.ads.visibility.ViewObserverCallback

internal class MultipleViewGroupContext(
    callback: ViewObserverCallback<ViewGroupObserverEntry>,
    private val viewGroupImpressionContexts: List<ViewGroupImpressionContext>,
) : ViewGroupContext(callback) {

    override var oldObserverEntry: ViewGroupObserverEntry = ViewGroupObserverEntry(emptyList())

    internal constructor(
        viewGroupImpressionContexts: List<ViewGroupImpressionContext>
    ) : this({ _, entry ->
        viewGroupImpressionContexts.forEach { context ->
            if (!context.isInvalidated()) {
                context.check(entry)
            }
        }
    }, viewGroupImpressionContexts)

    override fun internalCheck(observerEntry: ViewGroupObserverEntry) {
        observerEntry.filter { it.entry.isIntersecting }
            .takeIf { it.isNotEmpty() }?.let { fire(it) }
    }

    /**
     * True for an empty list, since all() holds vacuously.
     */
    override fun isInvalidated(): Boolean =
        viewGroupImpressionContexts.all { it.isInvalidated() }
}
