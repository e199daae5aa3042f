/*
 * Holds rewarded ad settings: a theme, an experience type and an optional public click handler.
 * Builder starts from a null theme, experience type 0 and no handler, and build passes these to
 * the constructor.
 */
package com.naver.gfpsdk

import com.naver.ads.util.ClickHandler

class GfpRewardedAdOptions(
    private val theme: GfpTheme?,
    private val experienceType: Int,
    val clickHandler: ClickHandler?
) {

    class Builder {
        private var theme: GfpTheme? = null
        private var experienceType: Int = 0
        private var clickHandler: ClickHandler? = null

        fun build() = GfpRewardedAdOptions(
            theme,
            experienceType,
            clickHandler
        )
    }

    companion object {
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ExperienceType
}
