/*
 * Converts a notice from the contents-home response into the domain Notice. Trailing whitespace is
 * trimmed from the title and the content, a null content stays null, and a missing registerDate
 * becomes 0.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.domain.model.contentshome.ContentsHome
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ContentsHomeNoticeMapper @Inject constructor(): Mapper<ContentsHomeNoticeMapper.Source, ContentsHome.Notice> {
    sealed interface Source {
        data class API(
            val response: GetContentsHomeResponse.Contents.Notice
        ): Source
    }

    override fun map(source: Source): ContentsHome.Notice {
        val value = when (source) {
            is Source.API -> source.response
        }
        // For example, a title of "Notice  \n" becomes "Notice", and a null registerDate becomes
        // 0L; exposeEndDate is passed through unchanged.
        return ContentsHome.Notice(
            title = value.title.trimEnd().toString(),
            content = value.content?.trimEnd()?.toString(),
            exposeEndDate = value.exposeEndDate,
            registerDate = value.registerDate ?: 0L
        )
    }
}
