/*
 * Converts the viewer type and page effect enums between the domain settings model and the data
 * model, in both directions. Each `when` lists every constant with no `else` branch. If a constant
 * is added on either side, these mappings stop compiling until they are updated.
 */
package com.naver.series.viewer.data.model

import com.naver.series.domain.viewer.model.NovelViewerPageEffect
import com.naver.series.domain.viewer.model.NovelViewerViewerType
import com.naver.series.viewer.domain.model.NovelViewerSelectedSettings

/**
 * Maps each domain viewer type to the data constant with the same name. The repository uses it
 * when it writes the viewer type to preferences.
 */
internal fun NovelViewerSelectedSettings.ViewerType.toDataType(): NovelViewerViewerType {
    return when (this) {
        NovelViewerSelectedSettings.ViewerType.SCROLL -> NovelViewerViewerType.SCROLL
        NovelViewerSelectedSettings.ViewerType.PAGE -> NovelViewerViewerType.PAGE
    }
}

internal fun NovelViewerViewerType.toDomainType(): NovelViewerSelectedSettings.ViewerType {
    return when (this) {
        NovelViewerViewerType.SCROLL -> NovelViewerSelectedSettings.ViewerType.SCROLL
        NovelViewerViewerType.PAGE -> NovelViewerSelectedSettings.ViewerType.PAGE
    }
}

/**
 * Maps each page effect by name, for example `CURL` to `CURL`. The inverse function below must
 * stay symmetric so that a stored value reads back unchanged.
 */
internal fun NovelViewerSelectedSettings.PageEffect.toDataType(): NovelViewerPageEffect {
    return when (this) {
        NovelViewerSelectedSettings.PageEffect.NONE -> NovelViewerPageEffect.NONE
        NovelViewerSelectedSettings.PageEffect.SLIDE -> NovelViewerPageEffect.SLIDE
        NovelViewerSelectedSettings.PageEffect.CURL -> NovelViewerPageEffect.CURL
    }
}

internal fun NovelViewerPageEffect.toDomainType(): NovelViewerSelectedSettings.PageEffect {
    return when (this) {
        NovelViewerPageEffect.NONE -> NovelViewerSelectedSettings.PageEffect.NONE
        NovelViewerPageEffect.SLIDE -> NovelViewerSelectedSettings.PageEffect.SLIDE
        NovelViewerPageEffect.CURL -> NovelViewerSelectedSettings.PageEffect.CURL
    }
}
