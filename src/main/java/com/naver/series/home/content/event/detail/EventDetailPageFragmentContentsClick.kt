/*
 * Two-argument function reference bound to the fragment. It reports the name onClickContents, and
 * invoke calls EventDetailPageFragment.openContentsHomeFor.
 */
package com.naver.series.home.content.event.detail

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EventDetailPageFragmentContentsClick(receiver: Any) :
    FunctionReferenceImpl(2, receiver, EventDetailPageFragment::class.java, "onClickContents", "onClickContents(ILjava/util/List;)V", 0),
    (Int, List<*>?) -> Unit {
    fun onContentsClicked(i: Int, list: List<*>?) {
        // The index and the possibly null list are passed on unchanged, and the cast throws if the
        // receiver is not the fragment.
        EventDetailPageFragment.openContentsHomeFor(receiver as EventDetailPageFragment, i, list)
    }

    override fun invoke(p1: Int, p2: List<*>?) {
        onContentsClicked(p1, p2)
    }
}
