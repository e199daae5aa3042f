/*
 * Value key for gift-box paging metadata, keyed by genre but not sort.
 */
package com.naver.series.data.freebox

import com.naver.series.domain.model.common.ServiceType

data class GiftBoxMetadataIdentifier(
    val lnbId: Long,
    val componentsId: Long,
    val serviceType: ServiceType,
    val genreNo: Int?
)
