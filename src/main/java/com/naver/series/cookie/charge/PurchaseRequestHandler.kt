/*
 * Handles a special purchase tap by logging the paySpecial event first and then starting the
 * purchase for that product and its list position.
 */
package com.naver.series.cookie.charge

import com.naver.series.cookie.model.ProductIdByProvider

class PurchaseRequestHandler(
    private val activity: CookieChargeBaseActivity
) : (ProductIdByProvider, Int) -> Unit {

    override fun invoke(productIdByProvider: ProductIdByProvider, position: Int) {
        activity.cookieChargeViewModel.logEvent("paySpecial")
        activity.startPurchase(productIdByProvider, position)
    }
}
