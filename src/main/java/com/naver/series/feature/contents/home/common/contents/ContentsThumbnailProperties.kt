/*
 * Carries the content number and nullable thumbnail URL for the preview screen.
 */
package com.naver.series.feature.contents.home.common.contents

data class ContentsThumbnailProperties(
    val contentsNo: Int,
    val originalThumbnailUrl: String?,
)
