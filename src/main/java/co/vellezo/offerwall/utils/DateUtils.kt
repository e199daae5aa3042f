/*
 * Parses timestamps in the pattern yyyy-MM-dd'T'HH:mm:ss with a numeric zone offset. It builds a
 * new formatter per call and falls back to the epoch when parse returns null.
 */
package co.vellezo.offerwall.utils

import java.text.SimpleDateFormat
import java.util.Date

internal object DateUtils {

    private fun createFormatter(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    }

    fun parseDate(dateString: String): Date {
        return createFormatter().parse(dateString) ?: Date(0)
    }
}
