/*
 * Groups an optional mutable FrontBanner list with two notification flags and a
 * doNotShowEventPushPopupUntil Long, compared and hashed by all four.
 */
package com.naver.series.domain.model.recommend

class HomePopup(
    val frontBannerList: MutableList<FrontBanner>?,
    val osNotificationSetting: Boolean,
    val eventPushSetting: Boolean,
    val doNotShowEventPushPopupUntil: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePopup) return false

        // Banner lists compare element by element through FrontBanner.equals, so adding or
        // removing banners in the mutable list after construction changes both equality and
        // hashCode of this object.
        if (frontBannerList != other.frontBannerList) return false
        if (osNotificationSetting != other.osNotificationSetting) return false
        if (eventPushSetting != other.eventPushSetting) return false
        if (doNotShowEventPushPopupUntil != other.doNotShowEventPushPopupUntil) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list contributes 0 as the starting value.
        var result = frontBannerList?.hashCode() ?: 0
        result = 31 * result + osNotificationSetting.hashCode()
        result = 31 * result + eventPushSetting.hashCode()
        result = 31 * result + doNotShowEventPushPopupUntil.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomePopup(frontBannerList=$frontBannerList, osNotificationSetting=$osNotificationSetting, eventPushSetting=$eventPushSetting, doNotShowEventPushPopupUntil=$doNotShowEventPushPopupUntil)"
    }
}
