/*
 * Builds one fixed CheckoutReviewProperties value and a checkbox state, then passes both to
 * CheckoutReviewLoaded so the loaded checkout review can be rendered from static data. Every
 * callback is an empty lambda, so interacting with the rendered screen changes nothing.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.rememberSeriesCheckBoxState
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.model.purchase.MultiPurchaseDiscountDetail

@ComposePreview
@Composable
private fun CheckoutReviewLoaded() {
    // The checkbox starts unchecked and goes to the screen as its separate state argument, not
    // inside the properties.
    val rememberedState = rememberSeriesCheckBoxState(checked = false)
    val multiPurchaseType = MultiPurchaseType.FOR_PAID
    // Two discount entries, both UseType.BUY, with different pass, volume and use counts, so the
    // list holds more than one tier.
    val discountDetails = listOf(
        MultiPurchaseDiscountDetail(
            discountPassCount = 10,
            purchaseVolumeCount = 100,
            useCount = 3,
            useType = UseType.BUY
        ),
        MultiPurchaseDiscountDetail(
            discountPassCount = 1,
            purchaseVolumeCount = 10,
            useCount = 2,
            useType = UseType.BUY,
        ),
    )
    val serviceType = ServiceType.COMIC

    // The amounts are sample numbers chosen independently of each other, and confirmCheckout and
    // reload are empty lambdas.
    CheckoutReviewLoaded(
        properties = CheckoutReviewProperties(
            contentsNo = 54321,
            purchaseToken = 12345,
            contentsTitle = "어느 날 공주가 되어버렸다",
            volumeAmount = 320,
            volumeUnitName = "화",
            isBuying = true,
            originalPriceAmount = 15,
            discountAmount = 50,
            neededPriceAmount = 10,
            deficientCookieAmount = 30,
            useCookieAmount = 5,
            bonusAmount = 25,
            useTicketAmount = 10,
            multiPurchaseType = multiPurchaseType,
            discountDetails = discountDetails,
            serviceType = serviceType,
            confirmCheckout = {},
            reload = {},
        ),
        state = rememberedState
    )
}
