/*
 * Turns age-restriction data and a state badge into drawable resource ids and hands them, with the
 * title, to setBadgeResources. Each restriction model a list item may carry reaches the same path.
 * The setItemBadgeText overloads reduce the model to two flags, appointed and self restriction,
 * and call bindRestrictionFlagBadge. That function gets the adult resource from selectBadgeResId
 * and the state resource from stateBadgeResId, then calls bindBadge. The response and domain
 * binders take the same route but get the adult resource from their own helpers.
 */
@file:JvmName("BadgeBindingAdapterKt")

package com.naver.series.common.databinding

import android.widget.TextView
import com.naver.series.common.R
import com.naver.series.common.ui.badge.getAdultBadgeResId
import com.naver.series.common.ui.badge.selectBadgeResId
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionType

/**
 * A null restriction passes (false, false), so every input yields a selectBadgeResId result.
 */
fun adultBadgeResId(restriction: AgeRestrictionResponse?): Int {
    return selectBadgeResId(
        restriction?.isAppointedRestriction() ?: false,
        restriction?.isSelfRestriction() ?: false
    )
}

/**
 * UP / NEW badge; 0 when there is no state badge.
 */
fun stateBadgeResId(stateBadge: StateBadge?): Int {
    return when (stateBadge) {
        StateBadge.NEW -> {
            R.drawable.ic_textbadge_new
        }
        StateBadge.UP -> {
            R.drawable.ic_textbadge_up
        }
        else -> 0
    }
}

/**
 * The shared sink for every binder here. setBadgeResources takes the two resource ids after the
 * text, height and margin, so the argument order differs from this signature.
 */
fun bindBadge(
    textView: TextView,
    badgeFirst: Int?,
    badgeSecond: Int?,
    badgeText: CharSequence?,
    badgeHeight: Float?,
    topMargin: Float?
) {
    textView.setBadgeResources(badgeText, badgeHeight, topMargin, badgeFirst, badgeSecond)
}

/**
 * The network response form: the adult resource comes from adultBadgeResId.
 */
fun bindResponseBadge(
    textView: TextView,
    badgeText: CharSequence?,
    restriction: AgeRestrictionResponse?,
    stateBadge: StateBadge?,
    badgeHeight: Float?,
    topMargin: Float?
) {
    bindBadge(textView, adultBadgeResId(restriction), stateBadgeResId(stateBadge), badgeText, badgeHeight, topMargin)
}

/**
 * The domain AgeRestriction form, resolved through getAdultBadgeResId rather than through the two
 * flags.
 */
fun bindRestrictionBadge(
    textView: TextView,
    badgeText: CharSequence?,
    restriction: AgeRestriction?,
    stateBadge: StateBadge?,
    badgeHeight: Float?,
    topMargin: Float?
) {
    bindBadge(textView, getAdultBadgeResId(restriction), stateBadgeResId(stateBadge), badgeText, badgeHeight, topMargin)
}

/**
 * Both flags go to selectBadgeResId, so every setItemBadgeText overload ends here.
 */
fun bindRestrictionFlagBadge(
    textView: TextView,
    badgeText: CharSequence?,
    isAppointedRestriction: Boolean,
    isSelfRestriction: Boolean,
    stateBadge: StateBadge?,
    badgeHeight: Float?,
    topMargin: Float?
) {
    bindBadge(
        textView,
        selectBadgeResId(isAppointedRestriction, isSelfRestriction),
        stateBadgeResId(stateBadge),
        badgeText,
        badgeHeight,
        topMargin
    )
}

/**
 * Sets the title with the adult badge and then the state badge in front of it.
 */
fun TextView.setItemBadgeText(
    text: CharSequence?,
    isAppointedRestriction: Boolean,
    isSelfRestriction: Boolean,
    stateBadge: StateBadge?,
    badgeHeight: Float? = null,
    topMargin: Float? = null
) {
    bindRestrictionFlagBadge(this, text, isAppointedRestriction, isSelfRestriction, stateBadge, badgeHeight, topMargin)
}

