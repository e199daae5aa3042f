/*
 * Maps each story tab section kind to the StoryTabSection subclass that Moshi should build for it.
 * The factory reads the sectionType label of each section object and picks the subclass whose enum
 * name equals that label.
 */
package com.naver.series.home.novel.storytab.model

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

enum class StoryTabDataType(val classType: Class<out StoryTabSection>) {
    IMAGE(StoryTabSection.StoryTabImageSection::class.java),
    VIDEO(StoryTabSection.StoryTabVideoSection::class.java),
    CONTENTS_MAIN(StoryTabSection.StoryTabMainContentsSection::class.java),
    CONTENTS_SUB(StoryTabSection.StoryTabSubContentsSection::class.java),
    BANNER(StoryTabSection.StoryTabBannerSection::class.java);

    companion object {
        fun getPolymorphicJsonAdapterFactory(): PolymorphicJsonAdapterFactory<StoryTabSection> {
            var factory =
                PolymorphicJsonAdapterFactory.of(StoryTabSection::class.java, "sectionType")

            // withSubtype returns a new factory instead of changing this one, so each result must
            // be reassigned.
            values().forEach { dataType ->
                factory = factory.withSubtype(dataType.classType, dataType.name)
            }
            // Labels match enum names exactly. A label such as "image", or any unlisted label,
            // decodes to StoryTabSection.Undefined instead of failing.
            return factory.withDefaultValue(StoryTabSection.Undefined)
        }
    }
}
