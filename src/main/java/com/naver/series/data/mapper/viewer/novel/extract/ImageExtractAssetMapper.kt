/*
 * Converts a network image-extract asset response into the domain asset, copying both URLs as they
 * are and turning the font colour text into an Android colour int.
 */
package com.naver.series.data.mapper.viewer.novel.extract

import android.graphics.Color
import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.ImageExtractAssetResponse
import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractAsset
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImageExtractAssetMapper @Inject constructor() :
    Mapper<ImageExtractAssetResponse, NovelViewerImageExtractAsset> {
    /**
     * A '#' is put in front of fontColor, so "FFFFFF" parses as opaque white; Color.parseColor
     * throws on text it cannot parse.
     */
    override fun map(source: ImageExtractAssetResponse) = NovelViewerImageExtractAsset(
        thumbnailUrl = source.thumbnailUrl,
        backgroundUrl = source.backgroundUrl,
        fontColor = Color.parseColor("#${source.fontColor}")
    )
}
