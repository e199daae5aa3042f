/*
 * Assembles EndRelatedContents, with five optional related-contents slots (bundle, serial,
 * separated volume, mapped comic and mapped novel), from either the network response or the
 * database entity. Each slot holds a single item. The item is wrapped in the matching Source case
 * of EndRelatedContentsItemMapper and converted there, so API input stays on the API path and
 * database input stays on the Database path. The two branches are structurally identical, so a new
 * slot must be added to both.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.contentshome.RelatedContentsEntity
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.domain.model.contentshome.EndRelatedContents
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EndRelatedContentsMapper @Inject constructor(
    private val endRelatedContentsItemMapper: EndRelatedContentsItemMapper
) : Mapper<EndRelatedContentsMapper.Source, EndRelatedContents> {

    /**
     * Mirrors the item mapper's Source: the API case carries the response block, and the Database
     * case carries the stored RelatedContentsEntity.
     */
    sealed interface Source {
        data class API(val response: GetContentsHomeResponse.Contents.RelatedContents) : Source
        data class Database(val entity: RelatedContentsEntity) : Source
    }

    override fun map(source: Source): EndRelatedContents =
        when (source) {
            is Source.API -> with(source.response) {
                // Absent slots stay null rather than becoming an empty item. For example, a
                // response with only serialContents yields an object with the other four fields
                // null.
                EndRelatedContents(
                    bundleContents = bundleContents?.let {
                        endRelatedContentsItemMapper.map(EndRelatedContentsItemMapper.Source.API(it))
                    },
                    serialContents = serialContents?.let {
                        endRelatedContentsItemMapper.map(EndRelatedContentsItemMapper.Source.API(it))
                    },
                    separatedVolumeContents = separatedVolumeContents?.let {
                        endRelatedContentsItemMapper.map(EndRelatedContentsItemMapper.Source.API(it))
                    },
                    mappedComicContents = mappedComicContents?.let {
                        endRelatedContentsItemMapper.map(EndRelatedContentsItemMapper.Source.API(it))
                    },
                    mappedNovelContents = mappedNovelContents?.let {
                        endRelatedContentsItemMapper.map(EndRelatedContentsItemMapper.Source.API(it))
                    }
                )
            }

            is Source.Database -> with(source.entity) {
                // Each entity slot is a RelatedContentsInfoEntity wrapped in Source.Database, so
                // the item mapper reads the stored fields rather than the response fields.
                EndRelatedContents(
                    bundleContents = bundleContents?.let {
                        endRelatedContentsItemMapper.map(EndRelatedContentsItemMapper.Source.Database(it))
                    },
                    serialContents = serialContents?.let {
                        endRelatedContentsItemMapper.map(EndRelatedContentsItemMapper.Source.Database(it))
                    },
                    separatedVolumeContents = separatedVolumeContents?.let {
                        endRelatedContentsItemMapper.map(EndRelatedContentsItemMapper.Source.Database(it))
                    },
                    mappedComicContents = mappedComicContents?.let {
                        endRelatedContentsItemMapper.map(EndRelatedContentsItemMapper.Source.Database(it))
                    },
                    mappedNovelContents = mappedNovelContents?.let {
                        endRelatedContentsItemMapper.map(EndRelatedContentsItemMapper.Source.Database(it))
                    }
                )
            }
        }
}
