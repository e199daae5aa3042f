/*
 * Builds and parses comment page ids made of underscore-joined parts: the lowercased service type,
 * the contents number and an optional volume number. The parse functions split on "_" and read the
 * part at position 0, 1 or 2.
 */
package com.naver.series.data.comment.my

import com.naver.series.domain.model.common.ServiceType

class CommentPageId {
    companion object {
        /**
         * Gives "comic_123_4" for COMIC, 123 and 4, or "comic_123" when volumeNo is null. Any
         * other service type throws.
         */
        fun createPageId(serviceType: ServiceType, contentsNo: Int, volumeNo: Int?): String {
            return when (serviceType) {
                ServiceType.NOVEL, ServiceType.COMIC -> {
                    if (volumeNo == null) {
                        "${serviceType.name.lowercase()}_$contentsNo"
                    } else {
                        "${serviceType.name.lowercase()}_${contentsNo}_$volumeNo"
                    }
                }
                else -> {
                    throw IllegalStateException("only novel and comic have page id.")
                }
            }
        }

        fun parseServiceType(pageId: String): ServiceType? {
            return pageId.split("_").getOrNull(0)?.let { ServiceType.findByName(it) }
        }

        fun parseContentsNo(pageId: String): Int? {
            // Returns null when there is no second part, but throws NumberFormatException if that
            // part is not numeric.
            return pageId.split("_").getOrNull(1)?.toInt()
        }

        fun parseVolumeNo(pageId: String): Int? {
            // Unlike parseContentsNo, a non-numeric third part gives null here instead of
            // throwing.
            return pageId.split("_").getOrNull(2)?.toIntOrNull()
        }
    }
}
