/*
 * Opens the current volume's DRM file on the IO dispatcher, then prepares the viewer. The IO block
 * resolves the path, records the file size, and removes the previous volume's cached epub when
 * remote config enables it. It then saves the current volume as the latest viewed and opens the
 * file. The block's result is whatever epubRepository.openFile returns.
 */
package com.naver.series.viewer.novel

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.epub.drm.pasoo.PasooDRMFactory
import com.naver.series.auth.SLoginManager
import com.naver.series.common.log.Nelo2Helper
import com.naver.series.common.log.TAG
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.preferences.SeriesPreferences
import com.naver.series.extension.isEPubTempCleanerEnable
import com.naver.series.extension.withIO
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.recommend.getUserIdOrEmpty
import java.io.File
import old.com.nhn.android.nbooks.drm.DalriNexDRMSequences
import timber.log.Timber

private suspend fun NovelViewerActivity.openFileCoroutine() {
    val openSuccess = withIO {
        // The non-null assertion throws if no path exists for this user, contents and volume.
        val filePath = getFilePath(SLoginManager.getUserIdOrEmptyString(), contentsNo, volumeNo)!!
        // A failure while recording the size is only logged and does not stop the open.
        runCatching { Nelo2Helper.setDRMSize(filePath, File(filePath).length()) }
            .onFailure { Timber.w(it) }
        // Records the path paired with false before the open is attempted.
        openSuccessFlag = filePath to false

        // 이전 화의 epub 로컬 파일 삭제
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val isEPubTempCleanerEnable = remoteConfig.isEPubTempCleanerEnable()

        // When the cleaner is disabled, both previous values are null, so prevFilePath stays null.
        val (prevContentsNo, prevVolumeNo) = SeriesPreferences.latestViewNovel.takeIf { isEPubTempCleanerEnable } ?: null to null
        val prevFilePath = if (prevContentsNo != null && prevVolumeNo != null) getFilePath(SLoginManager.getUserIdOrEmptyString(), prevContentsNo, prevVolumeNo) else null
        removeEpubCacheFile(filePath, prevFilePath)

        // This is saved after the previous volume has been read, so the next open can treat this
        // volume as the one to clean.
        SeriesPreferences.latestViewNovel = contentsNo to volumeNo

        epubRepository.openFile {
            Timber.tag(TAG).d("openFile : $filePath")
            randomAccessFile = PasooDRMFactory().resolver(DalriNexDRMSequences.getInstance().dcfManager).resolveFile(filePath)
            this.filePath = filePath
        }
    }

    // Only a result of 1 continues; any other value closes the viewer.
    if (openSuccess != 1) {
        finishWithError()
        return
    }

    // Renderer and gestures are set up only after the file opened. Recording the viewed contents
    // runs on IO.
    initRenderer(getOpenUri())
    setupGestureListener()
    withSafetyIOContext { recordViewedContents() }

    NdsApp.site("viewer_novel")
}
