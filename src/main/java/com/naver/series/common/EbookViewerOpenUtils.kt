/*
 * Opens a downloaded ebook in the viewer activity that matches its stored file type. open launches
 * a coroutine that reads the current user's download record and volume record in one IO block.
 * When the volume, its file type or a completed download is missing, it stops and calls
 * failCallback. Otherwise it builds an Intent with the file path, title, DRM type and file type,
 * then starts the activity. It then calls completeCallback and, for previews, deletes both records
 * in a background IO task.
 */
package com.naver.series.common

import android.content.Context
import android.content.Intent
import com.naver.series.SeriesApplication
import com.naver.series.auth.SLoginManager
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.download.Download
import com.naver.series.download.model.isCompleted
import com.naver.series.extension.DefaultScope
import com.naver.series.extension.TAG
import com.naver.series.extension.safetyAsyncIO
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.core.database.SeriesDatabase
import kotlinx.coroutines.launch
import old.com.nhn.android.nbooks.utils.ViewerUtil
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerCardBookActivity
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpub2Activity
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpub3Activity
import timber.log.Timber

class EbookViewerOpenUtils {
    companion object {
        /**
         * failCallback gets null when the volume or download can't be used, and a localized
         * message when the file type has no viewer; completeCallback runs only after startActivity
         * has been called.
         */
        fun open(
            context: Context,
            contentNo: Int,
            isPreview: Boolean = false,
            clearTask: Boolean = false,
            failCallback: (String?) -> Unit,
            completeCallback: () -> Unit = {}
        ) {
            // open returns once the coroutine is launched, so results reach the caller only
            // through the two callbacks.
            DefaultScope().launch {
                // The download record is loaded alongside the volume inside the IO block
                var download: Download? = null
                // The block's last expression is its result, the volume, while the download is
                // assigned to the outer var as a side effect.
                val volume = withSafetyIOContext {
                    // Every lookup, extra and delete in this method uses volume 1 of contentNo.
                    download = SeriesDatabase.instance.downloadDao.getDownload(SLoginManager.userId ?: "", contentNo, 1)
                    SeriesDatabase.instance.downloadVolumeDao.getVolume(SLoginManager.userId ?: "", contentNo, 1)
                }

                Timber.tag(TAG).d("${download?.toString()} $volume")

                // This is checked before the download, so an unknown volume or a volume without a
                // file type fails with a null message.
                if (volume == null || volume.serviceContentsFileType == null) {
                    failCallback(null)
                    return@launch
                }

                // An incomplete download also reports null, so the caller gets the same signal as
                // for a missing volume.
                if (!download.isCompleted()) {
                    failCallback(null)
                    return@launch
                }

                // Stored file type strings are matched against enum names; for example, "EPUB3"
                // selects PocketViewerEpub3Activity, and any other value fails with the
                // none_service_file_type message.
                val activityClass = when (volume.serviceContentsFileType) {
                    ViewerUtil.ServiceContentsFileType.EPUB2.name -> PocketViewerEpub2Activity::class.java
                    ViewerUtil.ServiceContentsFileType.EPUB3.name -> PocketViewerEpub3Activity::class.java
                    ViewerUtil.ServiceContentsFileType.CDBX.name -> PocketViewerCardBookActivity::class.java
                    else -> {
                        failCallback(SeriesApplication.context.getString(R.string.none_service_file_type))
                        return@launch
                    }
                }

                val intent = Intent(context, activityClass)
                // The extras copy fields from both records, and the volume extra is fixed at 1 to
                // match the lookups above.
                intent.putExtra("file_path", download!!.path)
                intent.putExtra("title", volume.title)
                intent.putExtra("content_Id", volume.contentsNo)
                intent.putExtra("volume", 1)
                intent.putExtra("service_type", ServiceType.EBOOK.name)
                intent.putExtra("drmType", download!!.drmType)
                intent.putExtra("serviceContentsFileType", volume.serviceContentsFileType)

                // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK, so
                // both are set to start the viewer in a fresh task.
                if (clearTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                context.startActivity(intent)
                completeCallback()

                // Preview records are deleted only after the viewer has started and
                // completeCallback has returned, and the safetyAsyncIO result is not awaited.
                if (isPreview) {
                    safetyAsyncIO {
                        SeriesDatabase.instance.downloadDao.delete(SLoginManager.userId ?: "", contentNo, 1)
                        SeriesDatabase.instance.downloadVolumeDao.delete(SLoginManager.userId ?: "", contentNo, 1)
                    }
                }
            }
        }
    }
}
