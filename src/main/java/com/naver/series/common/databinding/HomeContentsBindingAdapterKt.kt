@file:JvmName("HomeContentsBindingAdapterKt")

package com.naver.series.common.databinding

import android.widget.ImageView
import android.widget.TextView
import com.naver.series.core.ui.R
import com.naver.series.core.ui.home.bindAuthorName
import com.naver.series.core.ui.home.bindRankBadge
import com.naver.series.core.ui.home.bindServiceLabel
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.home.model.AbstractContents
import com.naver.series.home.model.Contents
import com.naver.series.home.model.FirstRecommendContent
import com.naver.series.home.model.PropertyBadge
import com.naver.series.home.model.RankedContents
import com.naver.series.home.model.StateBadge
import com.naver.series.home.model.isAdult
import com.naver.series.viewer.model.RecommendContents

/*
 * Adapters of the home list item layouts for the home models (loadImageM: thumbnail with the
 * medium default, loadImageS: with the small one; propertyBadge: the item's property badge icon).
 * Each thumbnail goes through setThumbnailWithRestriction, which shows the placeholder instead
 * while an appointed (adult) restriction is not agreed. A null item leaves the view as it is.
 */

private fun AgeRestrictionTypeEntity?.isAppointed(): Boolean =
    this?.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION

fun ImageView.loadImageM(contents: Contents?) {
    contents ?: return
    setThumbnailWithRestriction(contents.thumbnail, contents.isAppointedRestriction(), ThumbnailType.MEDIUM)
}

fun ImageView.loadImageS(contents: Contents?) {
    contents ?: return
    setThumbnailWithRestriction(contents.thumbnail, contents.isAppointedRestriction(), ThumbnailType.SMALL)
}

fun ImageView.loadImageM(contents: RankedContents?) {
    contents ?: return
    setThumbnailWithRestriction(contents.thumbnail, contents.isAppointedRestriction(), ThumbnailType.MEDIUM)
}

fun ImageView.loadImageS(contents: RankedContents?) {
    contents ?: return
    setThumbnailWithRestriction(contents.thumbnail, contents.isAppointedRestriction(), ThumbnailType.SMALL)
}

/**
 * The older home model keeps the restriction as an age: 19 and over counts as the adult one.
 */
fun ImageView.loadImageM(contents: AbstractContents?) {
    contents ?: return
    setThumbnailWithRestriction(contents.thumbnail, contents.isAdult(), ThumbnailType.MEDIUM)
}

fun ImageView.loadImageS(contents: AbstractContents?) {
    contents ?: return
    setThumbnailWithRestriction(contents.thumbnail, contents.isAdult(), ThumbnailType.SMALL)
}

fun ImageView.loadImageM(contents: ContentsVO?) {
    contents ?: return
    setThumbnailWithRestriction(contents.thumbnail, contents.ageRestrictionTypeV2.isAppointed(), ThumbnailType.MEDIUM)
}

fun ImageView.loadImageS(contents: ContentsVO?) {
    contents ?: return
    setThumbnailWithRestriction(contents.thumbnail, contents.ageRestrictionTypeV2.isAppointed(), ThumbnailType.SMALL)
}

fun ImageView.loadImageM(contents: RecommendContents?) {
    contents ?: return
    setThumbnailWithRestriction(contents.thumbnail, contents.ageRestrictionTypeV2.isAppointed(), ThumbnailType.MEDIUM)
}

fun ImageView.loadImageM(contents: FirstRecommendContent?) {
    contents ?: return
    setThumbnailWithRestriction(contents.thumbnail, contents.isAppointedRestriction, ThumbnailType.MEDIUM)
}

/**
 * Shows the badge's icon (NONE has an empty one); a null badge leaves the view as it is.
 */
fun ImageView.propertyBadge(badge: PropertyBadge?) {
    badge ?: return
    setImageResource(badge.iconResId)
}

/**
 * The same for a domain property badge: its icon as setThumbnailBadgeList shows it (hidden for a
 * null badge or one without an icon).
 */
