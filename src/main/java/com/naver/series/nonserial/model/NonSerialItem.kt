/*
 * Defines the sealed set of list shapes a non-serial response can hold. Each list variant is a
 * titled, typed list of NonSerialContents.
 */
package com.naver.series.nonserial.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

sealed class NonSerialItem {
    /**
     * Only this variant has paging fields. Each one defaults to null when it is absent from the
     * JSON.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class NonSerialContentsList(
        val dataType: NonSerialContentsDataType,
        val data: List<NonSerialContents>,
        val title: String,
        val offset: Int? = null,
        val limit: Int? = null,
        val hasMore: Boolean? = null
    ) : NonSerialItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class NonSerialKoJpContentsList(
        val dataType: NonSerialContentsDataType,
        val data: List<NonSerialContents>,
        val title: String
    ) : NonSerialItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class NonSerialBundleContentsList(
        val dataType: NonSerialContentsDataType,
        val data: List<NonSerialContents>,
        val title: String
    ) : NonSerialItem()

    /**
     * Carries no data, so it has no generated adapter and maps to one shared feature.
     */
    object Undefined : NonSerialItem()
}
