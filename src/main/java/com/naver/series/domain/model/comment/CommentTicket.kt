/*
 * Maps comment ticket ids to and from ServiceType, with ALL as the fallback in both directions.
 */
package com.naver.series.domain.model.comment

import com.naver.series.domain.model.common.ServiceType

enum class CommentTicket(val ticketId: String) {
    ALL("mycomm"),
    NOVEL("series_novel"),
    COMIC("series_comic");

    companion object {
        // Ticket ID 를 통한 ServiceType 분류
        fun toServiceType(ticket: String): ServiceType = when {
            // Exact, case-sensitive match; any other string, including "mycomm", maps to
            // ServiceType.ALL.
            ticket.equals(NOVEL.ticketId) -> ServiceType.NOVEL
            ticket.equals(COMIC.ticketId) -> ServiceType.COMIC
            else -> ServiceType.ALL
        }

        /**
         * Any service type other than NOVEL or COMIC gets the ALL ticket id.
         */
        fun toTicketId(serviceType: ServiceType): String = when (serviceType) {
            ServiceType.NOVEL -> NOVEL.ticketId
            ServiceType.COMIC -> COMIC.ticketId
            else -> ALL.ticketId
        }

        /**
         * Upper-cases the part of pageId before the first underscore, resolves it with
         * ServiceType.findByName, then converts the result with toTicketId.
         */
        fun ticketIdFromPageId(pageId: String): String = pageId.split("_")
            .firstOrNull()?.uppercase()
            .let { ServiceType.findByName(it) }
            .let(::toTicketId)
    }
}
