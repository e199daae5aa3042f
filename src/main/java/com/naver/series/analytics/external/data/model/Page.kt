/*
 * Describes the current screen, either a plain page or a page with a tab whose name is added to
 * log properties.
 */
package com.naver.series.analytics.external.data.model

sealed interface Page {
    val pageName: String

    data class SinglePage(
        override val pageName: String
    ) : Page

    data class HierarchicalPage(
        override val pageName: String,
        val tabName: String
    ) : Page
}
