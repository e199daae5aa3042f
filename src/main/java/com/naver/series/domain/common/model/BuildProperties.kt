/*
 * Build-level settings: onboarding URL, platform type and debug flag, emitted through
 * ListenApplicationPropertiesUseCase.
 */
package com.naver.series.domain.common.model

data class BuildProperties(val onBoardingUrl: String, val platformType: String, val debug: Boolean)
