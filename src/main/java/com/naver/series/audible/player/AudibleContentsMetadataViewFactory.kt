/*
 * Builds the media notifications that the playback service shows for audible contents: a fixed
 * "processing" notification, and a media-style notification with play or pause, an optional next
 * button, a tap intent and a dismiss intent. The bind path and the load path both go through
 * createNotification; the load path passes an empty playback snapshot. The buttons and the dismiss
 * send broadcasts to AudibleNotiReceiver. Glide loads the album art: loadAlbumArtBitmap blocks
 * until it arrives, while createNotification returns at once and reposts the notification when the
 * bitmap is ready.
 */
package com.naver.series.audible.player

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.naver.playback.MediaService
import com.naver.playback.MetadataSource
import com.naver.playback.MetadataViewFactory
import com.naver.playback.PlaybackSnapshot
import com.naver.playback.PlaybackState
import com.naver.series.R
import com.naver.series.audible.AudibleContentsMetaData
import com.naver.series.end.EndActivity
import com.naver.series.notification.NotificationChannelType
import com.naver.series.notification.NotificationManagerHelper
import java.io.Serializable
import timber.log.Timber

class AudibleContentsMetadataViewFactory : MetadataViewFactory() {

    companion object {
        /**
         * Request code shared by every broadcast PendingIntent here. They stay distinct only
         * because their actions differ, and FLAG_UPDATE_CURRENT replaces the extras of an existing
         * one with the same action.
         */
        const val PENDING_INTENT_ID = 5050
    }

    /**
     * Loads the thumbnail synchronously: get() blocks the calling thread until Glide finishes and
     * throws if the load fails.
     */
    override fun loadAlbumArtBitmap(mediaService: MediaService, metadataSource: MetadataSource): Bitmap? {
        return Glide.with(mediaService)
            .asBitmap()
            .load(metadataSource.thumbnailUrl)
            .submit()
            .get()
    }

    override fun createForegroundProcessingNotification(mediaService: MediaService, builder: NotificationCompat.Builder): Notification {
        // The channel must exist before a notification can post on Android 8 and later, so it is
        // created before the builder is tagged with its id.
        NotificationManagerHelper.createChannel(mediaService, NotificationChannelType.AUDIO)
        builder.setContentTitle(mediaService.getString(R.string.processing_playback))
        builder.setChannelId(NotificationChannelType.AUDIO.id)
        builder.setSmallIcon(R.drawable.ic_noti_small)
        return builder.build()
    }

    override fun bindNotification(mediaService: MediaService, metadataSource: MetadataSource, playbackSnapshot: PlaybackSnapshot, notificationBuilder: NotificationCompat.Builder): Notification {
        return createNotification(mediaService, metadataSource, playbackSnapshot, notificationBuilder)
    }

    override fun createNotificationOnLoad(mediaService: MediaService, metadataSource: MetadataSource, notificationBuilder: NotificationCompat.Builder): Notification {
        // No snapshot exists yet while loading, so the shared path runs with the empty snapshot,
        // whose playback state decides between Play and Pause.
        val playbackSnapshot = PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT
        return createNotification(mediaService, metadataSource, playbackSnapshot, notificationBuilder)
    }

