/*
 * Models story tab sections as a closed hierarchy: five data variants, each pairing an optional
 * title with a list of one component type, plus an Undefined singleton, so a when over them can be
 * exhaustive.
 */
package com.naver.series.domain.model.contents.storytab

sealed class StoryTabSection {
    /**
     * List elements may be null, and componentCount is stored apart from the list rather than
     * derived from its size.
     */
    data class StoryTabMainContentsSection(
        val sectionTitle: String?,
        val componentList: List<StoryTabMainContents?>,
        val componentCount: Int
    ) : StoryTabSection()

    data class StoryTabSubContentsSection(
        val sectionTitle: String?,
        val componentList: List<StoryTabSubContents?>,
        val componentCount: Int
    ) : StoryTabSection()

    data class StoryTabImageSection(
        val sectionTitle: String?,
        val componentList: List<StoryTabImage?>,
        val componentCount: Int
    ) : StoryTabSection()

    data class StoryTabVideoSection(
        val sectionTitle: String?,
        val componentList: List<StoryTabVideo?>,
        val componentCount: Int
    ) : StoryTabSection()

    data class StoryTabBannerSection(
        val sectionTitle: String?,
        val componentList: List<StoryTabBanner?>,
        val componentCount: Int
    ) : StoryTabSection()

    object Undefined : StoryTabSection()
}
