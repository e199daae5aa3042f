/*
 * Lists each step a cookie charge screen can be in: loading the shop package, product validation,
 * cookie and NPay terms agreement, payment URL handling, serial submission, reloads, toasts,
 * dialogs and network failure. Objects carry no data, while data classes carry the value that step
 * needs.
 */
package com.naver.series.cookie.charge

import com.naver.series.cookie.model.CookieChargeValidationResult

sealed class CookieChargeBaseUiState {
    object CookieShopPackageRequired : CookieChargeBaseUiState()
    object CookieShopPackageLoaded : CookieChargeBaseUiState()
    object ProductValidationRequired : CookieChargeBaseUiState()
    data class HandleProductValidationResult(val result: CookieChargeValidationResult) : CookieChargeBaseUiState()

    object CookieTermsAgreeRequired : CookieChargeBaseUiState()
    data class NPayTermsAgreeRequired(val agreeUrl: String) : CookieChargeBaseUiState()
    data class HandleNaverPayUrl(val naverPayUrl: String) : CookieChargeBaseUiState()

    data class SubmitSerial(val serial: String) : CookieChargeBaseUiState()
    data class HandleSerialResult(val message: String) : CookieChargeBaseUiState()
    object ReloadRequired : CookieChargeBaseUiState()
    object ShowSuccessToast : CookieChargeBaseUiState()
    /**
     * Carries both cookieCount and chargedCount for the confirm dialog.
     */
    data class ShowCookieChargeConfirmDialog(val cookieCount: Int, val chargedCount: Int) : CookieChargeBaseUiState()
    data class ShowConfirmDialog(val message: String) : CookieChargeBaseUiState()
    object NetworkError : CookieChargeBaseUiState()
}
