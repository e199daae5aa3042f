/*
 * Groups the shortcut item sets separately for novel and comic content.
 */
package com.naver.series.domain.model.search

data class ShortCutData(
    val novel: ShortCutItems,
    val comic: ShortCutItems,
)
