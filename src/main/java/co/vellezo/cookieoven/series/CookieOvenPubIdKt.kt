/*
 * Decodes Base64 text, read without line wrapping, into a UTF-8 string; malformed input makes
 * Base64.decode throw.
 */
package co.vellezo.cookieoven.series

import android.util.Base64

fun String.decodeBase64(): String {
    return String(Base64.decode(this, Base64.NO_WRAP))
}
