/*
 * Joins the map entries into "k1=v1&k2=v2" in the map's key order, percent-encoding the values but
 * not the keys.
 */
package com.navercorp.nid.core.ext

import android.net.Uri
import androidx.annotation.Keep
import java.io.UnsupportedEncodingException

@Keep
internal fun Map<String, String>.toQuery(): String {
    val sb = StringBuilder()
    for (key in keys) {
        val value = this[key]
        // The separator goes before every entry except the first.
        if (sb.isNotEmpty()) {
            sb.append("&")
        }
        sb.append("$key=")
        try {
            sb.append(Uri.encode(value))
        } catch (e: UnsupportedEncodingException) {
            sb.append(value)
        }
    }
    return sb.toString()
}
