/*
 * A login notice record mapped by Gson, and @Keep stops shrinking from renaming the fields that
 * reflection looks up. Gson can still leave non-null fields null when keys are missing.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginInfo(
        @SerializedName("issue_datetype")
        val issueDatetype: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("text")
        val text: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("inapp_view")
        val inappView: String?,
        @SerializedName("redirect_url")
        val redirectUrl: String?,
        @SerializedName("timestamp")
        val timestamp: Long
)
