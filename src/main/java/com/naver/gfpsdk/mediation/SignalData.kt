package com.naver.gfpsdk.mediation

import android.content.Context
import com.naver.gfpsdk.internal.services.adcall.ProductType

/**
 * What a bidding provider needs to build its signals for one ad call.
 */
data class SignalData(
    val context: Context,
    val adUnitId: String?,
    val productType: ProductType,
)
