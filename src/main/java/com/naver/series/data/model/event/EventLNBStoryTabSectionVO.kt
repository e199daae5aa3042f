/*
 * Models the sections of a story tab as a sealed hierarchy. Five section kinds share one shape: an
 * optional title, a list of components and a count. They differ only in component type, while
 * Undefined carries no data.
 */
package com.naver.series.data.model.event

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * SectionCompanionSerializer handles this class instead of the generated serializer, and
 * sectionType names the JSON key that tells the subclasses apart.
 */
@Serializable(with = SectionCompanionSerializer::class)
@JsonClassDiscriminator("sectionType")
sealed class EventLNBStoryTabSectionVO {
    /**
     * componentCount is its own field, not computed from componentList.
     */
    @Serializable
    data class StoryTabMainContentsSection(
        val sectionTitle: String?,
        val componentList: List<EventLNBStoryTabMainContentsVO>,
        val componentCount: Int
    ) : EventLNBStoryTabSectionVO()

    @Serializable
    data class StoryTabSubContentsSection(
        val sectionTitle: String?,
        val componentList: List<EventLNBStoryTabSubContentsVO>,
        val componentCount: Int
    ) : EventLNBStoryTabSectionVO()

    @Serializable
    data class StoryTabImageSection(
        val sectionTitle: String?,
        val componentList: List<EventLNBStoryTabImageVO>,
        val componentCount: Int
    ) : EventLNBStoryTabSectionVO()

    @Serializable
    data class StoryTabVideoSection(
        val sectionTitle: String?,
        val componentList: List<EventLNBStoryTabVideoVO>,
        val componentCount: Int
    ) : EventLNBStoryTabSectionVO()

    @Serializable
    data class StoryTabBannerSection(
        val sectionTitle: String?,
        val componentList: List<EventLNBStoryTabBannerVO>,
        val componentCount: Int
    ) : EventLNBStoryTabSectionVO()
    
    /**
     * Undefined is a single shared instance, so a when can match it directly.
     */
    @Serializable
    object Undefined : EventLNBStoryTabSectionVO()
}
