/*
 * Holds one hashtag's sequence number, service type and name, with a required registration date
 * and a nullable edit date.
 */
package com.naver.series.domain.model.search

import com.naver.series.domain.model.common.ServiceType

data class SearchTagItem(
    val tagSeq: Int,
    val serviceType: ServiceType,
    val hashTagName: String,
    val editDate: Long?,
    val registrationDate: Long,
    val appNoExposureYn: String,
)
