/*
 * Origin codes 0 to 2, carried as ints and as Gson string names.
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.annotations.SerializedName

enum class Source(val value: Int) {
    @SerializedName("0") UNKNOWN(0),
    @SerializedName("1") DIRECT(1),
    @SerializedName("2") NETWORK(2);

    fun isValid(): Boolean {
        // UNKNOWN, which is also the fromValue fallback, is the one value reported invalid.
        return values().contains(this) && this != UNKNOWN
    }

    companion object {
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
