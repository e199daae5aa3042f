/*
 * Converts update-info items field by field between the parcelable viewer form and the domain
 * form, so src, size and version pass through unchanged in both directions.
 */
package com.naver.series.feature.viewer.novel

import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem

fun NovelViewerUpdateInfoItemParcelable.toWebtoonTtsModelFileUpdateInfoItem() =
    WebtoonTTSModelFileUpdateInfoItem(
        src = src,
        size = size,
        version = version,
    )

fun WebtoonTTSModelFileUpdateInfoItem.toNovelViewerUpdateInfoItemParcelable() =
    NovelViewerUpdateInfoItemParcelable(
        src = src,
        size = size,
        version = version,
    )
