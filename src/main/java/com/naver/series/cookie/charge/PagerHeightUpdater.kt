/*
 * Sets the charge pager's layout height to the value given on each call.
 */
package com.naver.series.cookie.charge

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

class PagerHeightUpdater(
    private val activity: CookieChargeBaseActivity
) : (Int) -> Unit {

    override fun invoke(pagerHeight: Int) {
        val newHeight = pagerHeight
        val pager = activity.binding.contentLayout.pager
        // Posting defers the change to the view's UI-thread queue, so it runs later rather than
        // inside the caller, and the newest call's height applies last.
        pager.post {
            pager.updateLayoutParams<ViewGroup.LayoutParams> {
                height = newHeight
            }
        }
    }
}
