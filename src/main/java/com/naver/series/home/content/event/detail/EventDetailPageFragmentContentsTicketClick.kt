/*
 * Bound one-argument function reference for ticket clicks. It reports the name
 * onClickContentsTicket, and invoke routes the EventDetailContents through onContentsTicketClicked
 * to EventDetailPageFragment.handleTicketEventFor.
 */
package com.naver.series.home.content.event.detail

import com.naver.series.domain.model.event.EventDetailContents
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EventDetailPageFragmentContentsTicketClick(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        EventDetailPageFragment::class.java,
        "onClickContentsTicket",
        "onClickContentsTicket(Lcom/naver/series/domain/model/event/EventDetailContents;)V",
        0,
    ),
    (EventDetailContents) -> Unit {
    fun onContentsTicketClicked(p0: EventDetailContents) {
        // The contents item is forwarded untouched, and the receiver cast throws
        // ClassCastException unless it is an EventDetailPageFragment.
        EventDetailPageFragment.handleTicketEventFor(receiver as EventDetailPageFragment, p0)
    }

    override fun invoke(p1: EventDetailContents) {
        onContentsTicketClicked(p1)
    }
}
