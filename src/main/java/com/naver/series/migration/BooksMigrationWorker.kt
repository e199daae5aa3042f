/*
 * Copies downloaded books and recent-read records from the legacy database into the Room database
 * in one background job. doWork reads download rows using a query from string resources. It skips
 * rows that lack key fields or whose file is empty, and builds a Download, a DownloadVolume and a
 * ViewerSetupModel for each kept row. It then collects distinct user ids and reads each user's
 * recent-read rows. All lists are written in one Room transaction, while SeriesPreference's
 * migration state moves to Running, then Complete or, on any exception, Fail, which
 * BooksMigrationActivity reads.
 */
package com.naver.series.migration

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.data.model.recentread.OldRecentOpenContents
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.download.DownloadStorage
import com.naver.series.download.model.Download
import com.naver.series.download.model.DownloadStatus
import com.naver.series.download.model.DownloadVolume
import com.naver.series.end.util.EndItemUtils
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.viewer.model.ViewerSetupModel
import java.io.File
import java.io.IOException
import old.com.nhn.android.nbooks.database.DBHelper
import timber.log.Timber

/**
 * Worker runs doWork synchronously on WorkManager's background executor. The returned Result marks
 * the WorkInfo SUCCEEDED or FAILED, which the activity observes by tag.
 */
class BooksMigrationWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    /**
     * Never thrown; it only wraps skipped-row messages so Timber.w logs them as throwables.
     */
    private class BooksMigrationWarningExceptio(message: String) : IOException(message)

    /**
     * Silences the lint range warning that getColumnIndex can return -1 before it is passed to the
     * cursor getters.
     */
    @SuppressLint("Range")
    override fun doWork(): Result {
        try {
            Timber.tag(this::class.java.name)
            // Written first, so if the run is interrupted the activity later sees Running and only
            // observes instead of enqueueing again.
            SeriesPreference.booksMigrationState = BooksMigrationStatus.Running.name

            val downloadContentsListQuery =
                SeriesApplication.context.getString(R.string.books_download_list)
            Timber.d("download query : $downloadContentsListQuery")
            val cursorDownload = DBHelper.getInatance().rawQuery(downloadContentsListQuery)
            val downloadList = arrayListOf<Download>()
            val downloadVolumeList = arrayListOf<DownloadVolume>()
            val setUpModelList = arrayListOf<ViewerSetupModel>()
            Timber.d("cursor $cursorDownload")
            // An empty result means nothing to migrate. Complete is written directly and the
            // recent-read queries are never run.
            if (cursorDownload.count == 0) {
                Timber.d("Table Empty SUCCESS")
                cursorDownload.close()
                SeriesPreference.booksMigrationState = BooksMigrationStatus.Complete.name
                return Result.success()
            }
            while (cursorDownload.moveToNext()) {
                val userId =
                    cursorDownload.getString(cursorDownload.getColumnIndex("userId"))
                val contentId =
                    cursorDownload.getInt(cursorDownload.getColumnIndex("contentId"))
                val volume =
                    cursorDownload.getInt(cursorDownload.getColumnIndex("volume"))
                val volumeName =
                    cursorDownload.getString(cursorDownload.getColumnIndex("volumeName"))
                val contentPath =
                    cursorDownload.getString(cursorDownload.getColumnIndex("contentFilePath"))
                val drmType =
                    cursorDownload.getString(cursorDownload.getColumnIndex("drmType"))
                val title =
                    cursorDownload.getString(cursorDownload.getColumnIndex("title"))
                val thumbnailUrl =
                    cursorDownload.getString(cursorDownload.getColumnIndex("thumbnailUrl"))
                val serviceType =
                    cursorDownload.getString(cursorDownload.getColumnIndex("serviceType"))
                val expiredDate =
                    cursorDownload.getLong(cursorDownload.getColumnIndex("expiredDate"))
                val serviceContentsFileType =
                    cursorDownload.getString(cursorDownload.getColumnIndex("serviceContentsFileType"))
                val viewerTypeCode =
                    cursorDownload.getString(cursorDownload.getColumnIndex("viewerTypeCode"))
                val isWebtoon =
                    cursorDownload.getInt(cursorDownload.getColumnIndex("isWebtoon"))
                val isViewTypeFixed =
                    cursorDownload.getInt(cursorDownload.getColumnIndex("isViewTypeFixed"))
                val lastReadPage =
                    cursorDownload.getString(cursorDownload.getColumnIndex("lastReadPage"))
                // File.length() returns 0 for a file that does not exist, so a row whose file is
                // gone gets fileSize 0 and is dropped by the check below.
                val fileSize = if (contentPath == null) 0L else File(contentPath).length()
                // An incomplete row is logged and skipped instead of failing the job; for example,
                // volume 0 or expiredDate 0 drops the row. volumeName, title and thumbnailUrl are
                // not checked and may be null.
                if (TextUtils.isEmpty(userId)
                    || contentId == 0 || volume == 0 || TextUtils.isEmpty(contentPath)
                    || TextUtils.isEmpty(drmType) || TextUtils.isEmpty(serviceType)
                    || expiredDate == 0L || fileSize == 0L
                ) {
                    Timber.w(
                        BooksMigrationWarningExceptio(
                            "download table value is null $userId $contentId $volume $contentPath $drmType $serviceType $expiredDate $fileSize"
                        )
                    )
                    continue
                }

                // Recorded as COMPLETE with percent equal to fileSize, stored on the device, and
                // dated with the current server time.
                val downloadItem = Download(
                    userId = userId,
                    contentsId = contentId,
                    volume = volume,
                    loginId = contentPath,
                    percent = fileSize,
                    fileSize = fileSize,
                    status = DownloadStatus.COMPLETE,
                    drmType = drmType,
                    isPreview = -1L,
                    versionCode = -1,
                    storage = DownloadStorage.DEVICE,
                    date = ServerTimeManager.getServerTime()
                )
                // EndItemUtils.isPermanentLicense judges the legacy expiry value: a permanent
                // license becomes "BUY" and anything else becomes "LEND".
                val type =
                    if (EndItemUtils.isPermanentLicense(expiredDate)) "BUY" else "LEND"
                // drmType is left null on the volume; the row's DRM type is kept on the Download
                // built above.
                val volumeItem = DownloadVolume(
                    userId = userId,
                    contentsId = contentId,
                    volume = volume,
                    volumeName = volumeName,
                    drmType = null,
                    title = title,
                    thumbnailUrl = thumbnailUrl,
                    serviceType = serviceType,
                    expiredDate = expiredDate,
                    syncLastPage = 0L,
                    serviceContentsFileType = serviceContentsFileType,
                    type = type,
                    "\ud654",
                    downloadError = null,
                    downloadDate = null
                )

                // Both lists grow together, one entry each for every row that passed the check.
                downloadList.add(downloadItem)
                downloadVolumeList.add(volumeItem)

                // The integer flags count as true only when they equal 1. A viewerTypeCode of "1"
                // becomes REVERSE_ORDER, and any other value, including null, becomes
                // NORMAL_ORDER.
                val viewerSetupModel = ViewerSetupModel(
                    contentsId = contentId,
                    volume = volume,
                    volumeName = volumeName,
                    title = null,
                    isWebtoon = isWebtoon == 1,
                    thumbnailUrl = thumbnailUrl,
                    isViewTypeFixed = isViewTypeFixed == 1,
                    viewerTypeCode = if (viewerTypeCode == "1") "REVERSE_ORDER" else "NORMAL_ORDER",
                    expiredDate = fileSize,
                    "\ud654"
                )

                setUpModelList.add(viewerSetupModel)

                Timber.d("download table value $downloadItem $volumeItem")
            }
            // Closed before the next query opens a new cursor on the same helper.
            cursorDownload.close()
            // Recent reads are gathered for each distinct user id, whichever download rows were
            // kept or skipped.
            val distinctUserIdQuery =
                SeriesApplication.context.getString(R.string.books_distinct_user_id)
            val cursorDistinctUserId = DBHelper.getInatance().rawQuery(distinctUserIdQuery)
            val distinctUserIdList = arrayListOf<String>()
            while (cursorDistinctUserId.moveToNext()) {
                val userId =
                    cursorDistinctUserId.getString(cursorDistinctUserId.getColumnIndex("userId"))
                distinctUserIdList.add(userId)
            }
            cursorDistinctUserId.close()
            val recentList = arrayListOf<OldRecentOpenContents>()
            for (id in distinctUserIdList) {
                // The resource is a format string whose single argument is filled with the current
                // user id.
                val recentReadQuery =
                    String.format(
                        SeriesApplication.context.getString(R.string.books_recent_read_list),
                        id
                    )
                Timber.d("recent query : $recentReadQuery")
                val cursorRecent = DBHelper.getInatance().rawQuery(recentReadQuery)
                // A user with no recent rows has the cursor closed and the loop moves on to the
                // next id.
                if (cursorRecent.count == 0) {
                    Timber.d("recent query size is 0")
                    cursorRecent.close()
                    continue
                }
                while (cursorRecent.moveToNext()) {
                    val contentId =
                        cursorRecent.getInt(cursorRecent.getColumnIndex("contentId"))
                    val volume =
                        cursorRecent.getInt(cursorRecent.getColumnIndex("volume"))
                    val volumeName =
                        cursorRecent.getString(cursorRecent.getColumnIndex("volumeName"))
                    val title =
                        cursorRecent.getString(cursorRecent.getColumnIndex("title"))
                    val ageRestrictionType =
                        cursorRecent.getInt(cursorRecent.getColumnIndex("ageRestrictionType"))
                    val lastAccessDate =
                        cursorRecent.getLong(cursorRecent.getColumnIndex("lastAccessDate"))
                    val serviceType =
                        cursorRecent.getString(cursorRecent.getColumnIndex("serviceType"))
                    val thumbnailUrl =
                        cursorRecent.getString(cursorRecent.getColumnIndex("thumbnailUrl"))

                    // Same skip rule as for downloads: a missing id, contentId, volume,
                    // lastAccessDate or serviceType drops the row with a warning.
                    if (TextUtils.isEmpty(id) || contentId == 0 || volume == 0
                        || lastAccessDate == 0L || TextUtils.isEmpty(serviceType)
                    ) {
                        Timber.w(
                            BooksMigrationWarningExceptio(
                                "recent table value is null $id $contentId $volume $lastAccessDate $serviceType"
                            )
                        )
                        continue
                    }

                    // Positional arguments follow the constructor order. The landing chapter
                    // number and name copy volume and volumeName, the landing type is LAST_READ,
                    // and ServiceType.getType converts the legacy service type string.
                    val recentItem = OldRecentOpenContents(
                        id,
                        contentId,
                        title,
                        "",
                        "",
                        StateBadge.NONE,
                        ageRestrictionType,
                        thumbnailUrl,
                        null,
                        lastAccessDate,
                        volume,
                        volumeName,
                        "\ud654",
                        listOf(PropertyBadge.NONE),
                        listOf(RightBottomBadge.NONE),
                        ServiceType.getType(serviceType),
                        false,
                        "CONTENTS",
                        lastLandingChapterNumber = volume,
                        lastLandingChapterName = volumeName,
                        lastReadLandingType = LastReadLandingType.LAST_READ.name,
                        badge = null
                    )
                    recentList.add(recentItem)

                    Timber.d("recent table value is $recentItem")
                }
                cursorRecent.close()
            }
            // runInTransaction commits all four inserts together. If any insert throws, the
            // transaction is rolled back and the exception reaches the catch below, which records
            // Fail.
            SeriesDatabase.getInstance().runInTransaction {
                saveMigratedData(downloadList, downloadVolumeList, recentList, setUpModelList)
            }
            return Result.success()
        } catch (e: Exception) {
            SeriesPreference.booksMigrationState = BooksMigrationStatus.Fail.name
            Timber.e(e)
            return Result.failure()
        }
    }

    companion object {
        /**
         * Called only inside the transaction in doWork. Complete is written after all four inserts
         * return.
         */
        private fun saveMigratedData(
            downloadList: ArrayList<Download>,
            downloadVolumeList: ArrayList<DownloadVolume>,
            recentList: ArrayList<OldRecentOpenContents>,
            setUpModelList: ArrayList<ViewerSetupModel>
        ) {
            // Each insert goes through the REPLACE strategy, so repeated runs overwrite rows that
            // share a primary key instead of failing.
            SeriesDatabase.getInstance().booksMigrationDao.insertDownloadContents(downloadList)
            SeriesDatabase.getInstance().booksMigrationDao.insertDownloadVolume(downloadVolumeList)
            SeriesDatabase.getInstance().booksMigrationDao.insertRecent(recentList)
            SeriesDatabase.getInstance().booksMigrationDao.insertSetup(setUpModelList)

            SeriesPreference.booksMigrationState = BooksMigrationStatus.Complete.name
            Timber.d("Migration SUCCESS")
        }
    }
}
