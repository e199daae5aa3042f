/*
 * Applies the service state from a successful update, then launches payment with the source's pay
 * link and the update's pay token.
 */
package com.naver.series.cookie.charge

internal suspend fun CookieChargeBaseActivity.serviceStateSyncJob(
    it: ServiceStateUpdate,
    payLinkSource: PayLinkSource
) {
    // Precondition: only a Success update may be passed here, because any other type makes this
    // cast throw ClassCastException.
    val result = it as ServiceStateUpdate.Success
    val serviceStateInfo = result.payload()
    this.handleServiceState(serviceStateInfo.serviceStateType)
    launchNaverPay(payLinkSource.payLink(), result.payToken())
}
