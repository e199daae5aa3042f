/*
 * Pairs one AirsCrm item with whether the user is adult certified.
 */
package com.naver.series.feature.home.recommend.airscrm

import com.naver.series.domain.model.recommend.AirsCrm

data class AirsCrmUiState(
    val airsCrm: AirsCrm,
    val isAdultCertified: Boolean,
)
