/*
 * Copies the display name, right end date and right description of a purchased volume into the
 * domain PurchaseVolume unchanged; PurchaseHistoryVolumesResultMapper applies it to each volume in
 * its list.
 */
package com.naver.series.data.mapper.purchase

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.my.PurchaseVolumeResponse
import com.naver.series.domain.model.purchase.PurchaseVolume
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class PurchaseVolumeMapper @Inject constructor() : Mapper<PurchaseVolumeResponse, PurchaseVolume> {

    override fun map(source: PurchaseVolumeResponse): PurchaseVolume {
        return PurchaseVolume(
            displayVolumeName = source.displayVolumeName,
            rightEndDate = source.rightEndDate,
            volumeRightDescription = source.volumeRightDescription,
        )
    }
}
