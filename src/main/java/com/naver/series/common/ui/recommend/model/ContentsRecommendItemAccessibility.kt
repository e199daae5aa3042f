/*
 * Builds a screen-reader description for a recommendation item from its title and from localized
 * texts for its age restriction, state badge, property badge, top style, service type and author.
 * Each helper returns null when its part has nothing to say. The builder drops those parts and any
 * blank ones, then joins the rest with commas.
 */
package com.naver.series.common.ui.recommend.model

import android.content.Context
import com.naver.series.common.ui.badge.StateBadgeResource
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.resource.R

/**
 * 제목, 연령 제한/상태/속성 뱃지, 상단 텍스트, 서비스 타입과 작가명 설명을 이어 붙여 하나의 contentDescription 을 만든다.
 */
fun ContentsRecommendItemFeature.buildContentDescription(context: Context): String? {
    val elements = listOfNotNull(
        title,
        ageRestrictionDescription(context, ageRestriction),
        stateBadgeDescription(context, stateBadge),
        propertyBadgeDescription(context, propertyBadgeList),
        topStyleDescription(context, topStyle),
        serviceTypeDescription(context, serviceType, displayAuthorName)
    )
    // Returns an empty string, not null, when every part is missing or blank. Example: title "A",
    // a NEW state badge and a novel by "B" give "A, <new text>, <novel text> <author text>".
    return elements
        .filter { it.isNotBlank() }
        .joinToString(", ")
}

private fun ageRestrictionDescription(context: Context, ageRestriction: AgeRestriction): String? = when (ageRestriction) {
    is AgeRestriction.AppointedRestriction -> context.getString(R.string.contents_title_badge_appointed_restriction_content_description)
    is AgeRestriction.SelfRestriction -> context.getString(R.string.contents_title_badge_self_restriction_content_description)
    else -> null
}

private fun stateBadgeDescription(context: Context, stateBadge: StateBadge?): String? =
    when (StateBadgeResource.fromBadge(stateBadge)) {
        StateBadgeResource.NEW -> context.getString(R.string.contents_title_badge_new_content_description)
        StateBadgeResource.UP -> context.getString(R.string.contents_title_badge_up_content_description)
        StateBadgeResource.IN -> context.getString(R.string.contents_title_badge_in_content_description)
        StateBadgeResource.NONE -> null
    }

private fun propertyBadgeDescription(context: Context, badgeList: List<PropertyBadge?>?): String? {
    // Only the first non-null badge is described, so [null, TIMEDEAL, HOURLY_FREE] reads as time
    // deal alone.
    val badge = badgeList?.firstOrNull { it != null }
    val resId = when (badge) {
        PropertyBadge.TIMEDEAL -> R.string.thumbnail_badge_time_deal_content_description
        PropertyBadge.OTTOCOU -> R.string.thumbnail_badge_daily_free_content_description
        PropertyBadge.ADVERTISEMENT_REWARD -> R.string.thumbnail_badge_advertisement_reward_content_description
        PropertyBadge.HOURLY_FREE -> R.string.thumbnail_badge_hourly_free_content_description
        // FREESERIAL and NONE add nothing, just like an empty or null list.
        PropertyBadge.FREESERIAL, PropertyBadge.NONE, null -> null
    }
    return resId?.let { context.getString(it) }
}

/**
 * Text is used verbatim. ExpectedPreferences formats its value with a string from the common.ui
 * module's resources, while StarScore uses the resource module's R. Unread and null add nothing.
 */
private fun topStyleDescription(context: Context, topStyle: ContentsRecommendItemFeature.TopStyle?): String? = when (topStyle) {
    is ContentsRecommendItemFeature.TopStyle.Text -> topStyle.value
    is ContentsRecommendItemFeature.TopStyle.ExpectedPreferences -> context.getString(com.naver.series.common.ui.R.string.contents_recommend_expected_preferences, topStyle.value)
    is ContentsRecommendItemFeature.TopStyle.StarScore -> context.getString(R.string.star_score_content_description, topStyle.value)
    is ContentsRecommendItemFeature.TopStyle.Unread -> null
    null -> null
}

/**
 * ALL and EBOOK use the enum's displayText instead of a localized string. A blank author name is
 * dropped rather than formatted into an empty label. The two parts are joined with a space, and
 * null is returned only when neither part is present.
 */
private fun serviceTypeDescription(context: Context, serviceType: ServiceType, displayAuthorName: String): String? {
    val serviceTypeText = when (serviceType) {
        ServiceType.NOVEL -> context.getString(R.string.service_type_novel_content_description)
        ServiceType.COMIC -> context.getString(R.string.service_type_comic_content_description)
        ServiceType.ALL, ServiceType.EBOOK -> serviceType.displayText
    }
    val authorName = displayAuthorName.takeUnless { it.isBlank() }?.let { context.getString(R.string.ranking_author_name_content_description, it) }
    return listOfNotNull(
        serviceTypeText,
        authorName
    )
        .takeIf { it.isNotEmpty() }
        ?.joinToString(" ")
}
