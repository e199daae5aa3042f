/*
 * Builds the web novel home banner result from its value object, mapping each contents entry
 * through ContentsMapper and copying the title and background color.
 */
package com.naver.series.data.mapper.contents.webnovel

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.contents.webnovel.WebNovelHomeBannersResultVO
import com.naver.series.domain.model.contents.webnovel.WebNovelHomeBannersResult
import javax.inject.Inject

class WebNovelHomeBannerResultMapper @Inject constructor(
    private val contentsMapper: ContentsMapper
) : Mapper<WebNovelHomeBannersResultVO, WebNovelHomeBannersResult> {

    override fun map(source: WebNovelHomeBannersResultVO) = with(source) {
        // Inside with, both source.title and the bare backgroundColor read from the same source
        // object. Only contentsList is transformed, and it keeps its order.
        WebNovelHomeBannersResult(
            title = source.title,
            contentsList = contentsList.map { contentsMapper.map(it) },
            backgroundColor = backgroundColor
        )
    }

}
