/*
 * Value key under which free-box paging metadata is emitted and observed.
 */
package com.naver.series.data.freebox

import com.naver.series.domain.model.common.ServiceType

data class FreeBoxMetadataIdentifier(
    val lnbId: Long,
    val componentsId: Long,
    val sortType: String?,
    val serviceType: ServiceType
)
