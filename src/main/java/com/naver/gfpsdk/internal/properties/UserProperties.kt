/*
 * Holds user-targeting values and derives two request strings from them: a cookie header value and
 * an ASCII-only user agent. The constructor is private, so instances come only from the
 * companion's create functions or from a builder seeded by buildUpon. The user agent is resolved
 * on first read and stored back into _userAgent. Because _userAgent is a constructor property, the
 * stored value is also carried through parceling.
 */
package com.naver.gfpsdk.internal.properties

import android.content.Context
import android.os.Parcelable
import android.webkit.WebSettings
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.GenderType
import com.naver.gfpsdk.UserPropertiesBuilder
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.internal.InternalGfpSdk
import java.text.Normalizer
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class UserProperties private constructor(
    internal var _userAgent: String? = null,
    val id: String? = null,
    val gender: GenderType? = null,
    val yob: Int? = null,
    val country: String? = null,
    val language: String? = null,
    val cookies: Map<String, String> = emptyMap(),
    val deviceIp: String? = null,
) : Parcelable {

    /**
     * Drops entries whose key or value is blank and joins the rest as key=value with ';', followed
     * by a fixed domain suffix. For cookies {a=1, b=" ", c=3} this yields "a=1;c=3" plus the
     * suffix, and an empty or all-blank map yields null.
     */
    internal val cookieString: String?
        get() {
            val validCookies = cookies
                .filterKeys { it.isNotBlank() }
                .filterValues { it.isNotBlank() }
                .map { entry -> "${entry.key}=${entry.value}" }

            return if (validCookies.isEmpty()) {
                null
            } else {
                validCookies.joinToString(";", postfix = "; domain=*.portal.example")
            }
        }

    /**
     * Falls through from the stored value, to the WebView default for the application context, to
     * the system http.agent property, to an empty string.
     */
    val userAgent: String
        get() {
            // The resolved user agent is cached for subsequent calls.
            val userAgent = _userAgent ?: InternalGfpSdk.safeGetApplicationContext()?.let { getUserAgent(it) }
                ?: DEFAULT_USER_AGENT
            _userAgent = userAgent
            return userAgent
        }

    fun buildUpon() = UserPropertiesBuilder(this)

    companion object {

        private val LOG_TAG = UserProperties::class.java.simpleName
        private val DEFAULT_USER_AGENT: String = runCatching {
            System.getProperty("http.agent", "")
        }.getOrDefault("")

        @JvmStatic
        internal fun create() = UserProperties()

        @JvmStatic
        internal fun create(
            userAgent: String?,
            id: String? = null,
            gender: GenderType? = null,
            yob: Int? = null,
            country: String? = null,
            language: String? = null,
            cookies: Map<String, String> = emptyMap(),
            deviceIp: String? = null,
        ): UserProperties = UserProperties(userAgent, id, gender, yob, country, language, cookies, deviceIp)

        @VisibleForTesting
        internal fun getUserAgent(context: Context): String {
            val userAgent = runCatching {
                WebSettings.getDefaultUserAgent(context)
            }.getOrElse {
                GfpLogger.w(LOG_TAG, "Failed to load user agent.")
                DEFAULT_USER_AGENT
            }
            return normalizeToAsciiFromText(userAgent)
        }

        @VisibleForTesting
        internal fun normalizeToAsciiFromText(text: String?) = try {
            text
                ?.let { Normalizer.normalize(it, Normalizer.Form.NFD) }
                ?.replace("[^\\x00-\\x7F]".toRegex(), "")
                .orEmpty()
        } catch (_: Exception) {
            text.orEmpty()
        }
    }
}
