/*
 * Maps the response of a bundle purchase into a BundlePurchaseResult. The pass counts, purchase
 * date, purchase sequence and both contents numbers are copied directly. The analytics events
 * returned with the purchase are converted to domain events: Braze entries go through
 * BrazeEventMapper and AppsFlyer entries through AppsFlyerEventMapper.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper
import com.naver.series.data.mapper.analytics.BrazeEventMapper
import com.naver.series.data.model.network.purchase.PostPurchaseContentsBundleResponse
import com.naver.series.domain.model.contentshome.BundlePurchaseResult
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class BundlePurchaseResultMapper @Inject constructor(
    private val moshiBrazeEventMapper: BrazeEventMapper,
    private val appsFlyerEventMapper: AppsFlyerEventMapper,
) : Mapper<PostPurchaseContentsBundleResponse, BundlePurchaseResult> {

    override fun map(source: PostPurchaseContentsBundleResponse): BundlePurchaseResult {
        return BundlePurchaseResult(
            contentsNo = source.contentsNo,
            deficientPassCount = source.deficientPassCount,
            needPassCount = source.needPassCount,
            originalContentsNo = source.originalContentsNo,
            purchaseDate = source.purchaseDate,
            purchaseSequence = source.purchaseSequence,
            usablePassCount = source.usablePassCount,
            brazeEventList = source.brazeEventList?.map {
                moshiBrazeEventMapper.map(
                    BrazeEventMapper.Source.API(
                        response = it,
                    ),
                )
            },
            appsFlyerEventList = source.appsFlyerEventList?.map {
                appsFlyerEventMapper.map(it)
            },
        )
    }
}
