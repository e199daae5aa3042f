/*
 * Keeps one lazy-list item content lambda that renders showEmptyContent, created once inside an
 * object so every caller passes the same instance.
 */
package com.naver.series.feature.contents.home.single.volume.fastscroll

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.naver.series.feature.contents.home.single.volume.showEmptyContent

object FastScrollerContainerSingletons {
    val emptyItemContent: @Composable LazyItemScope.() -> Unit = { showEmptyContent() }
}
