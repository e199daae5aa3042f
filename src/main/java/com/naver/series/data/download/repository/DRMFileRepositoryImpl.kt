/*
 * Deletes a user's downloaded files and records, and opens DRM-protected files. deleteContents
 * removes every file path the state DAO lists for the user and logs the paths it could not remove.
 * It then clears the user's download state and volume rows, so the rows go even when some files
 * remain. resolveDRM builds a resolver from the current DCF manager and opens the path on the
 * Default dispatcher. Any Exception there is logged and becomes null.
 */
package com.naver.series.data.download.repository

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.core.database.download.DownloadVolumeDao
import com.naver.series.core.viewer.drm.DCFManagerProvider
import com.naver.series.core.viewer.drm.DRMFactory
import com.naver.series.domain.repository.download.DRMFileRepository
import java.io.File
import java.io.RandomAccessFile
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class DRMFileRepositoryImpl @Inject constructor(
    private val downloadStateDao: DownloadStateDao,
    private val downloadVolumeDao: DownloadVolumeDao,
    private val database: RoomDatabase,
    private val dcfManagerProvider: DCFManagerProvider,
    private val drmFactory: DRMFactory
) : DRMFileRepository {

    override suspend fun deleteContents(userId: String) {
        val errorPaths = ArrayList<String>()

        downloadStateDao.getDownloadPathBy(userId).forEach {
            try {
                val file = File(it)
                // A path is recorded as failed only when delete returns false and the file still
                // exists, so an already-missing file is not reported.
                if (!file.delete() && file.exists()) {
                    errorPaths.add(it)
                }
            } catch (e: Throwable) {
                // Any Throwable from one path records that path and moves on, so the remaining
                // files are still tried.
                errorPaths.run { add(it) }
            }
        }

        errorPaths.run {
            if (isNotEmpty()) {
                Timber.w("Failed to delete DRM file.\n "+joinToString("\n"))
            }
        }

        // Both deletes share one transaction, so the two tables are cleared together or not at
        // all.
        database.withTransaction {
            downloadStateDao.deleteAll(userId)
            downloadVolumeDao.delete(userId)
        }
    }

    override suspend fun resolveDRM(path: String): RandomAccessFile? = withContext(Dispatchers.Default) {
        try {
            // The manager is fetched and a new resolver is built on every call.
            drmFactory.createResolver(dcfManagerProvider.getManager()).openFile(path)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
