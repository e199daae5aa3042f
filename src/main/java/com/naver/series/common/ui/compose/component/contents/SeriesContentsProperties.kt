/*
 * Holds the data for one series item: thumbnail and text-area properties, plus click and
 * impression callbacks that are null by default.
 */
package com.naver.series.common.ui.compose.component.contents

import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties

data class SeriesContentsProperties(
    val thumbnail: SeriesThumbnailProperties,
    val textArea: SeriesContentsTextAreaProperties,
    val onClick: (() -> Unit)? = null,
    val onImpression: (() -> Unit)? = null,
)
