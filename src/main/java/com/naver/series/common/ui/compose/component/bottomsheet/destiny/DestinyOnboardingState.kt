/*
 * Holds the onboarding selection, where null in either field means nothing is checked yet.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.common.ServiceType

data class DestinyOnboardingState(
    val checkedServiceType: ServiceType? = null,
    val checkedPreferGenreType: PreferGenreType? = null
)
