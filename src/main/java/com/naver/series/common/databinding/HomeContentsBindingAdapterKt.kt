@file:JvmName("HomeContentsBindingAdapterKt")

package com.naver.series.common.databinding

import android.widget.ImageView
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.home.model.AbstractContents
import com.naver.series.home.model.Contents
import com.naver.series.home.model.FirstRecommendContent
import com.naver.series.home.model.PropertyBadge
import com.naver.series.home.model.RankedContents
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
