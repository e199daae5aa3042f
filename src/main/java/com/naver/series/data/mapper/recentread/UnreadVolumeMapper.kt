/*
 * Wraps the unread volume count from a network response in the domain UnreadVolume.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.recentread.UnreadVolumeResponse
import com.naver.series.domain.model.recentread.UnreadVolume
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class UnreadVolumeMapper @Inject constructor() : Mapper<UnreadVolumeResponse, UnreadVolume?> {
    /**
     * The return type is nullable, but this always returns a non-null UnreadVolume.
     */
    override fun map(source: UnreadVolumeResponse): UnreadVolume? = source.run {
        UnreadVolume(volumeCount)
    }
}
