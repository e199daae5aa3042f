/*
 * Renders a section title inside a lazy-list item by passing the given text to
 * showContentsInfoBundleNotice.
 */
package com.naver.series.feature.contents.home.bundle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * 섹션 타이틀 렌더러
 * @see showContentsInfoBundleNotice
 */
class SectionTitleRenderer(
    private val text: String
) {
    @Composable
    fun LazyItemScope.renderSectionTitle() {
        showContentsInfoBundleNotice(text)
    }
}
