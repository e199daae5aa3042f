/*
 * Immutable state for one viewed content and volume. It holds identifiers, titles, author names,
 * thumbnail URLs, service and viewer types, the volume list and viewer context. Nullable fields
 * may simply be absent. The two mappers ride along with the data.
 */
package com.naver.series.feature.viewer.common.end

import com.naver.series.data.mapper.viewer.novel.ViewerThemeTypeMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.viewer.ViewerContext
import com.naver.series.domain.model.viewer.ViewerVolumes
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper

/**
 * Because the two mappers are constructor properties, they take part in the generated equals,
 * hashCode, toString and copy along with the data fields.
 */
data class ContentsViewUiState(
    val concernSuggestion: Boolean?,
    val contentsNo: Int,
    val contentsType: String?,
    val displayVolumeName: String?,
    val exclusive: Boolean,
    val genreName: String?,
    val genreNo: Int,
    val hasNewScrapUpdate: Boolean,
    val mobileFileSize: Long?,
    val pictureAuthorName: String?,
    val serviceType: ServiceType,
    val squareThumbnailUrl: String?,
    val subtitle: String?,
    val thumbnailUrl: String,
    val title: String?,
    val viewerData: ViewerContext,
    val viewerType: String,
    val volumeNo: Int,
    val volumeUnitName: String?,
    val volumes: ViewerVolumes,
    val writeAuthorName: String?,
    val serial: Boolean,
    val endViewItemListToEndViewSectionUiStateListMapper: EndViewItemListToEndViewSectionUiStateListMapper,
    val viewerThemeTypeMapper: ViewerThemeTypeMapper
)
