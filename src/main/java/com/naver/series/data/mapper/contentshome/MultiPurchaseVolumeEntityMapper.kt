/*
 * Builds the database row for one multi-purchase volume from a network volume response, adding the
 * user id, content number and purchase type that the response does not carry. The nested
 * Source.API bundles these four inputs so that map takes a single argument. Optional response
 * values that are missing get fixed defaults here, so those entity fields are filled even when the
 * server omits them.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.contentshome.MultiPurchaseVolumeEntity
import com.naver.series.data.model.network.shared.contents.VolumeResponse
import com.naver.series.domain.model.download.MultiPurchaseType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class MultiPurchaseVolumeEntityMapper @Inject constructor() : Mapper<MultiPurchaseVolumeEntityMapper.Source.API, MultiPurchaseVolumeEntity> {

    interface Source {
        data class API(
            val userId: String,
            val contentsNo: Int,
            val purchaseType: MultiPurchaseType,
            val response: VolumeResponse
        ) : Source
    }

    /**
     * Defaults are 0 for an absent file size, -1 for an absent order number, false for an absent
     * limitLatestVolume and true for an absent consistentPrice. purchaseType is stored as the enum
     * constant's name, and both expired-right dates are null when expiredRight is absent.
     */
    override fun map(source: Source.API): MultiPurchaseVolumeEntity = MultiPurchaseVolumeEntity(
        contentsNo = source.contentsNo,
        volumeNo = source.response.volumeNo,
        userId = source.userId,
        thumbnail = source.response.thumbnailUrl,
        volumeName = source.response.displayVolumeName,
        subtitle = source.response.subtitle,
        expiredRightsStartDate = source.response.expiredRight?.rightStartDate,
        expiredRightsEndDate = source.response.expiredRight?.rightEndDate,
        fileSize = source.response.mobileFileSize ?: 0L,
        volumeIndex = source.response.volumeIndex,
        volumeOrderNo = source.response.volumeOrderNo ?: -1,
        serviceDate = source.response.serviceDate,
        purchaseType = source.purchaseType.name,
        limitLatestVolume = source.response.limitLatestVolume ?: false,
        buyPassCount = source.response.buyPassCount,
        lendPassCount = source.response.lendPassCount,
        consistentPrice = source.response.consistentPrice ?: true
    )
}
