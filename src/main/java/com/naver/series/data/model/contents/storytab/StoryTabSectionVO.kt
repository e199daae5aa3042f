/*
 * Models story tab sections as a sealed set of subtypes, so a `when` over a section can be
 * exhaustive; each subtype pairs an optional title and a count with one component type.
 */
package com.naver.series.data.model.contents.storytab

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * SectionSerializer replaces the generated serializer; "sectionType" names the JSON discriminator
 * key.
 */
@Serializable(with = SectionSerializer::class)
@JsonClassDiscriminator("sectionType")
sealed class StoryTabSectionVO {

    /**
     * componentCount is stored separately, so nothing here ties it to componentList.size.
     */
    @Serializable
    data class StoryTabImageSection(
        val sectionTitle: String?,
        val componentList: List<StoryTabImageVO>,
        val componentCount: Int
    ): StoryTabSectionVO()

    @Serializable
    data class StoryTabVideoSection(
        val sectionTitle: String?,
        val componentList: List<StoryTabVideoVO>,
        val componentCount: Int
    ): StoryTabSectionVO()

    @Serializable
    data class StoryTabMainContentsSection(
        val sectionTitle: String?,
        val componentList: List<StoryTabMainContentsVO>,
        val componentCount: Int
    ): StoryTabSectionVO()

    @Serializable
    data class StoryTabSubContentsSection(
        val sectionTitle: String?,
        val componentList: List<StoryTabSubContentsVO>,
        val componentCount: Int
    ): StoryTabSectionVO()

    @Serializable
    data class StoryTabBannerSection(
        val sectionTitle: String?,
        val componentList: List<StoryTabBannerVO>,
        val componentCount: Int
    ): StoryTabSectionVO()

    /**
     * Undefined carries no title or components.
     */
    @Serializable
    object Undefined: StoryTabSectionVO()
}
