/*
 * Converts a database row holding a download status and its count into the domain count model,
 * turning the stored status text into a DownloadStatus enum value.
 */
package com.naver.series.data.mapper.download

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.download.DownloadStatusGroupCountingEntity
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.model.download.DownloadStatusGroupCounting
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class DownloadStatusGroupCountingMapper @Inject constructor() :
    Mapper<DownloadStatusGroupCountingEntity, DownloadStatusGroupCounting> {
    override fun map(source: DownloadStatusGroupCountingEntity): DownloadStatusGroupCounting {
        // valueOf throws when the text matches no constant name exactly; runCatching turns that
        // into null, so a null status and an unrecognised one both end up as UNKNOWN instead of
        // failing the whole mapping.
        val status = runCatching {
            source.status?.let { DownloadStatus.valueOf(it) }
        }.getOrNull() ?: DownloadStatus.UNKNOWN

        val count = source.count
        return DownloadStatusGroupCounting(
            status = status,
            count = count
        )
    }
}
