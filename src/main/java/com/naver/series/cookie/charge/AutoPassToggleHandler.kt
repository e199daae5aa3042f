/*
 * Forwards each auto-pass toggle value directly to the activity's view model setter.
 */
package com.naver.series.cookie.charge

class AutoPassToggleHandler(
    private val activity: CookieChargeBaseActivity
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        activity.cookieChargeViewModel.setAutoPassEnabled(enabled)
    }
}
