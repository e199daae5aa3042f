/*
 * Holds the highest read volume order number; its null default lets the JSON omit the key.
 */
package com.naver.series.data.model.network.contents

import kotlinx.serialization.Serializable

@Serializable
data class GetContentsVolumesPromotionResponse(val maxReadVolumeOrderNo: Int? = null)
