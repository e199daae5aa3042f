// The device's WebView cookie store, as its CookieManager keeps cookies: attribute names in any case, a Domain
// attribute files the cookie under that domain, and a cookie set with an expiry in the past (Expires, Max-Age=0)
// removes the one of its name there. Robolectric's store (RoboCookieManager) reads only "Expires", ignores Domain
// and never removes a cookie: the login SDK's logout left empty NID_AUT / NID_SES cookies that hid the next
// session's, so a second sign-in in the same process did not count as logged in. Installed as a Robolectric
// shadow of CookieManager by the tests that sign in again after a logout.
package example.start

import android.webkit.CookieManager
import android.webkit.RoboCookieManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.net.URI
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@Implements(CookieManager::class)
class DeviceCookieManager {
    companion object {
        private var instance: CookieManager? = null

        @JvmStatic
        @Implementation
        fun getInstance(): CookieManager = instance ?: Store().also { instance = it }

        @JvmStatic
        @Resetter
        fun reset() {
            instance = null
        }
    }

    private class Store : RoboCookieManager() {
        override fun setCookie(url: String, value: String) {
            val parts = value.split(";").map { it.trim() }
            val attributes = parts.drop(1).associate { it.substringBefore("=").lowercase() to it.substringAfter("=", "") }
            val target = attributes["domain"]?.let { "https://" + it.trimStart('.') } ?: url
            val expired = attributes["max-age"]?.toLongOrNull()?.let { it <= 0 }
                ?: attributes["expires"]?.let { runCatching { ZonedDateTime.parse(it, DateTimeFormatter.RFC_1123_DATE_TIME).isBefore(ZonedDateTime.now()) }.getOrNull() }
                ?: false
            if (!expired) return super.setCookie(target, value)
            val name = parts.first().substringBefore("=")
            val host = URI(target).host
            @Suppress("UNCHECKED_CAST")
            val store = RoboCookieManager::class.java.getDeclaredField("store").apply { isAccessible = true }.get(this) as MutableList<Any>
            fun Any.field(field: String) = javaClass.getDeclaredField(field).apply { isAccessible = true }.get(this)
            store.removeAll { cookie -> cookie.field("mName") == name && cookie.field("mHostname") == host }
        }
    }
}
