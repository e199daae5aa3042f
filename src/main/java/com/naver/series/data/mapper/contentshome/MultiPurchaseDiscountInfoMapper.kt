/*
 * Turns one network discount entry into the domain MultiPurchaseDiscountInfo by copying its six
 * fields unchanged, with no defaults or checks. MultiPurchaseDiscountListMapper calls it for each
 * entry of a discount list.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.end.DiscountResponse
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfo
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class MultiPurchaseDiscountInfoMapper @Inject constructor() : Mapper<DiscountResponse, MultiPurchaseDiscountInfo> {

    override fun map(source: DiscountResponse): MultiPurchaseDiscountInfo {
        return MultiPurchaseDiscountInfo(
            discountPassCount = source.discountPassCount,
            isUse = source.isUse,
            purchaseVolumeCount = source.purchaseVolumeCount,
            useType = source.useType,
            useCount = source.useCount,
            userDiscountAvailable = source.userDiscountAvailable
        )
    }
}
