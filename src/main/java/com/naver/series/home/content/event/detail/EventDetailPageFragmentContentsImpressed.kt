/*
 * One-argument function reference bound to the fragment. It reports onImpressionContents, and
 * invoke passes the list to EventDetailPageFragment.logImpressionFor.
 */
package com.naver.series.home.content.event.detail

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EventDetailPageFragmentContentsImpressed(receiver: Any) :
    FunctionReferenceImpl(1, receiver, EventDetailPageFragment::class.java, "onImpressionContents", "onImpressionContents(Ljava/util/List;)V", 0),
    (List<*>?) -> Unit {
    fun onContentsImpressed(list: List<*>?) {
        // A null list is forwarded as is, and the cast throws ClassCastException for a receiver of
        // another type.
        EventDetailPageFragment.logImpressionFor(receiver as EventDetailPageFragment, list)
    }

    override fun invoke(p1: List<*>?) {
        onContentsImpressed(p1)
    }
}
