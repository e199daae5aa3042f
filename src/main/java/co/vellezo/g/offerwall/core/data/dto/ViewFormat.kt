/*
 * Layout formats keyed by int, with Gson reading the names "0" to "2".
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.annotations.SerializedName

enum class ViewFormat(val value: Int) {
    @SerializedName("0") UNKNOWN(0),
    @SerializedName("1") FEED(1),
    @SerializedName("2") LIST(2);

    companion object {
        /**
         * Unmatched values map to UNKNOWN, which isValid still accepts, unlike in Source.
         */
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }

    fun isValid(): Boolean {
        return values().contains(this)
    }
}
