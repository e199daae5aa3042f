/*
 * Models the story tab's sections as a sealed hierarchy, so a when over StoryTabSection must cover
 * every subclass. The five data classes share the same four fields and differ only in
 * componentList's element type, and Moshi generates a JSON adapter for each.
 */
package com.naver.series.home.novel.storytab.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
sealed class StoryTabSection {

    /**
     * componentCount is stored as parsed and is not checked against componentList.size.
     * sectionTitle may be null.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class StoryTabImageSection(
        val sectionType: StoryTabDataType,
        val sectionTitle: String?,
        val componentList: List<StoryTabImage>,
        val componentCount: Int
    ): StoryTabSection()

    @Keep
    @JsonClass(generateAdapter = true)
    data class StoryTabVideoSection(
        val sectionType: StoryTabDataType,
        val sectionTitle: String?,
        val componentList: List<StoryTabVideo>,
        val componentCount: Int
    ): StoryTabSection()

    @Keep
    @JsonClass(generateAdapter = true)
    data class StoryTabMainContentsSection(
        val sectionType: StoryTabDataType,
        val sectionTitle: String?,
        val componentList: List<StoryTabMainContents>,
        val componentCount: Int
    ): StoryTabSection()

    @Keep
    @JsonClass(generateAdapter = true)
    data class StoryTabSubContentsSection(
        val sectionType: StoryTabDataType,
        val sectionTitle: String?,
        val componentList: List<StoryTabSubContents>,
        val componentCount: Int
    ): StoryTabSection()

    @Keep
    @JsonClass(generateAdapter = true)
    data class StoryTabBannerSection(
        val sectionType: StoryTabDataType,
        val sectionTitle: String?,
        val componentList: List<StoryTabBanner>,
        val componentCount: Int
    ): StoryTabSection()

    /**
     * Undefined holds no data and, unlike the data classes, has no generated JSON adapter.
     */
    object Undefined : StoryTabSection()
}
