/*
 * Copies a content-rights response into the domain ContentsRight model field by field, with no
 * defaults or conversions.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.right.ContentsRightResponse
import com.naver.series.domain.model.contentshome.LimitOffline
import com.naver.series.domain.model.right.ContentsRight
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentRightMapper @Inject constructor(): Mapper<ContentsRightResponse,ContentsRight> {
    override fun map(source: ContentsRightResponse): ContentsRight {
        return ContentsRight(
            startDate = source.startDate,
            endDate = source.endDate,
            drmFileUrl = source.drmFileUrl,
            previewDrmFileUrl = source.previewDrmFileUrl,
            hasLicense = source.hasLicense,
            purchaseSequence = source.purchaseSequence,
            useType = source.useType,
            limitOffline = source.limitOffline?.let {
                // The nested offline window is rebuilt as a domain LimitOffline only when the
                // response has one. A missing limitOffline stays null rather than becoming an
                // empty window.
                LimitOffline(startDate = it.startDate, endDate = it.endDate)
            }
        )
    }

}
