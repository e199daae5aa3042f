/*
 * Serializable shortcut payload that splits results into a novel group and a comic group, both
 * ShortCutItemsVO.
 */
package com.naver.series.data.model.search

import kotlinx.serialization.Serializable

@Serializable
data class ShortCutDataVO(
    val novel: ShortCutItemsVO,
    val comic: ShortCutItemsVO
)
