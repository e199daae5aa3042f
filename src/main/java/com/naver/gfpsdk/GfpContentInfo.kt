/*
 * Parcelable value of three content-targeting strings that can be turned into a map or one encoded
 * string. Keys are the short constants below, in source type, subtype, id order.
 */
package com.naver.gfpsdk

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 광고요청에서 특정 컨텐츠에 대한 정보를 타겟팅하기 위한 값을 포함한 객체입니다.
 */
@Parcelize
@PublicApi
data class GfpContentInfo(
    private val sourceType: String,
    private val sourceSubType: String,
    private val sourceId: String,
) : Parcelable {

    @InternalGfpAdsApi
    @JvmSynthetic
    fun toMap(): Map<String, String> = mapOf(
        PARAM_SOURCE_TYPE to sourceType,
        PARAM_SOURCE_SUBTYPE to sourceSubType,
        PARAM_SOURCE_ID to sourceId,
    )

    @InternalGfpAdsApi
    @JvmSynthetic
    fun toEncodedString() = toMap().entries.joinToString(SEPARATOR) {
        "${it.key}:${Uri.encode(it.value)}"
    }

    companion object {
        private const val PARAM_SOURCE_TYPE = "st"
        private const val PARAM_SOURCE_SUBTYPE = "sst"
        private const val PARAM_SOURCE_ID = "si"
        private const val SEPARATOR = ","
    }
}
