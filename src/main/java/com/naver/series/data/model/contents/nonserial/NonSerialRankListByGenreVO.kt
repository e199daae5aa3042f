/*
 * Serializable bundle of rank lists under all, fan and rom, where only all cannot be null.
 */
package com.naver.series.data.model.contents.nonserial

import kotlinx.serialization.Serializable

@Serializable
data class NonSerialRankListByGenreVO(
    val all: NonSerialRankListVO,
    val fan: NonSerialRankListVO?,
    val rom: NonSerialRankListVO?,
    val defaultView: String,
    val serviceType: String
)
