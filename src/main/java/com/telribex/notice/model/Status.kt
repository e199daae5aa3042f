/*
 * Notice status values; Gson maps each annotated JSON string to its constant, and UNDEFINED_STATUS
 * is NotificationData's default.
 */
package com.telribex.notice.model

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("OPENED")
    OPENED,
    @SerializedName("SUSPENDED")
    SUSPENDED,
    @SerializedName("DELETED")
    DELETED,
    UNDEFINED_STATUS
}
