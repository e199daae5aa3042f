/*
 * Converts a BundlePurchaseValidationResponse into a BundlePurchaseValidationFeature by passing
 * the context and the receiver to its constructor.
 */
@file:JvmName("BundlePurchaseResponseKt")

package com.naver.series.end.model

import android.content.Context
import com.naver.series.end.bundle.ui.BundlePurchaseValidationFeature

fun BundlePurchaseValidationResponse.mapToFeature(context: Context): BundlePurchaseValidationFeature {
    return BundlePurchaseValidationFeature(context, this@mapToFeature)
}
