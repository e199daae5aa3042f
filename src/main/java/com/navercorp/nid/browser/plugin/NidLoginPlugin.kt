/*
 * Classifies URLs seen by an in-app browser during login and acts on some of them. Most methods
 * are plain checks that compare a URL with the companion constants by regex, prefix or
 * case-insensitive equality, and they return false for null. getUrlType maps a URL to a type code,
 * and handleLoginUrl uses that code to start a login screen, finish the current activity or log
 * out. handleMailOrTelUrl opens a mail composer or the dialer. Only these two handlers use the
 * context, and handleLoginUrl reads the calling activity only when the context is an Activity.
 */
package com.navercorp.nid.browser.plugin

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.LogoutEventCallback
import java.util.Locale
import java.util.regex.Pattern

internal class NidLoginPlugin(
    val context: Context,
) {

    /**
     * Pattern.matches must match the whole string: http or https, an optional host prefix ending
     * in a dot, one of two fixed paths, then an optional query that starts with "?". A trailing
     * slash, an extra path segment or a fragment with no "?" makes the result false.
     */
    fun isLoginOrOAuthUrl(url: String?): Boolean {
        return (
            url != null &&
                Pattern.matches("https?://([^/]*\\.)?nid.naver.com/nidlogin.login(\\?.*)?", url)
            ) ||
            (
                url != null &&
                    Pattern.matches("https?://([^/]*\\.)?nid.naver.com/naver.oauth(\\?.*)?", url)
                )
    }

    /**
     * Returns true when the URL equals either finish URL ignoring case, or starts with any of the
     * listed home or login prefixes; the expression is a negated chain of negations. For example,
     * any URL that begins with URL_LOGIN_DEFAULT_PREFIX counts as a finish URL. The URL is
     * lowercased with Locale.ROOT, so no locale-specific case rule applies.
     */
    fun isFinishUrl(url: String?): Boolean {
        if (url == null) return false
        return !(
            !url.equals(URL_WEB_FINISH_HTTP, ignoreCase = true) && !url.equals(URL_WEB_FINISH_HTTPS, ignoreCase = true) && !url.lowercase(
                Locale.ROOT
            ).startsWith(DEFAULT_HTTP, ignoreCase = true) && !url.lowercase(
                Locale.ROOT
            ).startsWith(DEFAULT_HTTPS, ignoreCase = true) && !url.lowercase(
                Locale.ROOT
            ).startsWith(
                DEFAULT_WWW_HTTP, ignoreCase = true
            ) && !url.lowercase(Locale.ROOT)
            .startsWith(DEFAULT_WWW_HTTPS, ignoreCase = true) && !url.lowercase(
                Locale.ROOT
            ).startsWith(
                URL_LOGIN_DEFAULT_PREFIX,
                ignoreCase = true
            ) &&
                !url.lowercase(Locale.ROOT)
                    .startsWith("$URL_LOGIN_DEFAULT_PREFIX$URL_HTTP_M_NAVER", ignoreCase = true) &&
                !url.lowercase(Locale.ROOT).startsWith(
                    "$URL_LOGIN_DEFAULT_PREFIX$URL_HTTP_M_NAVER_ENCODING",
                    ignoreCase = true
                ) &&
                !url.lowercase(Locale.ROOT).startsWith(
                    "$URL_LOGIN_WITH_LOCALE_PREFIX$URL_HTTPS_M_NAVER_ENCODING",
                    ignoreCase = true
                ) &&
                !url.lowercase(Locale.ROOT)
                    .startsWith(URL_LOGIN_WITH_LOCALE, ignoreCase = true)
            )
    }

    /**
     * Checks run in this order and are case-sensitive. A URL containing URL_LOGIN is type 2 when
     * it starts with URL_LOGIN_SCHEME_NUMBER and type 1 otherwise. Next, nidlogin.remote gives 2,
     * nidlogin.logout gives 3, and anything else, including null, gives 0. The prefix test is
     * exact, so the number-mode URL written with "locale=en_us" in lowercase is type 1.
     */
    fun getUrlType(url: String?): Int {
        if (url == null) return 0
        if (url.contains(URL_LOGIN)) {
            return if (url.startsWith(URL_LOGIN_SCHEME_NUMBER)) {
                URL_TYPE_MATCH_LOGIN_SCHEME
            } else {
                URL_TYPE_LOGIN
            }
        } else if (url.contains(URL_LOGINREMOTE)) {
            return URL_TYPE_MATCH_LOGIN_SCHEME
        } else if (url.contains(URL_LOGOUT)) {
            return URL_TYPE_LOGOUT
        }
        return 0
    }

    /**
     * Case-sensitive prefix test, so extra query parameters after the constant still match.
     */
    fun isJoinCompleteUrl(url: String?): Boolean {
        return url != null && url.startsWith(URL_JOIN_COMPLETE_START)
    }

    /**
     * Case-sensitive prefix test on either scheme, so anything after the confirm path, such as a
     * query, still matches.
     */
    fun isConfirmUrl(url: String?): Boolean {
        if (url == null) return false
        return url.startsWith(URL_CONFIRM_HTTP) || url.startsWith(URL_CONFIRM_HTTPS)
    }

    /**
     * This check and the three below compare the whole string ignoring case, so a query string or
     * a trailing slash makes the result false.
     */
    fun isJoinRequestUpdateUrl(url: String?): Boolean {
        if (url == null) return false
        return URL_JOIN_REQUEST_UPDATE_HTTP.equals(
            url,
            ignoreCase = true
        ) || URL_JOIN_REQUEST_UPDATE_HTTPS.equals(url, ignoreCase = true)
    }

    fun isJoinSuccessUrl(url: String?): Boolean {
        if (url == null) return false
        return URL_JOIN_SUCCESS_HTTP.equals(
            url,
            ignoreCase = true
        ) || URL_JOIN_SUCCESS_HTTPS.equals(url, ignoreCase = true)
    }

    fun isUserUpdateFailUrl(url: String?): Boolean {
        if (url == null) return false
        return URL_USER_UPDATE_FAIL_HTTP.equals(
            url,
            ignoreCase = true
        ) || URL_USER_UPDATE_FAIL_HTTPS.equals(url, ignoreCase = true)
    }

    fun isUserUpdateSuccessUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        return URL_USER_UPDATE_SUCCESS_HTTP.equals(
            url,
            ignoreCase = true
        ) || URL_USER_UPDATE_SUCCESS_HTTPS.equals(url, ignoreCase = true)
    }

    /**
     * Both tests are case-sensitive: the URL must start with a captcha host prefix and end in
     * "wav". A URL ending in "WAV", or one with a query after the extension, returns false.
     */
    fun isSoundCaptchaWavUrl(url: String?): Boolean {
        if (url == null) return false
        return (
            (
                url.startsWith(URL_NSC_HTTP) ||
                    url.startsWith(URL_NSC_HTTPS)
                ) &&
                url.endsWith("wav")
            )
    }

    /**
     * Returns true for a mailto or tel URL. If no app handles the intent, nothing is started
     * and the URL is still treated as handled.
     */
    fun handleMailOrTelUrl(url: String?): Boolean {
        if (url == null) return false
        // The prefix tests are case-sensitive, so "MAILTO:" or "TEL:" falls through to false.
        return if (url.startsWith(SCHEME_MAILTO)) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no app handles the intent
            }
            true
        } else if (url.startsWith(SCHEME_TEL)) {
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call and
            // needs no call permission.
            val sendIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            try {
                context.startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                // no app handles the intent
            }
            true
        } else {
            false
        }
    }

    /**
     * Returns true when the URL was handled as a login, number-login or logout URL. It returns
     * false in web-login mode or for any other URL, leaving that URL to the caller. Web-login mode
     * is checked before the URL is looked at, so in that mode even logout URLs are not handled.
     */
    fun handleLoginUrl(
        isForWebLogin: Boolean,
        url: String?,
        logoutEventCallback: LogoutEventCallback?,
    ): Boolean {
        var className = ""
        if (isForWebLogin) return false
        val urlType = getUrlType(url)
        when (urlType) {
            URL_TYPE_LOGIN -> {
                // The caller's class name is read only when the context is an Activity started for
                // a result. Otherwise the cast or the null checks leave className empty, and any
                // exception here is swallowed.
                try {
                    val activity = context as Activity
                    val callingActivity = activity.callingActivity
                    if (callingActivity != null) {
                        val tmp = callingActivity.className
                        if (tmp != null) {
                            className = tmp
                        }
                    }
                } catch (e: Exception) {
                    // ignore
                }
                // If the caller is one of the five listed login screens, this activity is finished
                // and control returns to that caller; otherwise a new login activity is started
                // with the URL. An empty className matches none of the names, so the finish branch
                // is reached only after the same cast has already succeeded above.
                if (!(
                        className.endsWith("OAuthLoginAddSimpleIdActivity") ||
                            className.endsWith("NidLoginActivity") ||
                            className.endsWith("NidSimpleLoginActivity") ||
                            className.endsWith("NidSimpleIdAddActivity") ||
                            className.endsWith("NLoginGlobalSimpleIdManagingActivity")
                        )
                ) {
                    NidLoginManager.startLoginActivityFullSpec(
                        context,
                        0,
                        -1,
                        true,
                        true,
                        true,
                        false,
                        url,
                        url
                    )
                } else {
                    (context as Activity).finish()
                }
                return true
            }

            // Shows a toast first, then starts the login activity with the same arguments as type
            // 1 except the fourth, which is false.
            URL_TYPE_MATCH_LOGIN_SCHEME -> {
                NidAppContext.toast(R.string.nloginglobal_signin_not_support_otn)
                NidLoginManager.startLoginActivityFullSpec(
                    context,
                    0,
                    -1,
                    false,
                    true,
                    true,
                    false,
                    url,
                    url
                )
                return true
            }

            URL_TYPE_LOGOUT -> {
                // Logs out without blocking; logoutEventCallback may be null.
                NidLoginManager.nonBlockingLogout(context, true, logoutEventCallback)
                return true
            }
            else -> return false
        }
    }

    companion object {
        private const val URL_NSC_HTTP = "http://soundcaptcha.naver.com/"
        private const val URL_NSC_HTTPS = "https://soundcaptcha.naver.com/"

        /**
         * The _ENCODING constants are lowercase URL-encoded forms, so they can match the
         * lowercased URL in isFinishUrl.
         */
        private const val URL_HTTP_M_NAVER = "http://m.naver.com"
        private const val URL_HTTP_M_NAVER_ENCODING = "http%3a%2f%2fm.naver.com"

        private const val URL_WEB_FINISH_HTTP =
            "http://nid.naver.com/com.nhn.login_global/inweb/finish"
        private const val URL_WEB_FINISH_HTTPS =
            "https://nid.naver.com/com.nhn.login_global/inweb/finish"
        private const val DEFAULT_HTTP = "http://m.naver.com"
        private const val DEFAULT_HTTPS = "https://m.naver.com"
        private const val DEFAULT_WWW_HTTP = "http://www.naver.com"
        private const val DEFAULT_WWW_HTTPS = "https://www.naver.com"
        private const val URL_LOGIN_DEFAULT_PREFIX = "https://nid.naver.com/nidlogin.login?"
        private const val SCHEME_MAILTO = "mailto:"
        private const val SCHEME_TEL = "tel:"

        /**
         * Starts at "://", so a contains check accepts either scheme; URL_LOGINREMOTE and
         * URL_LOGIN below work the same way.
         */
        private const val URL_LOGOUT = "://nid.naver.com/nidlogin.logout"

        private const val URL_JOIN_COMPLETE_START = "https://nid.naver.com/user2/IDPJoin?m=viewComplete"
        private const val URL_USER_UPDATE_FAIL_HTTP =
            "http://nid.naver.com/com.nhn.login_global/inweb/user_update.fail"
        private const val URL_USER_UPDATE_FAIL_HTTPS =
            "https://nid.naver.com/com.nhn.login_global/inweb/user_update.fail"
        private const val URL_USER_UPDATE_SUCCESS_HTTP =
            "http://nid.naver.com/com.nhn.login_global/inweb/user_update.success"
        private const val URL_USER_UPDATE_SUCCESS_HTTPS =
            "https://nid.naver.com/com.nhn.login_global/inweb/user_update.success"
        private const val URL_CONFIRM_HTTP =
            "http://nid.naver.com/com.nhn.login_global/inweb/confirm"
        private const val URL_CONFIRM_HTTPS =
            "https://nid.naver.com/com.nhn.login_global/inweb/confirm"
        private const val URL_JOIN_REQUEST_UPDATE_HTTP =
            "http://nid.naver.com/com.nhn.login_global/inweb/join.requestupdate"
        private const val URL_JOIN_REQUEST_UPDATE_HTTPS =
            "https://nid.naver.com/com.nhn.login_global/inweb/join.requestupdate"
        private const val URL_JOIN_SUCCESS_HTTP =
            "http://nid.naver.com/com.nhn.login_global/inweb/join.success"
        private const val URL_JOIN_SUCCESS_HTTPS =
            "https://nid.naver.com/com.nhn.login_global/inweb/join.success"
        private const val URL_LOGIN_WITH_LOCALE =
            "https://nid.naver.com/nidlogin.login?svctype=262144&locale=en_us"
        private const val URL_PARAM_URL = "&url="
        /**
         * The locale login URL followed by "&url="; isFinishUrl checks it with an encoded target
         * appended.
         */
        private const val URL_LOGIN_WITH_LOCALE_PREFIX =
            "$URL_LOGIN_WITH_LOCALE$URL_PARAM_URL"
        private const val URL_HTTPS_M_NAVER_ENCODING = "https%3a%2f%2fm.naver.com"
        private const val URL_LOGIN_SCHEME_NUMBER =
            "https://nid.naver.com/nidlogin.login?mode=number&svctype=262144&locale=en_US"
        private const val URL_LOGINREMOTE = "://nid.naver.com/nidlogin.remote"
        private const val URL_LOGIN = "://nid.naver.com/nidlogin.login"
        /**
         * Type codes returned by getUrlType; 0, meaning no match, has no constant.
         */
        private const val URL_TYPE_LOGIN = 1
        private const val URL_TYPE_MATCH_LOGIN_SCHEME = 2
        private const val URL_TYPE_LOGOUT = 3
    }
}
