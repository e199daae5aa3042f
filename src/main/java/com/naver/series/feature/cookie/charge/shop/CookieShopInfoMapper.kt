/*
 * Folds a Google billing event into the cookie shop's loading state. It returns an updated copy of
 * CookieShopInfo, or null when the event does not apply to shop loading. A connection start can
 * advance the step only after the shop package is present. A completed product query replaces both
 * product maps and marks details loaded. An error becomes NetworkError only while loading is in
 * progress and no charge event exists. Purchase-side events are always ignored here.
 */
package com.naver.series.feature.cookie.charge.shop

import com.android.billingclient.api.UnfetchedProduct
import com.naver.series.common.billing.GoogleBillingEvent
import com.naver.series.common.billing.formatUnfetchedProductStatuses
import com.naver.series.common.billing.formatUnfetchedProducts
import com.naver.series.common.billing.toLogString
import com.naver.series.core.architecture.mapper.MapperTriple
import timber.log.Timber
import javax.inject.Inject

class CookieShopInfoMapper @Inject constructor() : MapperTriple<GoogleBillingEvent, CookieShopInfo, Boolean, CookieShopInfo?> {
    /**
     * hasCookieChargeEvent is read only in the Error branch, where it decides whether this mapper
     * claims the error or returns null.
     */
    override fun map(googleBillingEvent: GoogleBillingEvent, cookieShopInfo: CookieShopInfo, hasCookieChargeEvent: Boolean): CookieShopInfo? {
        Timber.tag("GoogleBilling").d(
            "CookieShopInfoMapper.map() event=${googleBillingEvent.toLogString()}, currentStep=${cookieShopInfo.loadingStep}, isCookieShopPackageLoaded=${cookieShopInfo.hasPackage}, hasCookieChargeEvent=$hasCookieChargeEvent"
        )

        // This when is an expression with no else branch, so any new GoogleBillingEvent subtype
        // will not compile until it gets a branch here.
        return when (googleBillingEvent) {
            GoogleBillingEvent.StartBillingClientConnection -> {
                // 아직 패키지 로딩이 안 된 것이므로 무시
                if (!cookieShopInfo.hasPackage) {
                    Timber.tag("GoogleBilling").d("CookieShopInfoMapper → null (쿠키샵 패키지 미로딩)")
                    return null
                }

                // needsProductDetails is checked before the step, so even a shop already at
                // ProductDetailsLoaded goes back to ProductDetailsRequired when new products can
                // be queried.
                if (cookieShopInfo.needsProductDetails) {
                    // 새로 조회 가능한 상품이 있음
                    Timber.tag("GoogleBilling").d(
                        "CookieShopInfoMapper → ProductDetailsRequired (요청=${cookieShopInfo.productIds}, 조회완료=${cookieShopInfo.productDetailsMap.keys}, 미조회=${formatUnfetchedProductStatuses(cookieShopInfo.unfetchedProductStatusMap)})"
                    )
                    cookieShopInfo.copy(
                        loadingStep = CookieShopLoadingStep.ProductDetailsRequired,
                    )
                } else if (cookieShopInfo.loadingStep == CookieShopLoadingStep.CookieShopPackageLoaded) {
                    // 이미 조회를 시도했고 추가 조회 불필요
                    Timber.tag("GoogleBilling").d(
                        "CookieShopInfoMapper → ProductDetailsLoaded (조회 시도 완료, 재조회 불필요)"
                    )
                    // Only CookieShopPackageLoaded skips straight to ProductDetailsLoaded. For
                    // example, a reconnect while at ProductDetailsRequired with nothing left to
                    // query falls through to null.
                    cookieShopInfo.copy(
                        loadingStep = CookieShopLoadingStep.ProductDetailsLoaded,
                    )
                } else {
                    // 재조회 불필요 → 무시
                    Timber.tag("GoogleBilling").d("CookieShopInfoMapper → null (step=${cookieShopInfo.loadingStep}, 재조회 불필요)")
                    // This also covers NetworkError, so reconnecting alone does not clear an error
                    // unless needsProductDetails is true.
                    null
                }
            }

            is GoogleBillingEvent.CompleteQueryProductDetails -> {
                Timber.tag("GoogleBilling").d("CookieShopInfoMapper → ProductDetailsLoaded (${googleBillingEvent.productDetailsList.size}건)")
                if (googleBillingEvent.unfetchedProductList.isNotEmpty()) {
                    Timber.tag("GoogleBilling").d(
                        "쿠키샵 상품 중 조회되지 않은 상품이 있습니다: " +
                            "요청=${cookieShopInfo.productIds.size}건, " +
                            "조회=${googleBillingEvent.productDetailsList.size}건, " +
                            "미조회=${googleBillingEvent.unfetchedProductList.formatUnfetchedProducts()}"
                    )
                }
                // The step becomes loaded whatever the current step is, even when the details list
                // is empty.
                val loaded = CookieShopLoadingStep.ProductDetailsLoaded
                // The maps are replaced, not merged, so details from earlier queries that are
                // absent from this event are dropped. A repeated productId keeps its last entry.
                val newMap = googleBillingEvent.productDetailsList.associateBy { it.productId }
                // An empty unfetched list clears any statuses recorded by an earlier query.
                val newStatusMap = googleBillingEvent.unfetchedProductList.associate { product: UnfetchedProduct -> product.productId to product.statusCode }
                cookieShopInfo.copy(
                    productDetailsMap = newMap,
                    unfetchedProductStatusMap = newStatusMap,
                    loadingStep = loaded,
                )
            }

            // 쿠키샵 로딩 단계에서 발생한 오류만 처리, 그 외에는 이벤트 매퍼 소관
            is GoogleBillingEvent.Error -> {
                // Errors change state only during the two in-progress steps. At
                // ProductDetailsLoaded or NetworkError the state is left as is.
                if (cookieShopInfo.loadingStep == CookieShopLoadingStep.CookieShopPackageLoaded ||
                    cookieShopInfo.loadingStep == CookieShopLoadingStep.ProductDetailsRequired
                ) {
                    // While a charge event exists, the error goes unclaimed so the loading step is
                    // not overwritten.
                    if (hasCookieChargeEvent) {
                        Timber.tag("GoogleBilling").d("CookieShopInfoMapper → null (오류는 이벤트 매퍼 소관)")
                        null
                    } else {
                        Timber.tag("GoogleBilling").d("CookieShopInfoMapper → NetworkError (쿠키샵 로딩 오류, 로딩 해제)")
                        cookieShopInfo.copy(
                            loadingStep = CookieShopLoadingStep.NetworkError,
                        )
                    }
                } else {
                    Timber.tag("GoogleBilling").d("CookieShopInfoMapper → null (오류는 이벤트 매퍼 소관)")
                    null
                }
            }

            is GoogleBillingEvent.CompleteQueryPurchases,
            is GoogleBillingEvent.CompleteConsumePurchases,
            is GoogleBillingEvent.UserSelectedAlternativeBilling,
            is GoogleBillingEvent.PurchaseValidationAborted,
            -> {
                Timber.tag("GoogleBilling").d("CookieShopInfoMapper → null (쿠키샵 로딩 단계와 무관한 이벤트)")
                null
            }
        }
    }
}