fun ImageView.propertyBadge(badge: com.naver.series.domain.model.badge.PropertyBadge?) {
    setThumbnailBadgeList(listOfNotNull(badge))
}

/**
 * The title badges for the home model's state badge: NEW, UP and NONE map to the domain badges of
 * the same name (see BadgeBindingAdapterKt.setItemBadgeText).
 */
fun TextView.setItemBadgeText(
    text: CharSequence?,
    isAdult: Boolean?,
    stateBadge: StateBadge?,
    badgeHeight: Float?,
    topMargin: Float?
) {
    setItemBadgeText(
        text,
        isAdult,
        stateBadge?.let { com.naver.series.domain.model.badge.StateBadge.valueOf(it.name) },
        badgeHeight,
        topMargin
    )
}

/*
 * Author lines of the list items, on the core decorators: setAuthorAndContentsType is
 * bindAuthorName (web novel / webtoon label, middle dot, author), setServiceTypeAndAuthor is
 * bindServiceLabel (novel / comic label, separator, author). A service type is matched to the
 * domain one by its name; an unknown one adds no label. A null item leaves the view as it is.
 */

private fun serviceTypeOf(name: String?): com.naver.series.domain.model.common.ServiceType =
    com.naver.series.domain.model.common.ServiceType.values()
        .firstOrNull { it.name == name || it.displayText == name }
        ?: com.naver.series.domain.model.common.ServiceType.ALL

fun TextView.setAuthorAndContentsType(contents: Contents?) {
    contents ?: return
    bindAuthorName(serviceTypeOf(contents.serviceType.name), contents.webNovel, contents.webtoon, contents.displayAuthorName)
}

fun TextView.setAuthorAndContentsType(contents: AbstractContents?) {
    contents ?: return
    bindAuthorName(serviceTypeOf(contents.serviceType.name), contents.webNovel, contents.webtoon, contents.displayAuthorName)
}

fun TextView.setAuthorAndContentsType(
    serviceType: Enum<*>?,
    isWebNovel: Boolean?,
    isWebtoon: Boolean?,
    displayAuthorName: String?
) {
    bindAuthorName(serviceTypeOf(serviceType?.name), isWebNovel, isWebtoon, displayAuthorName.orEmpty())
}

fun TextView.setServiceTypeAndAuthor(contents: Contents?) {
    contents ?: return
    bindServiceLabel(serviceTypeOf(contents.serviceType.name), contents.displayAuthorName, context.getString(R.string.middle_dot))
}

fun TextView.setServiceTypeAndAuthor(contents: ContentsVO?) {
    contents ?: return
    bindServiceLabel(serviceTypeOf(contents.serviceType), contents.displayAuthorName, context.getString(R.string.middle_dot))
}

fun TextView.setServiceTypeAndAuthor(contents: RecommendContents?) {
    contents ?: return
    bindServiceLabel(serviceTypeOf(contents.serviceType), contents.displayAuthorName, context.getString(R.string.middle_dot))
}

fun TextView.setServiceTypeAndAuthorWithSeparator(
    serviceType: Enum<*>?,
    displayAuthorName: String?,
    separator: String?
) {
    bindServiceLabel(serviceTypeOf(serviceType?.name), displayAuthorName.orEmpty(), separator.orEmpty())
}

/**
 * The rank change of a ranked item as bindRankBadge shows it (NEW, no change, up or down by the
 * difference); a null item leaves the view as it is.
 */
fun TextView.setRankingChange(contents: RankedContents?) {
    contents ?: return
    bindRankBadge(
        contents.rankBadge?.let { com.naver.series.domain.model.contents.ranking.RankBadge.valueOf(it.name) },
        contents.totalRankDiff
    )
}

/**
 * The rank of a ranked item (its totalRank) as the rank text, as the live ranked rows show it; a
 * null item leaves the view as it is.
 */
fun TextView.setRankingResolve(contents: RankedContents?) {
    contents ?: return
    text = contents.totalRank.toString()
}
