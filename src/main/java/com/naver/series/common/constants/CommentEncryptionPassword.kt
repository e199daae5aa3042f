/*
 * Returns a fixed string for each service type. Only NOVEL and COMIC have a non-empty value.
 */
package com.naver.series.common.constants

import com.naver.series.domain.model.badge.ServiceType

class CommentEncryptionPassword {
    companion object {
        fun getEncryptionPassword(serviceType: ServiceType) =
            when (serviceType) {
                ServiceType.ALL -> ""
                ServiceType.NOVEL -> "ifsmvfJ"
                ServiceType.COMIC -> "ifsmvf>"
                ServiceType.EBOOK -> ""
            }
    }
}
