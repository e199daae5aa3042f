package com.naver.series.feature.cookie.charge.shop

import com.android.billingclient.api.ProductDetails
import com.naver.series.common.billing.isRetryable
import com.naver.series.domain.model.cookie.CookieShopPackage

/**
 * 쿠키샵 화면의 상품 정보 집계 모델.
 *
 * 조회된 상품정보는 [productDetailsMap] 에, 조회되지 않은 상품의 상태는 [unfetchedProductStatusMap] 에 보관한다.
 */
data class CookieShopInfo(
    val cookieCount: Int = 0,
    val cookieShopPackage: CookieShopPackage? = null,
    val productDetailsMap: Map<String, ProductDetails> = emptyMap(),
    val unfetchedProductStatusMap: Map<String, Int> = emptyMap(),
    val loadingStep: CookieShopLoadingStep = CookieShopLoadingStep.CookieShopPackageRequired,
) {

    /**
     * Derived values are computed once per instance, and copy() recomputes them.
     */
    val hasPackage: Boolean = cookieShopPackage != null

    /**
     * These are the general pass IDs plus each special pass item's productList. Special pass items
     * without a productList are skipped.
     */
    private val productIdsByProvider: List<CookieShopPackage.ProductIdByProvider> = buildList {
        cookieShopPackage?.let { shopPackage ->
            addAll(shopPackage.generalPassItemSection.passItemList.map { it.productIdByProvider })
            shopPackage.specialPassItemSection?.passItemList?.forEach { item ->
                item.productList?.let { add(it) }
            }
        }
    }

    /** 패키지 전체 상품의 구글 상품 ID 목록 */
    val productIds: List<String> = productIdsByProvider.mapNotNull { it.google }

    /**
     * A product counts as known once it has been fetched or recorded as unfetched, so failed
     * lookups do not keep triggering queries.
     */
    private val knownProductIds: Set<String> = productDetailsMap.keys + unfetchedProductStatusMap.keys

    /**
     * This is false when there is no package or the package has no Google IDs.
     */
    val needsProductDetails: Boolean = productIds.any { it !in knownProductIds }

    private val specialPassProductIds: Set<String> =
        cookieShopPackage?.specialPassItemSection?.passItemList
            ?.mapNotNull { it.productList?.google }
            ?.toSet()
            ?: emptySet()

    /**
     * 해당 상품 ID에 대해 상품정보가 없는 사유를 결정한다.
     * 조회가 아직 진행되지 않았다면 [ProductDetailsMissingReason.NotYetQueried].
     */
    fun findMissingReason(productId: String?): ProductDetailsMissingReason = when {
        productId == null -> ProductDetailsMissingReason.NoGoogleProductId
        // While any ID is still unknown, every non-null ID reports NotYetQueried, including ones
        // already recorded as unfetched.
        needsProductDetails -> ProductDetailsMissingReason.NotYetQueried
        unfetchedProductStatusMap[productId] != null -> ProductDetailsMissingReason.Unfetched(
            unfetchedProductStatusMap.getValue(productId)
        )
        else -> ProductDetailsMissingReason.NotInPackage
    }

    /**
     * 해당 상품 ID에 대한 상품정보(ProductDetails)가 조회된 상태인지 확인한다.
     */
    fun containsProductDetails(productId: String?): Boolean =
        productId != null && productDetailsMap.containsKey(productId)

    /**
     * Retryable statuses are dropped, so those products become unknown again and
     * needsProductDetails asks for another query.
     */
    fun withPackageLoaded(cookieShopPackage: CookieShopPackage): CookieShopInfo = copy(
        cookieShopPackage = cookieShopPackage,
        unfetchedProductStatusMap = unfetchedProductStatusMap.filterValues { !isRetryable(it) },
        loadingStep = CookieShopLoadingStep.CookieShopPackageLoaded,
    )

    /**
     * 상품 목록만 갱신한다.
     * 상품정보 조회가 필요하면 [CookieShopLoadingStep.ProductDetailsRequired] 로, 아니면 현재 단계를 유지하되 네트워크 에러 상태만 해제한다.
     */
    fun withPackageRefreshed(cookieShopPackage: CookieShopPackage): CookieShopInfo =
        copy(cookieShopPackage = cookieShopPackage).let { refreshed ->
            val nextStep = when {
                // This is read from the copy, because derived properties are recomputed from the
                // new package.
                refreshed.needsProductDetails -> CookieShopLoadingStep.ProductDetailsRequired
                loadingStep == CookieShopLoadingStep.NetworkError -> CookieShopLoadingStep.CookieShopPackageLoaded
                else -> loadingStep
            }
            refreshed.copy(loadingStep = nextStep)
        }

    /**
     * 해당 상품과 같은 묶음(special pass)에 속하는 상품 ID 집합을 반환한다.
     * special pass 묶음이 아닌 상품은 자신만 포함하는 단일 집합을 반환한다.
     */
    fun getLinkedProductIds(productId: String): Set<String> =
        if (productId in specialPassProductIds) specialPassProductIds else setOf(productId)

    override fun toString(): String =
        "CookieShopInfo(cookieCount=$cookieCount, cookieShopPackage=$cookieShopPackage, " +
            "productDetailsMap=$productDetailsMap, unfetchedProductStatusMap=$unfetchedProductStatusMap, " +
            "loadingStep=$loadingStep)"
}
