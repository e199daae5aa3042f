/*
 * Pairs one FreeSerialContents entry with an accompanying dataType string.
 */
package com.naver.series.home.freeserial.model

data class FreeSerialItem(
    val data: FreeSerialContents,
    val dataType: String
)