    private fun createNotification(mediaService: MediaService, metadataSource: MetadataSource, playbackSnapshot: PlaybackSnapshot, builder: NotificationCompat.Builder): Notification {

        Timber.d("createNotification")

        NotificationManagerHelper.createChannel(mediaService, NotificationChannelType.AUDIO)

        // Unchecked cast: any other MetadataSource type throws ClassCastException here.
        val audibleMetaData: AudibleContentsMetaData = metadataSource as AudibleContentsMetaData

        builder.setSmallIcon(R.drawable.ic_noti_small)
        builder.setContentTitle(audibleMetaData.title)
        builder.setContentText(audibleMetaData.album)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setChannelId(NotificationChannelType.AUDIO.id)

        // The builder is reused across updates. Without clearing, each call would add another set
        // of buttons after the old ones.
        builder.mActions.clear()

        // Slot 0 is always the play/pause toggle, and the compact view below relies on that.
        if (playbackSnapshot.playback.state == PlaybackState.PLAYING) {
            builder.addAction(
                R.drawable.ic_player_pause_noti, "Pause",
                createBroadcastIntent(mediaService, "com.naver.series.action.PAUSE", null)
            )
        } else {
            builder.addAction(
                R.drawable.ic_player_play_noti, "Play",
                createBroadcastIntent(mediaService, "com.naver.series.action.PLAY", null)
            )
        }

        // Next becomes slot 1 only when a following volume exists. Its extras carry contentsNo and
        // the next volume's number for the receiver.
        if (audibleMetaData.next != null) {
            builder.addAction(
                R.drawable.ic_player_next_noti, "Next",
                createBroadcastIntent(
                    mediaService,
                    "com.naver.series.action.NEXT",
                    {
                        it.putExtra("contentsNo", audibleMetaData.contentsNo)
                        it.putExtra("volumeNo", audibleMetaData.next?.volumeNo as Serializable?)
                    }
                )
            )
        }

        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()

        // The indices refer to the actions added above. With no next volume only one action
        // exists, so index 1 must not be listed; with a next volume the actions are [Play or
        // Pause, Next] and both show.
        if (audibleMetaData.next == null) {
            mediaStyle.setShowActionsInCompactView(0)
        } else {
            mediaStyle.setShowActionsInCompactView(0, 1)
        }

        mediaStyle.setMediaSession(mediaService.getMediaSessionToken())
        builder.setStyle(mediaStyle)
        builder.setContentIntent(createContentIntent(mediaService, audibleMetaData))
        builder.setDeleteIntent(createCancelIntent(mediaService))

        // This request runs asynchronously, so the notification returned below has no fresh art.
        // Once the bitmap arrives, the listener sets it as the large icon and reposts through
        // notifyNotification under the snapshot's source type and id.
        Glide.with(mediaService)
            .asBitmap()
            .load(metadataSource.thumbnailUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide pass the failure on; the notification keeps
                    // whatever large icon the builder already had.
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

                    if (resource != null) {
                        builder.setLargeIcon(resource)
                        mediaService.notifyNotification(
                            playbackSnapshot.playback.source.type,
                            playbackSnapshot.playback.source.id,
                            builder.build()
                        )
                        // true marks the result handled, so the future target from submit() is not
                        // given the bitmap.
                        return true
                    }

                    return false
                }
            }
            )
            .submit()
        // Built before the art loads, so this copy lacks the new large icon.
        return builder.build()
    }

    private fun createBroadcastIntent(context: Context, action: String, extra: ((Intent) -> Unit)?): PendingIntent {

        // The action string is what tells the buttons apart, both for AudibleNotiReceiver and for
        // PendingIntent matching.
        val intent = Intent(context, AudibleNotiReceiver::class.java).setAction(action)

        if (extra != null) {
            // Lets the caller add extras before the intent is wrapped; FLAG_UPDATE_CURRENT then
            // copies them into any existing PendingIntent with this action.
            extra(intent)
        }

        return PendingIntent.getBroadcast(context, PENDING_INTENT_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun createCancelIntent(context: Context): PendingIntent? {
        // Fired when the user dismisses the notification, through setDeleteIntent.
        val intent = Intent(context, AudibleNotiReceiver::class.java).setAction(AudibleNotiReceiver.ACTION_CANCEL)
        return PendingIntent.getBroadcast(context, PENDING_INTENT_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun createContentIntent(context: Context, audibleMetaData: AudibleContentsMetaData): PendingIntent? {
        // Builds a back stack: tapping opens the player for the current volume on top of
        // EndActivity for the contents and its parents, so back from the player returns to
        // EndActivity.
        return TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(
                EndActivity.createActivityIntent(context, audibleMetaData.contentsNo)
            )
            .addNextIntent(
                AudiblePlayerActivity.createActivityIntent(context, audibleMetaData.contentsNo, audibleMetaData.volume.volumeNo)
            )
            .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
