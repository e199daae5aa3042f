/*
 * Maps the offer-contents block by keeping its title and converting each listed item with
 * ContentsHomeOfferContentsContentsMapper; ContentsHomeMapper calls it through mapOrNull.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.domain.model.contentshome.ContentsHome
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ContentsHomeOfferContentsMapper @Inject constructor(
    private val contentsHomeOfferContentsContentsMapper: ContentsHomeOfferContentsContentsMapper,
) : Mapper<GetContentsHomeResponse.OfferContents, ContentsHome.OfferContents> {
    override fun map(source: GetContentsHomeResponse.OfferContents): ContentsHome.OfferContents {
        val value = source
        return ContentsHome.OfferContents(
            title = value.title,
            contentsList = value.contentsList?.map {
                // Items keep their order, and a null contentsList stays null rather than becoming
                // empty.
                contentsHomeOfferContentsContentsMapper.map(it)
            }
        )
    }
}
