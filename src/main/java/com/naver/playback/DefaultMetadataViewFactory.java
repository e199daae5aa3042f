/*
 * Supplies plain playback notifications that carry only a fixed Korean title and a default small
 * icon. The processing and initial-loading notifications use fixed titles; the playing
 * notification appends the metadata source's title. All three go through buildNotification, which
 * on Android 8.0 and later first registers a silent, non-vibrating default-importance channel and
 * binds the builder to it. No album art is provided.
 */
package com.naver.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class DefaultMetadataViewFactory extends MetadataViewFactory {

    @Override
    public Notification createForegroundProcessingNotification(MediaService mediaService, NotificationCompat.Builder notificationBuilder) {
        return buildNotification(mediaService, notificationBuilder, "처리 준비 중");
    }

    @Override
    public Notification createNotificationOnLoad(MediaService mediaService, MetadataSource metadataSource, NotificationCompat.Builder notificationBuilder) {
        return buildNotification(mediaService, notificationBuilder, "초기 음원 로딩 중");
    }

    @Override
    public Notification bindNotification(MediaService mediaService, MetadataSource metadataSource, PlaybackSnapshot snapshot, NotificationCompat.Builder notificationBuilder) {
        return buildNotification(mediaService, notificationBuilder, "음원 재생 중 : " + metadataSource.getTitle());
    }

    /**
     * The builder passed in is modified in place and then built, so the caller's builder keeps
     * this title, icon and channel afterwards.
     */
    private Notification buildNotification(MediaService mediaService, NotificationCompat.Builder notificationBuilder, String title) {
        notificationBuilder.setContentTitle(title)
                .setSmallIcon(com.naver.playback.common.R.drawable.default_icon);

        NotificationManager notificationManager = (NotificationManager) mediaService.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the notification service is unavailable, no channel is created or set, and the
        // notification is still built from the builder.
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel("SoriDefaultNotification", "SoriDefaultNotification", NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.enableVibration(false);
                mChannel.setSound(null, null);

                // This runs on every build; re-creating a channel with the same id updates it
                // rather than adding a second one.
                notificationManager.createNotificationChannel(mChannel);

                notificationBuilder.setChannelId(mChannel.getId());
            }
        }

        return notificationBuilder.build();
    }

    @Override
    public Bitmap loadAlbumArtBitmap(MediaService mediaService, MetadataSource metadataSource) {
        // Always null, so no album art bitmap is supplied by this factory.
        return null;
    }
}
