package com.naver.series.domain.model.freebox

import com.naver.series.domain.model.common.ServiceType

/**
 * Menu entries are typed as Any, so readers must cast each one.
 */
data class FreeBoxLNBMenuList(
    val freeBoxLNBMenu: List<Any>,
    val preferenceServiceType: ServiceType,
)
