/*
 * Converts a network contents-right response into the domain ContentsRight, copying dates, DRM
 * file URLs, license flag, purchase sequence and use type as they are, and building the offline
 * limit only when it is complete.
 */
package com.naver.series.data.mapper.right

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.right.ContentsRightResponse
import com.naver.series.domain.model.contentshome.LimitOffline
import com.naver.series.domain.model.right.ContentsRight
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ContentsRightMapper @Inject constructor() : Mapper<ContentsRightResponse, ContentsRight> {

    override fun map(source: ContentsRightResponse) = ContentsRight(
        startDate = source.startDate,
        endDate = source.endDate,
        drmFileUrl = source.drmFileUrl,
        previewDrmFileUrl = source.previewDrmFileUrl,
        hasLicense = source.hasLicense,
        purchaseSequence = source.purchaseSequence,
        useType = source.useType,
        limitOffline = source.limitOffline?.let {
            // If the end date is missing, the whole offline limit becomes null rather than
            // half-filled.
            LimitOffline(it.startDate, source.limitOffline?.endDate ?: return@let null)
        }
    )
}
