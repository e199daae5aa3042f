/*
 * Fetches a cover image, sets it as the notification's large icon, then starts the service in the
 * foreground.
 */
package com.naver.series.feature.viewer.novel.tts.service

import androidx.core.app.NotificationCompat
import ttsmodel.TtsPlaybackInfo

/**
 * Loads the cover image into [builder] and calls startForeground.
 */
internal suspend fun NovelViewerTTSService.fetchCoverAndNotify(
    builder: NotificationCompat.Builder,
    pendingNotificationElement: TtsPlaybackInfo
) {
    val bitmap = fetchCoverImage(pendingNotificationElement.coverImageUrl)
    builder.setLargeIcon(bitmap)
    // This runs after setLargeIcon so the built notification includes the cover.
    startForeground(999, builder.build())
}
