/*
 * Holds one URL string, and kotlinx.serialization can encode or decode it.
 */
package com.cymenix.android.epubreader.internal.data.model.vo

import kotlinx.serialization.Serializable

@Serializable
internal data class BridgeExternalLinkDataVO(val url: String)
