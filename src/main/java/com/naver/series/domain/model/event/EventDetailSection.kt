package com.naver.series.domain.model.event

/**
 * Top-level section of an event detail page.
 *
 * Use exhaustive `when` to handle every section.
 */
sealed class EventDetailSection {

    /** Benefit chat section with chat messages. */
    data class BenefitChatSection(
        /** Benefit chat messages. */
        val chatList: EventDetailChatMessages?,
        /** Background color of the benefit chat section. */
        val chatBackgroundColor: String?,
        /** Benefit chat end date. */
        val chatEndDate: Long?
    ) : EventDetailSection()

    /**
     * Banner section of the event page.
     */
    data class BannerSection(
        /** Event number. */
        val eventNo: Long,
        /** Main description text. */
        val mainDescription: String?,
        /** Sub description text. */
        val subDescription: String?,
        /** Copyright text. */
        val copyright: String?,
        /** Background color of the banner section. */
        val backgroundColor: String?,
        /** Banner type. */
        val eventDetailBannerType: EventDetailBannerType,
        /** Image URL. */
        val eventDetailImageUrl: String?,
        /** Image width. */
        val eventDetailImageWidth: Int,
        /** Image height. */
        val eventDetailImageHeight: Int,
        /** Banner target type. */
        val bannerTargetType: String?,
        /** App scheme URI. */
        val appScheme: String?
    ) : EventDetailSection()

    /**
     * Notice section.
     */
    data class NoticeSection(
        /** Section title. */
        val title: String,
        /** Notice text lines. */
        val textList: List<*>
    ) : EventDetailSection()

    /**
     * Content list group section.
     *
     * Its layout is chosen via [ContentsGroupLayout].
     */
    data class ContentsGroupSection(
        /** Layout type of this contents group. */
        val layoutType: ContentsGroupLayout,
        /** Contents group title. */
        val contentsGroupTitle: String?,
        /** Contents list. */
        val contentsList: List<*>
    ) : EventDetailSection()
}
