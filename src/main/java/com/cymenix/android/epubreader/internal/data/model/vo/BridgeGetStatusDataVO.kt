/*
 * Carries one nullable last-page flag, serializable with kotlinx.serialization.
 */
package com.cymenix.android.epubreader.internal.data.model.vo

import kotlinx.serialization.Serializable

@Serializable
internal data class BridgeGetStatusDataVO(
    val isLastPage: Boolean?,
)
