/*
 * Pairs the LNB menu entries with the preferred service type.
 */
package com.naver.series.domain.model.freebox

import com.naver.series.domain.model.common.ServiceType

data class FreeBoxLNBMenuList(
    val freeBoxLNBMenu: List<FreeBoxLNBMenu>,
    val preferenceServiceType: ServiceType,
)
