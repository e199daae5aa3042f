/*
 * Five immutable UI state variants each wrap one story tab domain model, most of them with an
 * optional section title and a theme color. Each variant copies or derives its display values into
 * properties that are computed once, when the instance is built. The main and sub contents
 * variants turn the theme hex string into a dark-or-light decision, which sets their alpha and
 * color resources. Both also reduce the age restriction to one flag. The image variant derives an
 * aspect ratio, with a fallback for a missing height.
 */
package com.naver.series.feature.home.storytab.ui

import android.graphics.Color

import androidx.compose.runtime.Immutable

import com.naver.series.common.ui.common.ServiceTypeState.Companion.findByServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.storytab.StoryTabBanner
import com.naver.series.domain.model.contents.storytab.StoryTabImage
import com.naver.series.domain.model.contents.storytab.StoryTabMainContents
import com.naver.series.domain.model.contents.storytab.StoryTabSubContents
import com.naver.series.domain.model.contents.storytab.StoryTabVideo
import com.naver.series.extension.android.isDark
import com.naver.series.feature.home.R

/**
 * Each variant's equality comes only from its data class constructor parameters, so two states
 * built from equal inputs compare equal and their derived properties cannot differ.
 */
@Immutable
sealed interface SubTabSectionUiState {

    @Immutable
    data class VideoUiState(
        private val video: StoryTabVideo,
        val sectionTitle: String?,
        private val themeColor: String,
    ) : SubTabSectionUiState {
        val title = video.videoUrl
        val subtitle = video.thumbnailUrl
        /**
         * A null title and an empty title both count as absent; the other variants that take a
         * section title repeat this check.
         */
        val hasSectionTitle = !sectionTitle.isNullOrEmpty()
        val items = video.integrationLogList
    }

    @Immutable
    data class ImageUiState(
        private val storyTabImage: StoryTabImage,
        private val imageNo: Int,
        private val themeColor: String,
    ) : SubTabSectionUiState {
        val imageUrl = storyTabImage.imageUrl
        val width = storyTabImage.width
        /** The contents an image opens; null means the image takes no click. */
        val link = storyTabImage.contentsNo
        /**
         * Width over height in float division, so 1080 by 720 gives 1.5. A zero or negative height
         * falls back to 1f instead of dividing, which avoids an infinite or NaN ratio.
         */
        val aspectRatio = if (storyTabImage.height > 0) storyTabImage.width.toFloat() / storyTabImage.height else 1f
        val items = storyTabImage.integrationLogList
        val logData = storyTabImage.integrationLogList
    }

    @Immutable
    data class BannerUiState(
        private val banner: StoryTabBanner,
        val sectionTitle: String?,
        private val themeColor: String,
    ) : SubTabSectionUiState {
        val title = banner.thumbnailUrl
        val subtitle = banner.deeplink
        val imageUrl = banner.thumbnailUrl
        /** Hex color drawn around the banner image. */
        val backgroundColor = banner.backgroundColor
        val link = banner.deeplink
        val hasSectionTitle = !sectionTitle.isNullOrEmpty()
        val items = banner.integrationLogList
        val logData = banner.integrationLogList
    }

    @Immutable
    data class MainContentsUiState(
        private val mainContents: StoryTabMainContents,
        val sectionTitle: String?,
        private val themeColor: String,
    ) : SubTabSectionUiState {
        val hasBadge = mainContents.contentsNo
        /** The contents number; the item's click, share and concern toggle report it. */
        val episodeCount = mainContents.contentsNo
        val title = mainContents.contentsTitle
        val description = mainContents.displayAuthorName
        val hasDescription = !mainContents.saleVolumeCountDescription.isNullOrEmpty()
        /**
         * A null sale volume text becomes the empty string, while hasDescription treats null and
         * empty alike as absent.
         */
        val descriptionText = mainContents.saleVolumeCountDescription ?: ""
        /** Shown after the author; hasSubtitle holds the presence check. */
        val hasSubtitle = hasDescription
        val subtitle = descriptionText
        val isNew = mainContents.concern
        val isSubscribed = mainContents.concern
        val hasSectionTitle = !sectionTitle.isNullOrEmpty()

        /**
         * The theme color is held without its leading '#'. parseColor needs the '#' added and
         * throws IllegalArgumentException if the result is not a valid color string, so building
         * this state fails for a malformed themeColor.
         */
        private val isDarkTheme = Color.parseColor("#$themeColor").isDark()
        /**
         * Dark themes get 0.3f and light themes full opacity; the button alpha and color resources
         * below follow this same single choice.
         */
        val alpha = if (isDarkTheme) 0.3f else 1f
        val buttonBackgroundRes = if (isDarkTheme) R.color.story_button_bg_in_dark else R.color.story_button_bg_in_light
        val textColorRes = if (isDarkTheme) R.color.story_text_in_dark else R.color.story_text_in_light
        val buttonBackgroundColorRes = buttonBackgroundRes
        val buttonBackgroundAlpha = alpha
        val buttonContentColorRes = textColorRes

        private val ageRestriction = mainContents.ageRestriction
        /**
         * True only for the appointed variant of AgeRestriction; every other variant yields false.
         */
        val isAppointedRestriction = ageRestriction is AgeRestriction.AppointedRestriction

        /** The thumbnail drawn for the item. */
        val items = mainContents.thumbnailUrl
        val logData = mainContents.integrationLogList
    }

    @Immutable
    data class SubContentsUiState(
        private val subContents: StoryTabSubContents,
        val sectionTitle: String?,
        val themeColor: String,
    ) : SubTabSectionUiState {
        val contentsNo = subContents.contentsNo
        /** The sale volume count text shown after the service type label. */
        val episodeCount = subContents.saleVolumeCountDescription ?: ""
        val title = subContents.thumbnailUrl
        val subtitle = subContents.contentsTitle
        /** The author name, shown on the last line. */
        val summary = subContents.displayAuthorName
        val descriptionText = subContents.saleVolumeCountDescription ?: ""
        /**
         * Maps the raw service type through findByServiceType and keeps only the string resource
         * id of the match.
         */
        val stringResId = subContents.serviceType.findByServiceType().stringResId
        /** String resource of the service type label. */
        val description = stringResId
        /** Hex color the row is filled with, drawn at backgroundAlpha. */
        val backgroundColor = themeColor

        val hasSectionTitle = !sectionTitle.isNullOrEmpty()

        /**
         * Uses the same parse and darkness test as MainContentsUiState, so the same hex-string
         * precondition holds; backgroundAlpha reuses the result.
         */
        private val isDarkTheme = Color.parseColor("#$themeColor").isDark()
        val alpha = if (isDarkTheme) 0.3f else 1f
        val backgroundAlpha = alpha

        private val ageRestriction = subContents.ageRestriction
        val isAppointedRestriction = ageRestriction is AgeRestriction.AppointedRestriction

        /** The thumbnail drawn for the item. */
        val items = subContents.thumbnailUrl
        val logData = subContents.integrationLogList
    }
}
