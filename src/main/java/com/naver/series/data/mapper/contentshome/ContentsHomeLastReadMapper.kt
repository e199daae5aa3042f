/*
 * Builds the domain last-read record for contents home from either the network response or a
 * locally stored recent-open entry. The caller picks the origin by wrapping the input in a Source
 * variant. Only the network path can supply a landing volume, which the injected VolumeModelMapper
 * converts.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.recentread.RecentOpenContentsEntity
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.domain.model.contentshome.ContentsHome

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentsHomeLastReadMapper @Inject constructor(
    private val volumeModelMapper: VolumeModelMapper
) : Mapper<ContentsHomeLastReadMapper.Source, ContentsHome.LastRead> {

    sealed interface Source {
        data class API(val response: GetContentsHomeResponse.LastRead) : Source
        /**
         * Wraps a recent-open entity read from the local database.
         */
        data class DatabaseRecentOpenContents(val entity: RecentOpenContentsEntity) : Source
    }

    override fun map(source: Source): ContentsHome.LastRead {
        return when (source) {
            is Source.API -> {
                ContentsHome.LastRead(
                    lastReadLandingVolume = source.response.lastReadLandingVolume?.run {
                        volumeModelMapper.map(
                            VolumeModelMapper.Source.API(
                                response = this
                            )
                        )
                    },
                    lastReadVolumeNo = source.response.lastReadVolumeNo
                )
            }
            is Source.DatabaseRecentOpenContents -> {
                // The recent-open entity supplies only a volume number, so the landing volume is
                // left null on this path.
                ContentsHome.LastRead(
                    lastReadLandingVolume = null,
                    lastReadVolumeNo = source.entity.volumeNo
                )
            }
        }
    }

}
