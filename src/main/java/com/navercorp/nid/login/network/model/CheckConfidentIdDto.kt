package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Answer of the confident-id check: the ids of the list that the server holds as confident. */
@Keep
data class CheckConfidentIdDto(
    @SerializedName("ret_msg") val retMsg: String?,
    @SerializedName("ret_data") val retData: List<String>?,
)
