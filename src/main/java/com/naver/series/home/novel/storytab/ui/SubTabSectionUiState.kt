/*
 * Models each section of a story sub-tab as one of several view states that data binding layouts
 * read. Each variant wraps one story-tab model and exposes its fields through getters. A few
 * values are derived once at construction from the section title and the hex theme color. The
 * main-contents variant is also observable, so a bound favorite toggle can redraw. The main and
 * banner variants carry a mutable impression flag that lives outside the data class constructor.
 */
package com.naver.series.home.novel.storytab.ui

import android.graphics.Color
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.naver.series.R
import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.common.graphics.isDarkColor
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.home.novel.storytab.model.StoryTabBanner
import com.naver.series.home.novel.storytab.model.StoryTabImage
import com.naver.series.home.novel.storytab.model.StoryTabMainContents
import com.naver.series.home.novel.storytab.model.StoryTabSubContents
import com.naver.series.home.novel.storytab.model.StoryTabVideo

sealed interface SubTabSectionUiState{
    data class MainContentsUiState(
        val mainContents: StoryTabMainContents,
        val sectionTitle: String? = null,
        val themeColor: String
    ):BaseObservable(), SubTabSectionUiState{
        /**
         * This is computed once at construction. A null or empty title hides the title.
         */
        val titleVisible: Boolean = !sectionTitle.isNullOrEmpty()

        @get:Bindable
        var favorite: Boolean = mainContents.concern
            set(value) {
                field = value
                // data binding id of the favorite property
                notifyPropertyChanged(78)
            }

        /**
         * themeColor must be hex digits without a leading '#', such as "1A1A1A". Color.parseColor
         * throws IllegalArgumentException on anything else, so a bad color fails construction of
         * the whole state.
         */
        private val darkTheme: Boolean = Color.parseColor("#$themeColor").isDarkColor
        /**
         * A dark theme dims the button to 30 percent opacity, and a light theme keeps it opaque.
         */
        val buttonAlpha = if(darkTheme) 0.3f else 1.0f
        val buttonBackgroundColor = if (darkTheme) R.color.story_button_bg_in_dark else R.color.story_button_bg_in_light
        val buttonLabelColor = if (darkTheme) R.color.selector_story_tab_btn_dark else R.color.selector_story_tab_btn_light
        val ageRestrictionTypeV2 = mainContents.ageRestrictionTypeV2
        val isAppointedRestriction: Boolean =
            ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
        val contentsNo: Int
            get() = mainContents.contentsNo
        val thumbnailUrl: String
            get() = mainContents.thumbnailUrl
        val contentsTitle: String
            get() = mainContents.contentsTitle
        val authorName: String
            get() = mainContents.displayAuthorName
        val saleVolumeCount: String
            get() = mainContents.saleVolumeCountDescription.orEmpty()
        val saleVolumeCountVisible: Boolean
            get() = !mainContents.saleVolumeCountDescription.isNullOrEmpty()
        val trackingInfo: Map<String, String>?
            get() = mainContents.trackingInfo
        /**
         * This starts false and is not part of equals or hashCode. A copy() therefore starts again
         * at false.
         */
        var impressionLogged : Boolean = false
    }

    data class ImageUiState(
        val storyTabImage: StoryTabImage,
        val imageNo: Int,
        val themeColor: String
    ) : SubTabSectionUiState {
        val imageUrl: String
            get() = storyTabImage.imageUrl
        /**
         * The ratio is built as "h,width:height". For example, width 720 and height 1280 give
         * "h,720:1280", which follows the ConstraintLayout dimension ratio format.
         */
        val ratio: String
            get() = "h," + storyTabImage.width + ":" + storyTabImage.height
    }

    data class VideoUiState(
        val video: StoryTabVideo,
        val sectionTitle: String? = null,
        val themeColor: String
    ) : SubTabSectionUiState {
        val titleVisible: Boolean = !sectionTitle.isNullOrEmpty()
        val thumbnailUrl: String
            get() = video.thumbnailUrl
        val videoUrl: String
            get() = video.videoUrl
    }

    data class SubContentsUiState(
        val subContents: StoryTabSubContents,
        val sectionTitle: String? = null,
        val themeColor: String
    ): SubTabSectionUiState {

        val titleVisible: Boolean = !sectionTitle.isNullOrEmpty()

        /**
         * This uses the same parsing rule as the main contents state: the hex color goes in
         * without '#', and bad input fails construction.
         */
        val darkTheme: Boolean = Color.parseColor("#$themeColor").isDarkColor
        val themeColorAlpha = if(darkTheme) 0.3f else 1.0f
        /**
         * This reads ageRestrictionType, which is declared below, during construction. It works
         * only because that property is a getter over subContents, which is already set by then.
         */
        val isAppointedRestriction: Boolean =
            ageRestrictionType.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
        val contentsNo: Int
            get() = subContents.contentsNo

        val contentsTitle: String
            get() = subContents.contentsTitle

        val serviceTypeNameResId: Int
            /**
             * The service type is mapped to a string resource ID again on every read.
             */
            @StringRes get() = ServiceTypeUiState.toUiState(subContents.serviceType).stringResId

        val authorName : String
            get() = subContents.displayAuthorName

        val thumbnailUrl : String
            get() = subContents.thumbnailUrl

        val ageRestrictionType: AgeRestrictionTypeEntity
            get() = subContents.ageRestrictionTypeV2

        val saleVolumeCount: String
            get() = subContents.saleVolumeCountDescription.orEmpty()

    }

    data class BannerUiState(
        val banner: StoryTabBanner,
        val sectionTitle: String? = null,
        val themeColor: String
    ) : SubTabSectionUiState {
        val backgroundColor: String
            get() = banner.backgroundColor
        /**
         * This is null when the banner has no deeplink.
         */
        val deeplinkUrl: String?
            get() = banner.deeplink
        val titleVisible: Boolean = !sectionTitle.isNullOrEmpty()
        val thumbnailUrl: String
            get() = banner.thumbnailUrl
        val trackingInfo: Map<String, String>?
            get() = banner.trackingInfo

        /**
         * This starts false and is excluded from equals and hashCode, so a copy() resets it.
         */
        var impressionLogged : Boolean = false
    }

    /**
     * This carries no data, and all uses share one instance.
     */
    object UndefinedSectionUiState : SubTabSectionUiState
}
