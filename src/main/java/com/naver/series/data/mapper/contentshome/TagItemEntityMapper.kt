/*
 * Converts a domain Tag into its database TagItemEntity. The tag sequence and name are copied, and
 * the integration log list goes through mapList of the injected IntegrationLogEntityMapper.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogEntityMapper
import com.naver.series.data.model.database.contentshome.TagItemEntity
import com.naver.series.domain.model.contents.genre.Tag
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class TagItemEntityMapper @Inject constructor(
    private val integrationLogEntityMapper: IntegrationLogEntityMapper
) : Mapper<Tag, TagItemEntity> {

    override fun map(source: Tag): TagItemEntity {
        return TagItemEntity(
            tagSequence = source.tagSequence,
            tagName = source.tagName,
            integrationLogList = integrationLogEntityMapper.mapList(source.integrationLogList)
        )
    }
}
