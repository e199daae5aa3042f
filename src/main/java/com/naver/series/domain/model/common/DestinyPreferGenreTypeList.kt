/*
 * Holds separate immutable preferred-genre lists for novels and for comics.
 */
package com.naver.series.domain.model.common

import kotlinx.collections.immutable.ImmutableList

data class DestinyPreferGenreTypeList(
    val novel: ImmutableList<PreferGenreType>,
    val comic: ImmutableList<PreferGenreType>
)
