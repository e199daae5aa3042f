/*
 * Turns the novel-viewer update-info response into the webtoon TTS model file update item by
 * taking its webtoonTTS.model entry and handing the field copy to WebtoonTTSFileUpdateItemMapper.
 */
package com.naver.series.data.mapper.viewer.novel

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.NovelViewerUpdateInfoResponse
import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem
import javax.inject.Inject

class WebtoonTTSFileUpdateInfoMapper @Inject constructor(
    private val webtoonTTSFileUpdateItemMapper: WebtoonTTSFileUpdateItemMapper,
) : Mapper<NovelViewerUpdateInfoResponse, WebtoonTTSModelFileUpdateInfoItem> {

    /**
     * Only the model entry under webtoonTTS is read; everything else in the response is dropped.
     */
    override fun map(source: NovelViewerUpdateInfoResponse): WebtoonTTSModelFileUpdateInfoItem {
        return webtoonTTSFileUpdateItemMapper.map(
            WebtoonTTSFileUpdateItemMapper.Source.API(source.webtoonTTS.model)
        )
    }
}
