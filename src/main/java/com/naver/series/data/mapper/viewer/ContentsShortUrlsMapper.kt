/*
 * Converts a ContentsShortUrlsVO into the domain ContentsShortUrls by copying shortUrl and
 * targetUrl unchanged, with an injectable no-argument constructor.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.viewer.ContentsShortUrlsVO
import com.naver.series.domain.model.viewer.ContentsShortUrls
import javax.inject.Inject

class ContentsShortUrlsMapper @Inject constructor() :
        Mapper<ContentsShortUrlsVO, ContentsShortUrls> {

    override fun map(source: ContentsShortUrlsVO): ContentsShortUrls {
        return ContentsShortUrls(
                shortUrl = source.shortUrl,
                targetUrl = source.targetUrl
        )
    }
}
