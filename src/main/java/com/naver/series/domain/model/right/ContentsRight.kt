/*
 * Holds a user's right to contents: dates, DRM file URLs, license flag, purchase sequence and
 * offline limits.
 */
package com.naver.series.domain.model.right

import com.naver.series.domain.model.contentshome.LimitOffline

data class ContentsRight(
    val startDate: Long?,
    val endDate: Long?,
    val drmFileUrl: String?,
    val previewDrmFileUrl: String?,
    val hasLicense: Boolean,
    val purchaseSequence: Long,
    var useType: String?,
    val limitOffline: LimitOffline?
)
