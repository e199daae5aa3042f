/*
 * Backs the cookie-charge screen's Google Play billing flow on top of CookieChargeBaseViewModel,
 * which supplies the shop package data, error handling and the actual purchase request. Product
 * ids from the shop package feed two derived values: the Google ids given to the screen, and a
 * Google-to-Naver Pay id map used to start a purchase. Product and receipt checks run in
 * viewModelScope and report through one LiveData of ResultEvent-wrapped CookieChargeState. Each
 * updater copies the current content and replaces only the action plus the fields it names.
 * Successful receipt payloads go out separately on an untyped SharedFlow.
 */
package com.naver.series.cookie.charge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.naver.series.cookie.model.GooglePassPaymentRequest
import com.naver.series.cookie.model.ProductIdByProvider
import com.naver.series.my.cookie.model.PlatformGroupType
import eh.CookieChargeAction
import eh.CookieChargeState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.naver.series.cookie.usecase.CheckGoogleBillingProductValidationUseCase
import com.naver.series.cookie.usecase.CheckGoogleBillingReceiptValidationUseCase
import com.naver.series.cookie.usecase.CheckValidateUseCase
import com.naver.series.cookie.usecase.GetCookieModelUseCase
import com.naver.series.cookie.usecase.GetCookieShopPackageUseCase
import com.naver.series.cookie.usecase.GetMarketInfoUseCase
import com.naver.series.cookie.usecase.GetNPayAgreementUrlUseCase
import com.naver.series.cookie.usecase.GetPaymentUrlUseCase
import com.naver.series.cookie.usecase.SubmitCookieSerialUseCase
import com.naver.series.cookie.usecase.ValidateUserTermsUseCase
import qh.ApiResultUtils
import qh.DataResult
import timber.log.Timber
import wr.NetworkStateHelper
import wr.ResultEvent

/**
 * Eight use cases go straight to the base class; only the two Google billing validation use cases
 * are kept as fields here.
 */
