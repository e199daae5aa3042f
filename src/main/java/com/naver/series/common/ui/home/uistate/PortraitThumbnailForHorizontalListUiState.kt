/*
 * Holds a portrait-thumbnail horizontal row's state in vars whose setters are private to the
 * class. Equality, hashing and toString use eight fields: contents, currentTime, eventCategory,
 * the three display flags, displayPropertyBadge and titleMaxLines. Title, subtitle, genres and the
 * other fields do not take part. The lateinit fields are reached only through
 * isInitialized-checking helpers, so an object that is partly filled can still be compared and
 * printed.
 */
package com.naver.series.common.ui.home.uistate

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

/**
 * UI에서 사용할 아이템 UI상태
 */
class PortraitThumbnailForHorizontalListUiState {
    /**
     * Both lateinit fields, this one and displayPropertyBadge, are read by equals, hashCode and
     * toString. A field that is not set yet is treated as null there.
     */
    private lateinit var contents: Contents

    /**
     * This is part of equality and stays 0 until it is set.
     */
    private var currentTime: Long = 0

    var eventCategory: String? = null
        private set

    /**
     * 제목 옆 뱃지 표시 여부
     */
    var isDisplayTitleBadge: Boolean = false
        private set


    /**
     * 남은 기간 표시 여부
     */
    var isDisplayRemainDate: Boolean = false
        private set

    /**
     * 우측 하단에 배지 표시 여부
     */

    var isDisplayRightBottomBadge: Boolean = false
        private set

    /**
     * 속성을 나타내는 배지 표시 형태
     */

    lateinit var displayPropertyBadge: DisplayPropertyBadge
        private set

    var titleMaxLines = 0
        private set

    var subtitleMaxLines = 0
        private set

    /**
     * The getter is internal, so it is visible only within this module.
     */
    internal var serviceType: ServiceType? = null
        private set

    var title: String? = null
        private set

    var subtitle: String? = null
        private set

    var timestamp: Long = 0
        private set

    var stateBadge: StateBadge? = null
        private set

    var thumbnailUrl: String? = null
        private set

    // author(writer) 리스트
    var authors: List<*>? = null
        private set

    var categories: List<String>? = null
        private set

    // 하단 필모화 리스트(에피소드 리스트)
    var thumbnails: List<*>? = null
        private set

    /**
     * 연령제한 정보
     */
    var ageRestriction: AgeRestriction? = null
        private set

    var isShowSynopsis = false
        private set

    /**
     * It starts as an empty list rather than null, so readers need no null check.
     */
    var genres = emptyList<String>()
        private set

    /**
     * This compares the same eight fields that hashCode folds, so two equal states always produce
     * equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PortraitThumbnailForHorizontalListUiState) return false

        if (contentsOrNull() != other.contentsOrNull()) return false
        if (currentTime != other.currentTime) return false
        if (eventCategory != other.eventCategory) return false
        if (isDisplayTitleBadge != other.isDisplayTitleBadge) return false
        if (isDisplayRemainDate != other.isDisplayRemainDate) return false
        if (isDisplayRightBottomBadge != other.isDisplayRightBottomBadge) return false
        // Because of badgeOrNull, an unset badge equals only another unset badge and never any
        // enum value.
        if (badgeOrNull() != other.badgeOrNull()) return false
        if (titleMaxLines != other.titleMaxLines) return false

        return true
    }

    override fun hashCode(): Int {
        // This is the usual fold that multiplies by 31 at each step, and an unset contents adds 0.
        var result = contentsOrNull()?.hashCode() ?: 0
        result = 31 * result + (currentTime.hashCode())
        result = 31 * result + (eventCategory?.hashCode() ?: 0)
        result = 31 * result + (isDisplayTitleBadge.hashCode())
        result = 31 * result + (isDisplayRemainDate.hashCode())
        result = 31 * result + (isDisplayRightBottomBadge.hashCode())
        result = 31 * result + (badgeOrNull()?.hashCode() ?: 0)
        result = 31 * result + (titleMaxLines.hashCode())
        return result
    }

    override fun toString(): String {
        return "PortraitThumbnailForHorizontalListUiState(" +
            "contents=" + contentsOrNull() +
            ", currentTime=" + currentTime +
            ", eventCategory=" + eventCategory +
            ", displayTitleBadge=" + isDisplayTitleBadge +
            ", displayRemainDate=" + isDisplayRemainDate +
            ", displayRightBottomBadge=" + isDisplayRightBottomBadge +
            ", displayPropertyBadge=" + badgeOrNull() +
            ", titleMaxLines=" + titleMaxLines +
            ')'
    }

    /**
     * Checking isInitialized first avoids the UninitializedPropertyAccessException that reading an
     * unset lateinit var throws.
     */
    private fun contentsOrNull(): Contents? =
        if (this::contents.isInitialized) contents else null

    private fun badgeOrNull(): DisplayPropertyBadge? =
        if (this::displayPropertyBadge.isInitialized) displayPropertyBadge else null

}
