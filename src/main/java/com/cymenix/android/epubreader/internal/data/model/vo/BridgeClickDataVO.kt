/*
 * Serializable payload naming the screen area of a click.
 */
package com.cymenix.android.epubreader.internal.data.model.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BridgeClickDataVO(
    val area: Area,
) {
    /**
     * Each constant is read and written as the lowercase string in its SerialName, not as its
     * constant name.
     */
    @Serializable
    enum class Area {
        @SerialName("left")
        LEFT,

        @SerialName("center")
        CENTER,

        @SerialName("right")
        RIGHT,
    }
}
