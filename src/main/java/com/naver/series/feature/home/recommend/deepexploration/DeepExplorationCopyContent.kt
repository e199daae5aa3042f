/*
 * Holds a copy title and an optional body as one immutable value.
 */
package com.naver.series.feature.home.recommend.deepexploration

import androidx.compose.runtime.Immutable

@Immutable
internal data class DeepExplorationCopyContent(
    val title: String,
    val body: String?,
)
