/*
 * Converts a stored multi-purchase volume entity into the domain MultiPurchaseVolume by copying
 * fields one to one. It runs in the opposite direction to MultiPurchaseVolumeEntityMapper over the
 * same entity type, so defaults set there, such as a file size of 0 or an order number of -1,
 * reach the domain model unchanged.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.contentshome.MultiPurchaseVolumeEntity
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class MultiPurchaseVolumeMapper @Inject constructor() : Mapper<MultiPurchaseVolumeEntity, MultiPurchaseVolume> {

    /**
     * The entity's userId and purchaseType are not passed on, so the domain volume is built
     * without them.
     */
    override fun map(source: MultiPurchaseVolumeEntity): MultiPurchaseVolume =
        MultiPurchaseVolume(
            contentsNo = source.contentsNo,
            volumeNo = source.volumeNo,
            thumbnail = source.thumbnail,
            volumeName = source.volumeName,
            subtitle = source.subtitle,
            expiredRightsStartDate = source.expiredRightsStartDate,
            expiredRightsEndDate = source.expiredRightsEndDate,
            fileSize = source.fileSize,
            volumeIndex = source.volumeIndex,
            volumeOrderNo = source.volumeOrderNo,
            serviceDate = source.serviceDate,
            limitLatestVolume = source.limitLatestVolume,
            buyPassCount = source.buyPassCount,
            lendPassCount = source.lendPassCount,
            consistentPrice = source.consistentPrice
        )
}
