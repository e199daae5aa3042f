/*
 * Asks the contents file manager to delete part of the epub temp files, using a long limit read
 * from remote config under a private key.
 */
package com.naver.series.recommend

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.contents.ContentsFileManager
import timber.log.Timber

/**
 * epub 임시 파일을 삭제합니다.
 * 삭제 기준 값은 RemoteConfig에서 가져옵니다.
 */
internal fun deleteEpubTempFiles(context: Context) {
    try {
        ContentsFileManager().deleteEPubTempFilesPartially(
            context,
            FirebaseRemoteConfig.getInstance().getLong(KEY_EPUB_CLEAN)
        )
    } catch (e: Exception) {
        Timber.e(e)
    }
}

private const val KEY_EPUB_CLEAN = "epub_clean_remote_config"
