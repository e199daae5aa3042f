/*
 * Builds a domain Tag from either a database entity or a network response, chosen by the sealed
 * Source wrapper. Both branches copy the tag sequence and name. They pass their integration logs
 * to IntegrationLogMapper.mapListAll, wrapped in the matching Database or API variant, so both
 * origins produce the same Tag shape.
 */
package com.naver.series.data.mapper.tag

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.database.contentshome.TagItemEntity
import com.naver.series.data.model.network.tag.TagItemResponse
import com.naver.series.domain.model.contents.genre.Tag
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class TagItemMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper
): Mapper<TagItemMapper.Source, Tag> {

    /**
     * Sealed so the when in map is exhaustive without an else; a new origin must add a branch
     * there.
     */
    sealed interface Source {
        data class Database(val entity: TagItemEntity): Source
        data class API(val response: TagItemResponse): Source
    }

    override fun map(source: Source): Tag {
        return when (source) {
            is Source.Database -> {
                Tag(
                    tagSequence = source.entity.tagSequence,
                    tagName = source.entity.tagName,
                    integrationLogList = integrationLogMapper.mapListAll(
                        source.entity.integrationLogList?.map {
                            IntegrationLogMapper.Source.Database(it)
                        }
                    )
                )
            }
            is Source.API -> {
                Tag(
                    tagSequence = source.response.tagSequence,
                    tagName = source.response.tagName,
                    integrationLogList = integrationLogMapper.mapListAll(
                        source.response.integrationLogList?.map {
                            IntegrationLogMapper.Source.API(it)
                        }
                    )
                )
            }
        }
    }
}
