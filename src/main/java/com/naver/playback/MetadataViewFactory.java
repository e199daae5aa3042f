/*
 * Abstract hooks through which a MediaService gets album art and builds its notifications. One
 * notification is built when metadata loads, one is bound to a playback snapshot, and one is for
 * foreground processing; each fills in the supplied NotificationCompat builder.
 */
package com.naver.playback;

import android.app.Notification;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public abstract class MetadataViewFactory {

    public abstract Bitmap loadAlbumArtBitmap(MediaService context, MetadataSource metadataSource);

    public abstract Notification createNotificationOnLoad(MediaService playbackService, MetadataSource metadataSource, NotificationCompat.Builder builder);

    public abstract Notification bindNotification(MediaService playbackService, MetadataSource metadataSource, PlaybackSnapshot snapshot, NotificationCompat.Builder builder);

    public abstract Notification createForegroundProcessingNotification(MediaService playbackService, NotificationCompat.Builder builder);

}
