/*
 * Moshi-serializable result of a Google Billing receipt validation, carrying optional Braze and
 * AppsFlyer event lists that both default to null.
 */
package com.naver.series.cookie.model

import androidx.annotation.Keep
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GoogleBillingReceiptValidationResultVO(
        val brazeEventList: List<BrazeEventEntity>? = null,
        val appsFlyerEventList: List<AppsFlyerEventVO>? = null
)
