/*
 * Converts a Google Billing receipt validation response into its domain result. It maps the
 * optional Braze and AppsFlyer event lists, sending each element through its own injected mapper.
 */
package com.naver.series.data.mapper.cookie

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper
import com.naver.series.data.mapper.analytics.BrazeEventMapper
import com.naver.series.data.model.network.cookie.GoogleBillingReceiptValidationResponse
import com.naver.series.domain.model.cookie.GoogleBillingReceiptValidationResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleBillingReceiptValidationResultMapper @Inject constructor(
    private val moshiBrazeEventMapper: BrazeEventMapper,
    private val appsFlyerEventMapper: AppsFlyerEventMapper
) : Mapper<GoogleBillingReceiptValidationResponse, GoogleBillingReceiptValidationResult> {
    /**
     * An absent list stays null in the result rather than becoming empty, and element order is
     * kept.
     */
    override fun map(source: GoogleBillingReceiptValidationResponse): GoogleBillingReceiptValidationResult =
        GoogleBillingReceiptValidationResult(
            brazeEventList = source.brazeEventList?.map {
                // Each Braze event is wrapped in BrazeEventMapper.Source.API before mapping.
                // AppsFlyer events are passed to their mapper directly.
                moshiBrazeEventMapper.map(BrazeEventMapper.Source.API(it))
            },
            appsFlyerEventList = source.appsFlyerEventList?.map(appsFlyerEventMapper::map)
        )
}
