/*
 * A zero-argument function object; each call runs refresh and then reload on the activity's
 * cookieChargeViewModel.
 */
package com.naver.series.cookie.charge

internal class RefreshPresenterAction(
    private val activity: CookieChargeBaseActivity
) : () -> Unit {
    override fun invoke() {
        activity.cookieChargeViewModel.refresh()
        activity.cookieChargeViewModel.reload()
    }
}
