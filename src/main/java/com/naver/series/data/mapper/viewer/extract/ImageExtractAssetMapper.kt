/*
 * Converts an ImageExtractAssetVO into the domain ImageExtractAsset, passing both URLs through and
 * turning the hex fontColor string into an Android color int.
 */
package com.naver.series.data.mapper.viewer.extract

import android.graphics.Color
import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.viewer.extract.ImageExtractAssetVO
import com.naver.series.domain.model.viewer.extract.ImageExtractAsset
import javax.inject.Inject

class ImageExtractAssetMapper @Inject constructor() :
        Mapper<ImageExtractAssetVO, ImageExtractAsset> {

    override fun map(source: ImageExtractAssetVO): ImageExtractAsset {
        // fontColor must be hex digits without a leading '#', since one is prepended;
        // Color.parseColor throws IllegalArgumentException on input it cannot parse.
        return ImageExtractAsset(
                backgroundUrl = source.backgroundUrl,
                thumbnailUrl = source.thumbnailUrl,
                fontColor = Color.parseColor("#${source.fontColor}")
        )
    }
}
