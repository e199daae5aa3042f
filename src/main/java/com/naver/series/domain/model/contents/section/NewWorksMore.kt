/*
 * More-info for new works; moreInfoNo passes to SectionMoreInfo, and eventFilterType may be null.
 */
package com.naver.series.domain.model.contents.section

import com.naver.series.domain.model.badge.ServiceType

class NewWorksMore(
    val serviceType: ServiceType,
    val eventFilterType: String?,
    moreInfoNo: Int
) : SectionMoreInfo(moreInfoNo)
