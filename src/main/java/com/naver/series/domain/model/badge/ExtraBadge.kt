/*
 * Pairs a nullable extra badge type with a data wrapper holding its description.
 */
package com.naver.series.domain.model.badge

import androidx.annotation.Keep

@Keep
data class ExtraBadge(
    val dataType: ExtraBadgeType?,
    val data: Data
) {

    @Keep
    data class Data(
        val description: String
    )
}
