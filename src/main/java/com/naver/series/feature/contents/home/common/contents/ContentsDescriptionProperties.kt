/*
 * Input for ContentsDescription: genreName may be null, and contentsNo is sent on author clicks.
 */
package com.naver.series.feature.contents.home.common.contents

import com.naver.series.domain.model.common.ServiceType

data class ContentsDescriptionProperties(
    val contentsNo: Int,
    val serviceType: ServiceType,
    val genreName: String?,
    val authorName: String
)
