/*
 * Removes a user's downloaded files from disk, then clears that user's download and volume records
 * in one Room transaction. File deletion is best effort: failures are logged and do not stop the
 * database cleanup.
 */
package com.naver.series.data.download.repository

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.naver.series.core.database.download.DownloadDataAccess
import com.naver.series.core.database.download.DownloadVolumeDataAccess
import com.naver.series.data.repository.download.ContentsDownloadRepository
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class DRMFileDownloadRepositoryImpl @Inject constructor(
    private val downloadDataAccess: DownloadDataAccess,
    private val downloadVolumeDataAccess: DownloadVolumeDataAccess,
    private val database: RoomDatabase
) : ContentsDownloadRepository {

    override suspend fun deleteContents(userID: String) {
        val path = downloadDataAccess.getDownloadPathBy(userID)
        val failed = mutableListOf<String>()
        // A false return or any thrown error both count as a failure, so one bad path does not
        // skip the rest.
        path.forEach {
            try {
                if (!File(it).delete()) {
                    failed.add(it)
                }
            } catch (e: Throwable) {
                failed.add(it)
            }
        }

        if (failed.isNotEmpty()) {
            Timber.w("Failed to delete DRM file.\n ${failed.joinToString("\n")}")
        }

        // Both tables are cleared together or not at all.
        database.withTransaction {
            downloadDataAccess.deleteAll(userID)
            downloadVolumeDataAccess.delete(userID)
        }
    }
}
