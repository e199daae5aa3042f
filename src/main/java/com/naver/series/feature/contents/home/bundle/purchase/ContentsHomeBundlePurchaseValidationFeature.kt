/*
 * Turns a BundlePurchaseValidation response into the labels and numbers a bundle purchase screen
 * shows, resolving text through the given Context's string resources. Most values are read once in
 * the constructor, but purchasableCount and responseTitle read the response again on each access.
 * Equality and hashing use only the two constructor inputs.
 */
package com.naver.series.feature.contents.home.bundle.purchase

import android.content.Context
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contentshome.BundlePurchaseValidation
import com.naver.series.feature.contents.home.R

class ContentsHomeBundlePurchaseValidationFeature(
    private val context: Context,
    private val bundlePurchaseValidationResponse: BundlePurchaseValidation
) {

    private val purchaseCount: Int = bundlePurchaseValidationResponse.volumeCount

    val bundleName: String = bundlePurchaseValidationResponse.contentsTitle

    val purchasableCount: Int
        get() = bundlePurchaseValidationResponse.usablePassCount

    /**
     * Null means no shortfall was reported; any non-null value, zero included, counts as not
     * enough.
     */
    val balance: Int? = bundlePurchaseValidationResponse.deficientCount

    val price: Int = bundlePurchaseValidationResponse.purchasePassCount

    private val useType: UseType = bundlePurchaseValidationResponse.useType

    /**
     * The when has no else branch, so every UseType value needs its own case here for this to
     * compile.
     */
    val useTypeLabel: String = when (useType) {
        UseType.LEND -> context.getString(R.string.lend)
        UseType.BUY -> context.getString(R.string.buy)
    }

    val responseTitle: String
        get() = bundlePurchaseValidationResponse.volumeUnitName

    /**
     * The format resource takes purchaseCount and the volume unit name, and the use-type label is
     * added after a space. With volumeCount 10, the label for BUY is appended to the formatted
     * text after a single space.
     */
    val title: String = context.getString(
        R.string.multi_purchase_purchase_title,
        purchaseCount,
        responseTitle
    ) + " $useTypeLabel"

    val quantity: Int = bundlePurchaseValidationResponse.usePassCount

    /* 캐쉬 부족 여부 */
    val notEnough: Boolean = balance != null

    /**
     * Depends on notEnough, so it must stay declared after it; initializers run in declaration
     * order.
     */
    val buttonText: String = if (notEnough) {
        context.getString(R.string.multi_purchase_button_text_not_enough)
    } else {
        context.getString(R.string.multi_purchase_button_text)
    }

    /**
     * Two instances are equal only when they share an equal Context and an equal response; the
     * derived strings and counts are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentsHomeBundlePurchaseValidationFeature) return false

        if (context != other.context) return false
        if (bundlePurchaseValidationResponse != other.bundlePurchaseValidationResponse) return false

        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + bundlePurchaseValidationResponse.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContentsHomeBundlePurchaseValidationFeature(" +
                "context=$context, " +
                "bundlePurchaseValidationResponse=$bundlePurchaseValidationResponse" +
                ")"
    }
}
