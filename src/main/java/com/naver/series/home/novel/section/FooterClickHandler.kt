/*
 * Handles taps on footer and help links and picks the destination from the tapped view's id. A
 * subclass can supply a statistics code through getNdsCode and send it through sendNdsCode before
 * navigation happens; both do nothing by default. The cookie-terms view opens the cookie policy
 * screen. Every other known id resolves to a URL that opens in the in-app browser, and each one
 * also logs its own screen event.
 */
package com.naver.series.home.novel.section

import android.content.Intent
import android.view.View

import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.preferences.SeriesPreferences
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.web.InAppBrowserActivity

open class FooterClickHandler {

    fun onClickHelpLink(view: View) {
        val ndsCode = getNdsCode(view)
        if (ndsCode != null) {
            sendNdsCode(ndsCode)
        }
        // The cookie view is checked before resolveUrl, which has no branch for it.
        if (view.id == R.id.help_terms_cookie) {
            NdsApp.eventOnCurrentScreen("footerCookie")
            val intent = Intent(view.context, CookiePolicyAgreeActivity::class.java)
            intent.putExtra("AGREEMENT_TYPE", 1)
            view.context.startActivity(intent)
        } else {
            val url = resolveUrl(view)
            // Unknown ids resolve to null, so the tap opens no screen and logs no footer event.
            if (url != null) {
                val intent = Intent(view.context, InAppBrowserActivity::class.java)
                intent.putExtra("url", url)
                view.context.startActivity(intent)
            }
        }
    }

    private fun resolveUrl(view: View): String? {
        // Each branch logs its event as a side effect, so calling this also records the tap. The
        // first three URLs come from preferences and the rest from string resources.
        return when (view.id) {
            R.id.footer_business_info -> {
                NdsApp.eventOnCurrentScreen("footerViewinfo")
                SeriesPreferences.businessInfoUrl
            }
            R.id.footer_privacy_info -> {
                NdsApp.eventOnCurrentScreen("footerPrivacy")
                SeriesPreferences.privacyPolicyUrl
            }
            R.id.footer_youth_policy_info -> {
                NdsApp.eventOnCurrentScreen("footerYouth")
                SeriesPreferences.youthPolicyUrl
            }
            R.id.footer_talk_talk -> {
                NdsApp.eventOnCurrentScreen("footerTalktalk")
                view.context.getString(R.string.url_talk_talk)
            }
            R.id.help_cs -> {
                NdsApp.eventOnCurrentScreen("footerHelp")
                view.context.getString(R.string.url_help_cs)
            }
            R.id.help_pay -> {
                NdsApp.eventOnCurrentScreen("footerReport")
                view.context.getString(R.string.url_help_pay)
            }
            R.id.help_pay_report -> {
                NdsApp.eventOnCurrentScreen("footerSteal")
                view.context.getString(R.string.url_help_pay_report)
            }
            R.id.help_terms_nwebtoon -> {
                NdsApp.eventOnCurrentScreen("footerAgree")
                view.context.getString(R.string.url_help_terms_nwebtoon)
            }
            else -> null
        }
    }

    /**
     * Returning null by default means sendNdsCode is skipped.
     */
    open fun getNdsCode(view: View): String? = null

    open fun sendNdsCode(ndsCode: String) {}
}
