/*
 * Gson-mapped error with a code, a message and a replaceable optional dialog, open for subclasses.
 */
package co.vellezo.offerwall.data

import com.google.gson.annotations.SerializedName

open class VellezoError(
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("dialog")
    var dialog: CustomDialog? = null
)
