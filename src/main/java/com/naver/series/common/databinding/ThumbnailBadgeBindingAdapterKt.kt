/*
 * Shows a list item's badges: the extra-badge text on a TextView and one badge icon on an
 * ImageView. Extra-badge data arrives as domain, response or entity objects. setBadges turns any
 * of these into ExtraBadge and passes them to bindExtraBadge, which shows the first typed badge in
 * a colour for its type or hides the view. The two icon binders choose a badge differently.
 * bindThumbnailBadgeIcon looks only at the first non-null badge, while setThumbnailBadgeList tries
 * each badge until one yields a non-zero resource.
 */
@file:JvmName("ThumbnailBadgeBindingAdapterKt")

package com.naver.series.common.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.naver.series.common.R
import com.naver.series.common.ui.badge.PromotionBadgeResource
import com.naver.series.common.ui.badge.PropertyBadgeResource
import com.naver.series.common.ui.badge.RightBottomBadgeResource
import com.naver.series.common.ui.badge.ThumbnailBadgeResource
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.ExtraBadgeType
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ThumbnailBadge

fun TextView.bindExtraBadge(badgeList: List<ExtraBadge?>?, badgeResponseList: List<ExtraBadgeResponse?>?) {
    // badgeList wins whenever it is non-null, even if empty; the response list is converted only
    // when badgeList is null. Null items stay null.
    val firstBadgeSuppressed = badgeList ?: badgeResponseList?.map {
        if (it == null) null else ExtraBadge(
            dataType = ExtraBadgeType.findByName(it.dataType),
            data = ExtraBadge.Data(description = it.data.description)
        )
    }
    // For example, [null, a badge with a null type, a FREE_VOLUME badge] picks the third.
    val extraBadge = firstBadgeSuppressed?.firstOrNull { it?.dataType != null }
    if (extraBadge == null) {
        isVisible = false
        return
    }
    // Only that first typed badge is used. If its type is neither bundle nor free volume, the view
    // is hidden even when a later badge would match.
    when (extraBadge.dataType) {
        ExtraBadgeType.BUNDLE_BARGAIN, ExtraBadgeType.BUNDLE_ALL_VOLUME_BOUND -> {
            setBadgeText(extraBadge.data.description, R.color.p03)
        }
        ExtraBadgeType.FREE_VOLUME -> {
            setBadgeText(extraBadge.data.description, R.color.p02)
        }
        else -> {
            isVisible = false
        }
    }
}

/**
 * The extra badge of a bottom-badge row, from whichever list the row was given: [primaryBadges]
 * when non-null, else [secondaryBadges]. Items may be ExtraBadge, ExtraBadgeResponse or
 * ExtraBadgeEntity (the item models differ between lists); any other item counts as untyped.
 */
fun TextView.setBadges(primaryBadges: List<*>?, secondaryBadges: List<*>?) {
    // A non-null but empty primary list hides the view, because the secondary list is then never
    // read.
    val badges = (primaryBadges ?: secondaryBadges)?.map { badge ->
        when (badge) {
            is ExtraBadge -> badge
            is ExtraBadgeResponse -> ExtraBadge(
                dataType = ExtraBadgeType.findByName(badge.dataType),
                data = ExtraBadge.Data(description = badge.data.description)
            )
            is ExtraBadgeEntity -> ExtraBadge(
                dataType = ExtraBadgeType.findByName(badge.dataType),
                data = ExtraBadge.Data(description = badge.data.description)
            )
            else -> null
        }
    }
    // The second list is null because the items are already converted.
    bindExtraBadge(badges, null)
}

/**
 * Sets the view visible every time, since the other paths of bindExtraBadge hide it and a reused
 * row has to show it again.
 */
internal fun TextView.setBadgeText(text: String?, textColorRes: Int) {
    isVisible = true
    this.text = text
    setTextColor(ContextCompat.getColor(context, textColorRes))
}

fun ImageView.bindThumbnailBadgeIcon(badgeList: List<ThumbnailBadge?>?) {
    // Only the first non-null badge counts. If it is another ThumbnailBadge subtype, the resource
    // is null and the view is hidden without trying later badges.
    val firstBadgeSuppressed = badgeList?.firstOrNull { it != null }
    val resource: ThumbnailBadgeResource? = when (firstBadgeSuppressed) {
        is PropertyBadge -> PropertyBadgeResource.fromBadge(firstBadgeSuppressed)
        is RightBottomBadge -> RightBottomBadgeResource.fromBadge(firstBadgeSuppressed)
        is PromotionBadge -> PromotionBadgeResource.fromPromotionBadge(firstBadgeSuppressed)
        else -> null
    }
    setBadgeIcon(resource?.badgeResId)
}

/**
 * A null id hides the view but leaves its previous image in place.
 */
private fun ImageView.setBadgeIcon(iconResId: Int?) {
    iconResId?.let(::setImageResource)
    isVisible = iconResId != null
}

/**
 * Shows the icon of the first badge that has one (property, promotion or right-bottom badges);
 * with none the view is hidden.
 */
fun ImageView.setThumbnailBadgeList(badgeList: List<*>?) {
    // Badges that map to no resource, or to 0, are skipped. For example, [an unknown object, a
    // PropertyBadge mapping to 0, a PromotionBadge] shows the promotion icon.
    val resId = badgeList.orEmpty().firstNotNullOfOrNull { badge ->
        when (badge) {
            is PropertyBadge -> PropertyBadgeResource.fromBadge(badge).badgeResId
            is PromotionBadge -> PromotionBadgeResource.fromPromotionBadge(badge).badgeResId
            is RightBottomBadge -> RightBottomBadgeResource.fromBadge(badge).badgeResId
            else -> null
        }?.takeIf { it != 0 }
    }
    if (resId == null) {
        visibility = View.GONE
    } else {
        setImageResource(resId)
        visibility = View.VISIBLE
    }
}
