/*
 * Holds the comment ticket id for each concrete service type and converts between tickets and
 * ServiceType in both directions.
 */
package com.naver.series.common.constants

import com.naver.series.domain.model.badge.ServiceType

enum class CommentTicket(val ticketId: String) {
    NOVEL("series5"),
    COMIC("series4"),
    EBOOK("series1");

    companion object {
        /**
         * Any ticket that matches no entry, including the "DONT_KNOW_YET" placeholder, maps to
         * ServiceType.ALL.
         */
        fun getServiceType(ticket: String): ServiceType {
            return when (ticket) {
                NOVEL.ticketId -> ServiceType.NOVEL
                COMIC.ticketId -> ServiceType.COMIC
                EBOOK.ticketId -> ServiceType.EBOOK
                else -> ServiceType.ALL
            }
        }

        /**
         * ALL has no enum entry, so it returns the placeholder, and getServiceType maps that back
         * to ALL.
         */
        fun getTicket(serviceType: ServiceType): String =
            when (serviceType) {
                ServiceType.ALL -> "DONT_KNOW_YET"
                ServiceType.NOVEL -> NOVEL.ticketId
                ServiceType.COMIC -> COMIC.ticketId
                ServiceType.EBOOK -> EBOOK.ticketId
            }
    }
}
