/*
 * Picks the comment gateway service id for a service type. NOVEL and COMIC share one id, EBOOK has
 * its own, and ALL gets an empty string.
 */
package com.naver.series.common.constants

import com.naver.series.domain.model.badge.ServiceType

class CommentGatewayServiceId {
    companion object {
        fun getId(serviceType: ServiceType) = when (serviceType) {
            ServiceType.ALL -> ""
            ServiceType.NOVEL, ServiceType.COMIC -> "cbox_comic"
            ServiceType.EBOOK -> "cbox_common"
        }
    }
}
