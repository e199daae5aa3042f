/*
 * A single targeting rule made of value, type and condition strings, all empty by default.
 */
package com.telribex.notice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Target(
    @SerializedName("value") var value: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("condition") var condition: String = ""
): Serializable {
}
