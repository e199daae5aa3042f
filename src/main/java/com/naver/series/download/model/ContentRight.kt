/*
 * Describes the rights to one content: validity dates, DRM and preview file URLs, license flag,
 * purchase sequence, a mutable use type and offline limits.
 */
package com.naver.series.download.model

import androidx.annotation.Keep
import com.naver.series.data.model.end.LimitOfflineVO

@Keep
data class ContentRight(
    val startDate: Long?,
    val endDate: Long?,
    val drmFileUrl: String?,
    val previewDrmFileUrl: String?,
    val hasLicense: Boolean,
    val purchaseSequence: Long,
    var useType: String?,
    val limitOffline: LimitOfflineVO?
)
