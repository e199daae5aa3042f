/*
 * Notice timing values; Gson maps the annotated JSON names, and UNDEFINED_TIMING is
 * NotificationData's default.
 */
package com.telribex.notice.model

import com.google.gson.annotations.SerializedName

enum class Timing {
    @SerializedName("immediate")
    IMMEDIATE,
    @SerializedName("nextStartup")
    NEXT_STARTUP,
    @SerializedName("repeat")
    REPEAT,
    UNDEFINED_TIMING
}
