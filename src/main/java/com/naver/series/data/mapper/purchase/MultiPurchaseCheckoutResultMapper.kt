/*
 * Converts the response of a multi-item purchase checkout into a MultiPurchaseCheckoutResult.
 * Per-item Braze events and top-level AppsFlyer events are translated through the injected
 * analytics mappers, the hash key passes through, and the process type is resolved by enum name.
 */
package com.naver.series.data.mapper.purchase

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper
import com.naver.series.data.mapper.analytics.BrazeEventMapper
import com.naver.series.data.model.network.purchase.PostPurchaseContentsMultiResponse
import com.naver.series.domain.model.purchase.CheckoutProcessType
import com.naver.series.domain.model.purchase.MultiPurchaseCheckoutResult
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class MultiPurchaseCheckoutResultMapper @Inject constructor(
    private val appsFlyerEventMapper: AppsFlyerEventMapper,
    private val brazeEventMapper: BrazeEventMapper
) : Mapper<PostPurchaseContentsMultiResponse, MultiPurchaseCheckoutResult> {

    override fun map(source: PostPurchaseContentsMultiResponse): MultiPurchaseCheckoutResult {
        return MultiPurchaseCheckoutResult(
            detailList = source.datas?.map { data ->
                MultiPurchaseCheckoutResult.Detail(
                    brazeEventList = data.brazeEventList?.map { brazeEventMapper.map(BrazeEventMapper.Source.API(it)) }
                )
            },
            hashKey = source.hashKey,
            processType = CheckoutProcessType.valueOf(source.type),
            appsFlyerEventList = source.appsFlyerEventList?.map { event ->
                appsFlyerEventMapper.map(event)
            }
        )
    }
}
