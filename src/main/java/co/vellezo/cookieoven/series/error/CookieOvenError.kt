/*
 * Carries an error code and message that Gson fills from JSON; they default to 0 and an empty
 * string.
 */
package co.vellezo.cookieoven.series.error

import com.google.gson.annotations.SerializedName

open class CookieOvenError(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = "",
)
