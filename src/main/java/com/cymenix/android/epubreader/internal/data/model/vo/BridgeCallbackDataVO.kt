/*
 * Serializable record that reports a callback's outcome by its id, with a success flag and an
 * optional error message and stack.
 */
package com.cymenix.android.epubreader.internal.data.model.vo

import kotlinx.serialization.Serializable

@Serializable
internal data class BridgeCallbackDataVO(
    val callbackId: String,
    val success: Boolean,
    val error: Error? = null,
) {
    @Serializable
    data class Error(
        val message: String,
        val stack: String,
    )
}
