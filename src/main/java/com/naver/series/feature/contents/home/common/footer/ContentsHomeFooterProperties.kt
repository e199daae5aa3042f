/*
 * Carries the service type and an optional lend-right day count into the details.
 */
package com.naver.series.feature.contents.home.common.footer

internal data class ContentsHomeFooterProperties(
    val serviceType: String,
    val lendRightDayCount: Int?,
)