class CookieChargeViewModel @Inject constructor(
    getCookieModelUseCase: GetCookieModelUseCase,
    getCookieShopPackageUseCase: GetCookieShopPackageUseCase,
    submitCookieSerialUseCase: SubmitCookieSerialUseCase,
    checkValidateUseCase: CheckValidateUseCase,
    getNPayAgreementUrlUseCase: GetNPayAgreementUrlUseCase,
    getPaymentUrlUseCase: GetPaymentUrlUseCase,
    getMarketInfoUseCase: GetMarketInfoUseCase,
    validateUserTermsUseCase: ValidateUserTermsUseCase,
    private val checkGoogleBillingProductValidationUseCase: CheckGoogleBillingProductValidationUseCase,
    private val checkGoogleBillingReceiptValidationUseCase: CheckGoogleBillingReceiptValidationUseCase
) : CookieChargeBaseViewModel(
    getCookieModelUseCase = getCookieModelUseCase,
    getCookieShopPackageUseCase = getCookieShopPackageUseCase,
    submitCookieSerialUseCase = submitCookieSerialUseCase,
    checkValidateUseCase = checkValidateUseCase,
    getNPayAgreementUrlUseCase = getNPayAgreementUrlUseCase,
    getPaymentUrlUseCase = getPaymentUrlUseCase,
    getMarketInfoUseCase = getMarketInfoUseCase,
    validateUserTermsUseCase = validateUserTermsUseCase
) {
    /**
     * Collects ProductIdByProvider entries from the general pass section first, then from each
     * special V3 section in order. A V3 section with a null pass list is skipped, and so is a pass
     * item whose productList is null. As a LiveData map, it recomputes only while something
     * observes it, here the eagerly started productIdMap and any observer of googleProductIds.
     */
    private val shopPackageProductIds = getShopPackageData().map {
        val productIds = arrayListOf<ProductIdByProvider>()
        productIds.addAll(it.generalPassItemSection.passItemList.map { passItem ->
            passItem.productIdByProvider
        })

        it.specialPassItemSectionV3?.forEach { v3 ->
            v3.passItemList?.let { passItemList ->
                productIds.addAll(passItemList.mapNotNull { passItem ->
                    passItem.productList
                })
            }
        }

        productIds
    }

    /**
     * Entries without a Google id are dropped, so this list can be shorter than the collected one.
     */
    private val googleProductIds: LiveData<List<String?>> =
        shopPackageProductIds.map { it.mapNotNull { productId -> productId.google } }
    /**
     * Keys Google ids to Naver Pay ids; when two entries share a Google id the later one wins, and
     * a null Google id is still a key. Starting eagerly keeps the LiveData observed from creation,
     * so the map fills once shop data arrives and stays empty before that.
     */
    private val productIdMap: StateFlow<Map<String?, String?>> =
        shopPackageProductIds.map { it.associate { productId -> productId.google to productId.naverPay } }
            .asFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, mapOf())

    /**
     * Starts with a default CookieChargeState so the updaters below, which only act on existing
     * content, have something to copy.
     */
    private val mutableState = MutableLiveData<ResultEvent<CookieChargeState>>(ResultEvent(CookieChargeState()))
    private val state: LiveData<ResultEvent<CookieChargeState>> = mutableState

    override val platformGroupType = PlatformGroupType.IAB_DEFAULT

    /**
     * Has no replay or buffer, so emit suspends until current collectors take a value, and a value
     * emitted while nobody collects is lost.
     */
    private val mutableEffectFlow = MutableSharedFlow<Any>()

    private val effectFlow: SharedFlow<Any> = mutableEffectFlow.asSharedFlow()

    /**
     * A returned payload becomes a ValidationResult action; an exception is logged with the
     * package and product id and passed to the base error handler.
     */
    fun checkGoogleBillingProduct(packageName: String, productId: String) {
        viewModelScope.launch {
            val result = checkGoogleBillingProductValidationUseCase.execute(
                GooglePassPaymentRequest(
                    packageName = packageName,
                    productId = productId
                )
            )

            ApiResultUtils.getData(result)?.also {
                postState(CookieChargeAction.ValidationResult(it))
            }

            ApiResultUtils.getException(result)?.also {
                Timber.tag("GoogleBilling")
                    .e("checkGoogleBillingProductValidation: exception: $it packageName: $packageName productId: $productId")
                handleError(it)
            }
        }
    }

    /**
     * Validates each purchase's receipt one after another, in the map's iteration order, then
     * posts ReceiptsValidated with one entry per purchase: the Purchase to keep, or null. Code
     * 2017 and any non-HTTP failure end the coroutine before that list is posted.
     */
    fun checkGoogleBillingReceipts(purchaseWithProductDetailsMap: Map<Purchase, ProductDetails>) {
        viewModelScope.launch {
            // All requests finish before any result is inspected, so an early return below never
            // cancels a request that was already sent.
            val results = purchaseWithProductDetailsMap.mapValues { (purchase, productDetails) ->
                val oneTimePurchaseOfferDetails = productDetails.oneTimePurchaseOfferDetails
                // Billing prices are in micros, so 3_300_000_000 micros becomes 3300.0; without
                // one-time offer details both price fields stay null.
                checkGoogleBillingReceiptValidationUseCase.execute(
                    GooglePassPaymentRequest(
                        packageName = purchase.packageName,
                        productId = productDetails.productId,
                        purchaseToken = purchase.purchaseToken,
                        itemOriginPrice = oneTimePurchaseOfferDetails?.priceAmountMicros?.div(
                            1_000_000.0
                        ),
                        itemOriginPriceCurrency = oneTimePurchaseOfferDetails?.priceCurrencyCode
                    )
                )
            }

            val receiptResults = results.map { (purchase, result) ->
                when (result) {
                    is DataResult.Success -> {
                        // Success payloads are emitted as they are read, before the whole batch is
                        // decided, so a later early return does not take back effects already
                        // sent.
                        mutableEffectFlow.emit(ApiResultUtils.getSuccessData(result))
                        Timber.tag("GoogleBilling")
                            .d("checkGoogleBillingReceiptValidation: orderId: ${purchase.orderId}")
                        purchase
                    }

                    else -> {
                        // Every non-Success result is cast to DataResult.Error; any other subtype
                        // would throw here and end the job through invokeOnCompletion.
                        when (val exception = (result as DataResult.Error).exception) {
                            is HttpException -> {
                                Timber.tag("GoogleBilling")
                                    .e("checkGoogleBillingReceiptValidation: code: ${exception.error.code} msg: ${exception.error.message} orderId: ${purchase.orderId}")
                                // 2007 and 2018 keep the purchase, 2017 stops the validation, other codes drop it
                                when (exception.error.code) {
                                    2007, 2018 -> purchase
                                    // Stops reading the remaining results, so ReceiptsValidated is
                                    // never posted for this batch, even for purchases already
                                    // kept.
                                    2017 -> {
                                        postState(CookieChargeAction.PurchaseUnavailable)
                                        return@launch
                                    }

                                    else -> {
                                        null
                                    }
                                }
                            }

                            else -> {
                                Timber.tag("GoogleBilling")
                                    .e("checkGoogleBillingReceiptValidation: exception: $exception orderId: ${purchase.orderId}")
                                // Abandons the batch like code 2017, but leaves the state change
                                // to the base error handler.
                                handleError(exception)
                                return@launch
                            }
                        }
                    }
                }
            }

            postState(CookieChargeAction.ReceiptsValidated(receiptResults))
        }.invokeOnCompletion {
            if (it != null) {
                Timber.tag("GoogleBilling")
                    .e("checkGoogleBillingReceiptValidation: exception: $it ${purchaseWithProductDetailsMap.mapKeys { (purchase, _) -> purchase.orderId }}")
            }
        }
    }

    fun getState() = state

    fun getEffectFlow() = effectFlow

    fun getGoogleProductIds() = googleProductIds

    /**
     * Selecting a product clears the retry flag and resets retryCount to 0, so a new purchase
     * starts without earlier retries.
     */
    fun updateProductIdAndState(
        productIdByProvider: ProductIdByProvider,
        state: CookieChargeAction
    ) {
        // Reads the current value; when it or its content is null the whole update is skipped. The
        // same rule holds for every updater below.
        mutableState.value?.content?.also {
            NetworkStateHelper.setValue(
                mutableState, it.copy(
                    productIdByProvider = productIdByProvider,
                    isRetryFailedPurchase = false,
                    retryCount = 0,
                    state = state
                )
            )
        }
    }

    fun updateStateOnly(state: CookieChargeAction) {
        mutableState.value?.content?.also {
            NetworkStateHelper.postValue(
                mutableState, it.copy(
                    state = state
                )
            )
        }
    }

    fun updateBillingReadiness(
        isBillingClientReady: Boolean,
        isProductDetailsSupported: Boolean,
        state: CookieChargeAction
    ) {
        mutableState.value?.content?.also {
            NetworkStateHelper.postValue(
                mutableState, it.copy(
                    isBillingClientReady = isBillingClientReady,
                    isProductDetailsSupported = isProductDetailsSupported,
                    state = state
                )
            )
        }
    }

    fun updateProductDetailsSupport(isProductDetailsSupported: Boolean, state: CookieChargeAction) {
        mutableState.value?.content?.also {
            NetworkStateHelper.postValue(
                mutableState, it.copy(
                    isProductDetailsSupported = isProductDetailsSupported,
                    state = state
                )
            )
        }
    }

    fun updateRetryFailedPurchase(isRetryFailedPurchase: Boolean, state: CookieChargeAction) {
        mutableState.value?.content?.also {
            NetworkStateHelper.postValue(
                mutableState, it.copy(
                    isRetryFailedPurchase = isRetryFailedPurchase,
                    state = state
                )
            )
        }
    }

    /**
     * Stores the given map in the state's productIdMap field; the private productIdMap flow used
     * by requestPurchaseByGoogleProductId is not changed.
     */
    fun updateProductDetails(
        productIdsWithProductDetails: Map<String?, String?>,
        state: CookieChargeAction
    ) {
        mutableState.value?.content?.also {
            NetworkStateHelper.postValue(
                mutableState, it.copy(
                    productIdMap = productIdsWithProductDetails,
                    state = state
                )
            )
        }
    }

    /**
     * Each call adds one to retryCount, so 0 becomes 1, then 2; only updateProductIdAndState sets
     * it back to 0.
     */
    fun updateStateWithRetryCount(state: CookieChargeAction) {
        mutableState.value?.content?.also {
            NetworkStateHelper.postValue(
                mutableState, it.copy(
                    retryCount = it.retryCount + 1,
                    state = state
                )
            )
        }
    }

    /**
     * Changes only the action and keeps every other field; the coroutines in this class report
     * their outcomes through it.
     */
    fun postState(state: CookieChargeAction) {
        mutableState.value?.content?.also {
            NetworkStateHelper.setValue(
                mutableState, it.copy(
                    state = state
                )
            )
        }
    }

    fun requestPurchaseByGoogleProductId(
        googleProductId: String,
        externalTransactionToken: String?
    ) {
        // The flow's current value is read without waiting, so before shop data loads the map is
        // empty and the request is silently dropped. A Google id whose Naver Pay value is null is
        // dropped the same way.
        val productId = this.productIdMap.value[googleProductId]
        if (productId == null) {
            return
        }
        requestPurchase(productId, externalTransactionToken)
    }

    /**
     * Runs the base class's terms validation. A payload posts Confirmed, and the return keeps the
     * exception branch from also running.
     */
    fun confirmPendingPurchases() {
        viewModelScope.launch {
            val result = getValidateUserTermsUseCase().execute(Unit)

            ApiResultUtils.getData(result)?.also {
                postState(CookieChargeAction.Confirmed)
                return@launch
            }

            ApiResultUtils.getException(result)?.also {
                handleError(it)
            }
        }
    }
}