/**
 * Subtype checks on the sealed type; AppointedRestriction gives (true, false), SelfRestriction
 * (false, true), and null or any other subtype (false, false).
 */
fun TextView.setItemBadgeText(
    text: CharSequence?,
    ageRestrictionType: AgeRestrictionType?,
    stateBadge: StateBadge?,
    badgeHeight: Float? = null,
    topMargin: Float? = null
) {
    setItemBadgeText(
        text,
        ageRestrictionType is AgeRestrictionType.AppointedRestriction,
        ageRestrictionType is AgeRestrictionType.SelfRestriction,
        stateBadge,
        badgeHeight,
        topMargin
    )
}

/**
 * The same title badges for the restriction entity of the data models (a deprecated model kept by
 * older list items): APPOINTED_RESTRICTION and SELF_RESTRICTION map to the two restriction flags.
 */
fun TextView.setItemBadgeText(
    text: CharSequence?,
    ageRestrictionType: com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity?,
    stateBadge: StateBadge?,
    badgeHeight: Float? = null,
    topMargin: Float? = null
) {
    // A null entity makes both safe-call comparisons false, so (false, false) is passed.
    setItemBadgeText(
        text,
        ageRestrictionType?.restrictionType == com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION,
        ageRestrictionType?.restrictionType == com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity.SELF_RESTRICTION,
        stateBadge,
        badgeHeight,
        topMargin
    )
}

/**
 * The same mapping for the entity of the contents package, whose rule enum is a separate type from
 * the agerestriction one.
 */
fun TextView.setItemBadgeText(
    text: CharSequence?,
    ageRestrictionType: com.naver.series.data.model.contents.AgeRestrictionTypeEntity?,
    stateBadge: StateBadge?,
    badgeHeight: Float? = null,
    topMargin: Float? = null
) {
    setItemBadgeText(
        text,
        ageRestrictionType?.restrictionType == com.naver.series.data.model.contents.AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION,
        ageRestrictionType?.restrictionType == com.naver.series.data.model.contents.AgeRestrictionRuleTypeEntity.SELF_RESTRICTION,
        stateBadge,
        badgeHeight,
        topMargin
    )
}

/**
 * The same subtype checks as the agerestriction overload, applied to the AgeRestriction type of
 * the contents package.
 */
fun TextView.setItemBadgeText(
    text: CharSequence?,
    ageRestrictionType: com.naver.series.domain.model.contents.AgeRestrictionType?,
    stateBadge: StateBadge?,
    badgeHeight: Float? = null,
    topMargin: Float? = null
) {
    setItemBadgeText(
        text,
        ageRestrictionType is com.naver.series.domain.model.contents.AgeRestrictionType.AppointedRestriction,
        ageRestrictionType is com.naver.series.domain.model.contents.AgeRestrictionType.SelfRestriction,
        stateBadge,
        badgeHeight,
        topMargin
    )
}

/**
 * The same title badges for items that only carry an adult flag: true shows the appointed (adult)
 * restriction badge; null counts as false.
 */
fun TextView.setItemBadgeText(
    text: CharSequence?,
    isAdult: Boolean?,
    stateBadge: StateBadge?,
    badgeHeight: Float? = null,
    topMargin: Float? = null
) {
    // The self-restriction flag is always false here, so true gives (true, false) and false or
    // null gives (false, false).
    setItemBadgeText(text, isAdult == true, false, stateBadge, badgeHeight, topMargin)
}

/**
 * Takes the view as an argument and leaves the badge height and top margin at their null defaults.
 */
fun setItemBadgeText(
    textView: TextView,
    text: CharSequence?,
    ageRestrictionType: AgeRestrictionType?,
    stateBadge: StateBadge?
) {
    textView.setItemBadgeText(text, ageRestrictionType, stateBadge)
}
