/*
 * Routes a scheme URI by service type after a 200 ms delay: EBOOK opens the reader by title, COMIC
 * and NOVEL go to checkValidation with numeric ids, and other types or missing values finish the
 * activity.
 */
package com.naver.series.viewer

import java.util.Locale
import kotlinx.coroutines.delay
import timber.log.Timber

private suspend fun ViewerSchemeProxyActivity.handleSchemeUri(
    serviceType: String,
    volumeNo: String?,
    contentTitle: String?,
    contentId: String,
    meta: String
) {
    delay(200L)
    // Locale.ROOT makes the match independent of the device locale, so "novel" still matches
    // NOVEL.
    when (serviceType.uppercase(Locale.ROOT)) {
        "EBOOK" -> {
            if (!contentTitle.isNullOrEmpty()) {
                startEBookReaderFromScheme(contentId, contentTitle, meta)
            } else {
                Timber.w("Invalid Scheme Uri. title is Null")
                finish()
            }
        }
        "COMIC", "NOVEL" -> {
            if (!volumeNo.isNullOrEmpty()) {
                // Non-numeric values finish, like a missing volumeNo.
                val id = contentId.toIntOrNull() ?: return finish()
                val parsedVolumeNo = volumeNo.toIntOrNull() ?: return finish()
                // The original serviceType, not the uppercased one, is passed on, so "comic"
                // arrives in lowercase.
                checkValidation(id, parsedVolumeNo, serviceType)
            } else {
                Timber.w("Invalid Scheme Uri. serviceType:$serviceType, contentId:$contentId, volumeNo:$volumeNo")
                finish()
            }
        }
        else -> finish()
    }

}
