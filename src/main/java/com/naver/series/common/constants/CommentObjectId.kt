/*
 * Converts a content number into the comment object id for a service type, and back again.
 */
package com.naver.series.common.constants

import com.naver.series.domain.model.badge.ServiceType

class CommentObjectId {
    companion object {
        fun getId(serviceType: ServiceType, contentsNo: Int): String {
            return when (serviceType) {
                ServiceType.ALL -> ""
                // NOVEL and COMIC append "_0", so contentsNo 123 becomes "123_0". EBOOK uses the
                // bare number.
                ServiceType.NOVEL, ServiceType.COMIC -> {
                    "${contentsNo}_0"
                }
                ServiceType.EBOOK -> {
                    contentsNo.toString()
                }
            }
        }

        /**
         * Reverses getId. A null objectId, ServiceType.ALL or any parse failure gives 0 instead of
         * throwing.
         */
        fun getContentsNo(serviceType: ServiceType, objectId: String?): Int {
            return runCatching {
                objectId?.let {
                    when (serviceType) {
                        ServiceType.ALL -> 0
                        ServiceType.NOVEL, ServiceType.COMIC
                        -> objectId.split("_").first().toInt()
                        ServiceType.EBOOK -> objectId.toInt()
                    }
                } ?: 0
            }.getOrDefault(0)
        }
    }
}
