/*
 * Display statuses carried as ints, with Gson reading the string names "-1" to "2".
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.annotations.SerializedName

enum class ShowStatus(val value: Int) {
    @SerializedName("-1") TESTER(-1),
    @SerializedName("0") ALL(0),
    @SerializedName("1") ONLY_COMPLETED(1),
    @SerializedName("2") ONLY_PARTICIPATED(2);

    companion object {
        /**
         * Any unmatched value, such as 5, falls back to ALL.
         */
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: ALL
    }

    fun isValid(): Boolean {
        return values().contains(this)
    }
}
