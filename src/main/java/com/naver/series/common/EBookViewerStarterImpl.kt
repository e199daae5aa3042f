/*
 * Opens a downloaded e-book in the legacy viewer that matches its file type. open runs on a new
 * coroutine scope and reads the download record and the volume record for the user's content, with
 * the volume fixed at 1, inside an IO block. Missing, incomplete or unknown-type downloads are
 * rejected through failCallback. Otherwise open builds the viewer Intent, starts it and calls
 * completeCallback. For previews it then removes both legacy records in the background.
 */
package com.naver.series.common

import android.content.Context
import android.content.Intent
import com.naver.series.SeriesApplication
import com.naver.series.common.download.isEntityCompleted
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.extension.android.DefaultScope
import com.naver.series.extension.android.safetyAsyncIO
import com.naver.series.extension.android.withSafetyIOContext
import com.naver.series.feature.locker.ebook.EBookViewerStarter
import com.navercorp.nid.login.NidLoginManager
import javax.inject.Singleton
import kotlinx.coroutines.launch
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerCardBookActivity
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpub2Activity
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpub3Activity
import timber.log.Timber
import javax.inject.Inject

@Singleton
class EBookViewerStarterImpl @Inject constructor() : EBookViewerStarter {

    override fun open(
        context: Context,
        contentNo: Int,
        isPreview: Boolean,
        clearTask: Boolean,
        failCallback: (String?) -> Unit,
        completeCallback: () -> Unit
    ) {
        val scope = DefaultScope()
        scope.launch {
            var downloadEntity: DownloadEntity? = null
            // queryDownloadVolume returns the volume and hands the download record back through
            // the lambda, so both reads happen in one IO block.
            val volumeEntity = withSafetyIOContext {
                queryDownloadVolume(contentNo) { downloadEntity = it }
            }

            Timber.d("${downloadEntity} ${volumeEntity}")

            val fileType = volumeEntity?.serviceContentsFileType

            // A missing volume, or one without a file type, fails with a null message so the
            // caller chooses its own text.
            if (volumeEntity == null || fileType == null) {
                return@launch failCallback(null)
            }

            val isCompleted = downloadEntity.isEntityCompleted()

            if (!isCompleted) {
                return@launch failCallback(null)
            }

            // Maps the file type to a viewer; for example "EPUB3" selects
            // PocketViewerEpub3Activity, while any other value fails with the
            // none_service_file_type message and nothing is launched.
            val annotatedClass = when (fileType) {
                "EPUB2" -> PocketViewerEpub2Activity::class.java
                "EPUB3" -> PocketViewerEpub3Activity::class.java
                "CDBX" -> PocketViewerCardBookActivity::class.java
                else -> return@launch failCallback(SeriesApplication.instance.getString(R.string.none_service_file_type))
            }

            val intent = Intent(context, annotatedClass)

            intent.putExtra("file_path", downloadEntity!!.path)
            intent.putExtra("title", volumeEntity.title)
            intent.putExtra("content_Id", volumeEntity.contentsNo)
            intent.putExtra("volume", 1)
            intent.putExtra("service_type", "EBOOK")
            intent.putExtra("drmType", downloadEntity!!.drmType)
            intent.putExtra("serviceContentsFileType", fileType)

            // With clearTask the viewer starts as the root of a fresh task and the existing task
            // is cleared; CLEAR_TASK only takes effect together with NEW_TASK.
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
            completeCallback()

            // Preview records are deleted only after the viewer has been started, so the Intent
            // already carries the file path and DRM type.
            if (isPreview) {
                safetyAsyncIO { deleteLegacyDownloads(contentNo) }
            }
        }
    }

    private fun queryDownloadVolume(
        contentNo: Int,
        onDownloadQueried: (DownloadEntity?) -> Unit
    ): DownloadVolumeEntity? {
        // Both lookups use the effective login id, contentNo and volume 1, the same key that
        // deleteLegacyDownloads removes.
        val downloadEntity =
            SeriesDatabase.getInstance().getDownloadStateDao().getDownloadLegacy(
                NidLoginManager.getEffectiveId() ?: "",
                contentNo,
                1
            )
        onDownloadQueried(downloadEntity)

        val volumeEntity =
            SeriesDatabase.getInstance().getDownloadVolumeDao().legacyGetVolume(
                NidLoginManager.getEffectiveId() ?: "",
                contentNo,
                1
            )
        return volumeEntity
    }

    /**
     * Removes the download state row and the volume row for the key that queryDownloadVolume
     * reads.
     */
    private fun deleteLegacyDownloads(contentNo: Int) {
        SeriesDatabase.getInstance().getDownloadStateDao().deleteLegacy(
            NidLoginManager.getEffectiveId() ?: "",
            contentNo,
            1
        )
        SeriesDatabase.getInstance().getDownloadVolumeDao().delete(
            NidLoginManager.getEffectiveId() ?: "",
            contentNo,
            1
        )
    }
}
