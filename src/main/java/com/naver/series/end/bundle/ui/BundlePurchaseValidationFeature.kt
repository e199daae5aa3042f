/*
 * Turns a bundle purchase validation response into display values for the purchase screen,
 * resolving strings through the given context. The eight response-backed fields are getters that
 * read the response on every access. The five values from buyType onward are computed once, at
 * construction.
 */
package com.naver.series.end.bundle.ui

import android.content.Context
import com.naver.series.R
import com.naver.series.end.constants.UseType
import com.naver.series.end.model.BundlePurchaseValidationResponse

data class BundlePurchaseValidationFeature(
    private val context: Context,
    private val bundlePurchaseValidationResponse: BundlePurchaseValidationResponse
) {

    val contentsTitle
        get() = bundlePurchaseValidationResponse.contentsTitle

    val useType
        get() = bundlePurchaseValidationResponse.useType

    val volumeCount
        get() = bundlePurchaseValidationResponse.volumeCount

    val volumeUnitName
        get() = bundlePurchaseValidationResponse.volumeUnitName

    val deficientCount
        get() = bundlePurchaseValidationResponse.deficientCount

    val discountRate
        get() = bundlePurchaseValidationResponse.discountRate

    val usablePassCount
        get() = bundlePurchaseValidationResponse.usablePassCount

    val purchasePassCount
        get() = bundlePurchaseValidationResponse.purchasePassCount

    /**
     * Property initializers run in declaration order, so buyType must stay above
     * totalPurchaseCount, which reads it.
     */
    val buyType = context.getString(useType.textResId)

    /**
     * Formats the title with the volume count and unit name, then appends a space and the buy type
     * label.
     */
    val totalPurchaseCount = context.getString(R.string.multi_purchase_purchase_title, volumeCount, volumeUnitName) + " $buyType"

    val passCountToUse = bundlePurchaseValidationResponse.usePassCount

    /**
     * Any non-null deficientCount counts as deficient, including zero; this must be set before
     * buttonText reads it.
     */
    val isPassDeficient = deficientCount != null

    val buttonText = if (isPassDeficient) {
        context.getString(R.string.multi_purchase_button_text_not_enough)
    } else {
        context.getString(R.string.multi_purchase_button_text)
    }
}
