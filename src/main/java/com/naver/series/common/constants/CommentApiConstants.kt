/*
 * Maps a service type to its comment API ticket. Unlike CommentTicket.getTicket, EBOOK also gets
 * the placeholder here.
 */
package com.naver.series.common.constants

import com.naver.series.domain.model.badge.ServiceType

object CommentApiConstants {
    fun getTicket(serviceType: ServiceType) =
        when (serviceType) {
            ServiceType.ALL -> "DONT_KNOW_YET"
            ServiceType.NOVEL -> "series5"
            ServiceType.COMIC -> "series4"
            ServiceType.EBOOK -> "DONT_KNOW_YET"
        }
}
