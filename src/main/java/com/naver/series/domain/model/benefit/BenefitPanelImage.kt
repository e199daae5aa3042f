/*
 * One panel image, with an optional type, main color and URL.
 */
package com.naver.series.domain.model.benefit

data class BenefitPanelImage(
    val type: String?,
    val mainImageColor: String?,
    val mainImageUrl: String?
)
