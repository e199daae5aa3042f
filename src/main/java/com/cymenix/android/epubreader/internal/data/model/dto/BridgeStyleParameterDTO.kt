package com.cymenix.android.epubreader.internal.data.model.dto

import kotlinx.serialization.Serializable

/**
 * 특정 CFI 에 스타일을 설정하기 위한 CFI 위치와 스타일 DTO.
 */
@Serializable
internal data class BridgeStyleParameterDTO(
    val style: StyleDTO?,
    val cfi: String?,
)
