/*
 * Builds the domain list of multi-purchase discounts from the network response. Each entry goes
 * through the injected MultiPurchaseDiscountInfoMapper, and the three summary fields are copied
 * unchanged.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.purchase.GetPurchaseContentsMultiDiscountsResponse
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfoList
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class MultiPurchaseDiscountListMapper @Inject constructor(private val discountMapper: MultiPurchaseDiscountInfoMapper) : Mapper<GetPurchaseContentsMultiDiscountsResponse, MultiPurchaseDiscountInfoList> {

    override fun map(source: GetPurchaseContentsMultiDiscountsResponse): MultiPurchaseDiscountInfoList {
        // A null discount list becomes an empty list, so the result always holds a list, and map
        // keeps the entries in their received order.
        return MultiPurchaseDiscountInfoList(
            discountList = source.discountList.orEmpty().map(discountMapper::map),
            maxDiscountPassCount = source.maxDiscountPassCount,
            maxPurchaseVolumeCount = source.maxPurchaseVolumeCount,
            volumeUnitName = source.volumeUnitName
        )
    }
}
