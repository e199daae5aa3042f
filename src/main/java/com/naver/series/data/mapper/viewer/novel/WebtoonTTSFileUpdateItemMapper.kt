/*
 * Copies a webtoon TTS model file entry's src, size and version unchanged into the domain update
 * item, with the input wrapped in a sealed Source type.
 */
package com.naver.series.data.mapper.viewer.novel

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.NovelViewerUpdateInfoItemResponse
import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem
import javax.inject.Inject

class WebtoonTTSFileUpdateItemMapper @Inject constructor() :
    Mapper<WebtoonTTSFileUpdateItemMapper.Source, WebtoonTTSModelFileUpdateInfoItem> {

    /**
     * API is the only Source variant; since map's when has no else, a new Source subtype must add
     * a matching arm to compile.
     */
    sealed interface Source {
        data class API(
            val response: NovelViewerUpdateInfoItemResponse,
        ) : Source
    }

    override fun map(source: Source): WebtoonTTSModelFileUpdateInfoItem {
        return when (source) {
            is Source.API -> WebtoonTTSModelFileUpdateInfoItem(
                src = source.response.src,
                size = source.response.size,
                version = source.response.version,
            )
        }
    }
}
