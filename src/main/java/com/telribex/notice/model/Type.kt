/*
 * Notice types that Gson reads from JSON names, each ranked by order; SYSTEM and LINK share 4, and
 * UNDEFINED_TYPE has no JSON name.
 */
package com.telribex.notice.model

import com.google.gson.annotations.SerializedName

enum class Type(val order: Int) {
    @SerializedName("forceupdate") FORCE_UPDATE(1),
    @SerializedName("maintenance") MAINTENANCE(2),
    @SerializedName("update") UPDATE(3),
    @SerializedName("system") SYSTEM(4),
    @SerializedName("link") LINK(4),
    @SerializedName("page") PAGE(5),
    UNDEFINED_TYPE(6)
}
