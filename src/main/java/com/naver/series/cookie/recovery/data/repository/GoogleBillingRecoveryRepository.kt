/*
 * Recovers in-app purchases that were paid but never consumed: it fetches them from the billing
 * client, looks up product details for each purchase's first product, has the server validate each
 * receipt, and only then consumes it. Braze events returned by validation are collected across
 * purchases. Each purchase is handled on its own, so one failure is logged and skipped without
 * stopping the rest.
 */
package com.naver.series.cookie.recovery.data.repository

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.naver.series.cookie.charge.GoogleBillingRepository
import com.naver.series.cookie.model.GooglePassPaymentRequest
import com.naver.series.cookie.recovery.domain.exception.InvalidPurchaseReceiptException
import com.naver.series.cookie.recovery.domain.exception.PurchaseUserNotMatchesException
import com.naver.series.cookie.recovery.domain.repository.CookiePurchaseRecoveryRepository
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.domain.model.braze.BrazeEvent
import com.naver.series.extension.TAG
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GoogleBillingRecoveryRepository @Inject constructor(
    private val billingClient: GoogleBillingClient,
    private val googleBillingRepository: GoogleBillingRepository
) : CookiePurchaseRecoveryRepository {

    /**
     * Returns the server's events, or null when the error code marks the purchase as still
     * consumable; any other API error becomes a domain exception so the caller skips consuming.
     */
    private suspend fun validatePurchase(
        purchase: Purchase,
        productDetails: ProductDetails
    ): List<BrazeEvent>? {
        // 구매 유효성 검사 수행
        val offerDetails = productDetails.oneTimePurchaseOfferDetails
        return try {
            googleBillingRepository.checkGoogleReceiptValidation(
                GooglePassPaymentRequest(
                    purchase.packageName,
                    productDetails.productId,
                    purchase.purchaseToken,
                    offerDetails?.let { it.priceAmountMicros / 1_000_000.0 },
                    offerDetails?.priceCurrencyCode
                )
            )
        } catch (e: SeriesApiException) {
            when (e.apiError.code) {
                // Only these two codes let the caller go on to consume the purchase, without
                // adding events.
                2007, 2018 -> {
                    Timber.tag(TAG).w("Consume 처리 가능 상태. code=${e.apiError.code}, message=${e.apiError.message}")
                    // 소모 가능한 상태이므로 흐름 유지를 위해 경고 후 null 반환
                    null
                }
                2017 -> throw PurchaseUserNotMatchesException(e.apiError.message)
                else -> throw InvalidPurchaseReceiptException("code=${e.apiError.code}, message=${e.apiError.message}")
            }
        }
    }

    /**
     * Yields null rather than an empty list when no purchase produced events.
     */
    override suspend fun recoverFailedPurchases(): List<BrazeEvent>? = withContext(Dispatchers.Default) {
        val incompletePurchases = billingClient.getUnconsumedPurchases()

        if (incompletePurchases.isNotEmpty()) {
            Timber.tag(TAG).w("Incomplete purchase exists. size=${incompletePurchases.size}")
        } else {
            Timber.tag(TAG).d("Incomplete purchase does not exists")
        }

        // Queries details for all purchases in one call and skips the billing call entirely when
        // there are none.
        val productDetailsMap = incompletePurchases
            .map { purchase -> purchase.products.first() }
            .let { productIds ->
                if (productIds.isNotEmpty()) {
                    billingClient.queryProductDetails(productIds)
                } else {
                    null
                }.orEmpty()
            }

        val events = mutableListOf<BrazeEvent>()
        // 미 처리된 구매 정보 복구 수행
        incompletePurchases.forEach { purchase ->
            try {
                val productId = purchase.products[0]
                // Without details the receipt cannot be validated, so this purchase fails here and
                // stays unconsumed.
                val productDetails = productDetailsMap[productId] ?: throw IllegalArgumentException(
                    "ProductDetails value was null. product=${productId}"
                )

                // 결제 검증 수행
                validatePurchase(purchase, productDetails)?.let {
                    events.addAll(it)
                }

                // 유효성 검사가 통과되면 즉시 소모 처리
                billingClient.consumePurchase(purchase.purchaseToken)

                Timber.tag(TAG).w("Complete consumption of failed purchase. productId=${purchase.products.first()}, purchaseToken=${purchase.purchaseToken}")
            } catch (e: Exception) {
                Timber.tag(TAG).e(
                    e,
                    "Consumption recovery failed. productId=${purchase.products.first()}, purchaseToken=${purchase.purchaseToken}"
                )
            }
        }

        events.takeIf { it.isNotEmpty() }
    }
}
