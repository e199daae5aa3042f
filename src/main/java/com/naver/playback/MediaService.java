/*
 * Base Android service for a player that reports device warnings to PlaybackLogger and sends
 * playback events to an app-configured receiver. On creation it reports background restriction and
 * installed blacklisted apps; on critical memory trim it reports a memory summary. Subclasses
 * supply the media session token, a player id and notification posting, and call the protected
 * broadcast helpers. Each helper reads the PlaybackConfiguration from PlaybackSettings and returns
 * silently when that or its receiver class is null. Otherwise it sends an explicit intent to that
 * receiver class, tagged with getPlayerId().
 */
package com.naver.playback;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;

import com.naver.playback.exception.PlaybackException;
import com.naver.playback.logging.DefaultPlaybackWarning;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.utils.ProcessUtils;

import java.util.List;

public abstract class MediaService extends Service {

    public abstract MediaSessionCompat.Token getMediaSessionToken();

    /**
     * Value placed under KEY_PLAYER_EVENT_FROM in every broadcast, so receivers can tell which
     * player sent an event.
     */
    public abstract String getPlayerId();

    public abstract void notifyNotification(int notifyid, String tag, Notification notification);

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per service creation, after the base Service setup.
        reportStartupWarnings();
    }


    private void reportStartupWarnings() {
        // 백그라운드 제한 상태를 로그 수집기로 보고한다.
        if (ProcessUtils.isBackgroundRestricted(this)) {
            // The service's own toString identifies which instance hit the restriction.
            DefaultPlaybackWarning warning = new DefaultPlaybackWarning(
                    "BACKGROUND_RESTRICT_WARNING",
                    toString()
            );

            PlaybackLogger.reportWarning(warning);
        }

        // 설치된 블랙리스트 앱 목록을 보고한다.
        List<BlackListApp> installingApps = BlackListApp.Utils.getInstallingBlackListApps(this);
        // Reports only when at least one listed app is installed, with the list's toString as the
        // detail.
        if (installingApps.size() > 0) {
            DefaultPlaybackWarning warning = new DefaultPlaybackWarning(
                    "BLACK_LIST_APP_INSTALLED_WARNING",
                    installingApps.toString()
            );

            PlaybackLogger.reportWarning(warning);
        }

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL triggers a report; milder trim levels go to the base
        // class alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            // The process is not an expendable background process, but the device is running extremely low on memory and is about to not be
            // able to keep any background processes running.
            reportLowMemory();
        }
    }

    private void reportLowMemory() {
        // Any exception while collecting memory data is caught and logged with its stack trace, so
        // a failed report does not propagate out of onTrimMemory.
        try {
            android.app.ActivityManager activityManager = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            StringBuilder memInfo = new StringBuilder();
            android.app.ActivityManager.MemoryInfo mi = new android.app.ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            // ActivityManager.MemoryInfo reports these sizes in bytes.
            long availableMegs = mi.availMem;
            long totalMegs = mi.totalMem;
            long thresHoldMegs = mi.threshold;
            boolean lowMemory = mi.lowMemory;
            memInfo.append(this);
            memInfo.append("\n Memory is too low or too many bg-services!!!");
            memInfo.append(" [");
            memInfo.append(availableMegs);
            memInfo.append("/");
            memInfo.append(totalMegs);
            memInfo.append(", ");
            // Share of memory still available, as a percentage: 1,000 available of 4,000 total
            // gives 25.0.
            memInfo.append(availableMegs / (float) ((float) totalMegs) * 100f);
            memInfo.append("%, ");
            memInfo.append(thresHoldMegs);
            memInfo.append("(");
            memInfo.append(lowMemory);
            memInfo.append(")");

            Debug.MemoryInfo[] debugMeminfo = null;
            List<android.app.ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
            if (processList != null && processList.size() > 0) {
                // Collects the pids in list order. getProcessMemoryInfo returns one entry per pid
                // in that same order, which lets the loop below pair debugMeminfo[i] with
                // processList.get(i).
                int[] pids = new int[processList.size()];
                for (int i = 0; i < processList.size(); i++) {
                    pids[i] = processList.get(i).pid;
                }

                // memory info
                debugMeminfo = activityManager.getProcessMemoryInfo(pids);
            }


            // Stays null when no running process list was returned, and then the per-process
            // section is left out.
            if (debugMeminfo != null) {
                for (int i = 0; i < debugMeminfo.length; i++) {
                    android.os.Debug.MemoryInfo pidMemoryInfo = debugMeminfo[i];
                    memInfo.append("\n[");
                    memInfo.append(processList.get(i).processName);
                    memInfo.append(']');
                    memInfo.append(" Total Pss : ");
                    memInfo.append(pidMemoryInfo.getTotalPss());
                }
            }

            // The developer option flag is appended last, then the whole text is sent as a single
            // warning.
            memInfo.append("\n[Develop Option] : ").append(isDeveloperOptionEnabled()).append("\n");
            DefaultPlaybackWarning warning = new DefaultPlaybackWarning(
                    "LOW_MEMORY_OR_TOO_MANY_BG_SERVICES_WARNING",
                    memInfo.toString()
            );
            PlaybackLogger.reportWarning(warning);

        } catch (Exception e1) {
            PlaybackLogger.e(android.util.Log.getStackTraceString(e1));
        }
    }

    /**
     * Reads the development settings flag from Settings.Secure, treating a missing value as 0 and
     * any non-zero value as enabled. On SDK levels below JELLY_BEAN it stays false.
     */
    private boolean isDeveloperOptionEnabled() {
        boolean developmentSettingsEnabled = false;
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.JELLY_BEAN) {
            developmentSettingsEnabled = Settings.Secure.getInt(getApplicationContext().getContentResolver(),
                    Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            developmentSettingsEnabled = Settings.Secure.getInt(getApplicationContext().getContentResolver(),
                    Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
        }
        return developmentSettingsEnabled;
    }

    /**
     * Forwards the given snapshot unchanged under KEY_PLAYBACK_STATE_SNAPSHOT with the
     * state-changed action.
     */
    protected void broadcastPlaybackStateChanged(PlaybackSnapshot snapshot) {
        PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
        if (configuration == null) {
            return;
        }

        Class<? extends IPlaybackEventReceiver> receiverClazz = configuration.getEventReceiverClazz();
        if (receiverClazz == null) {
            return;
        }

        // Explicit intent naming the configured receiver class, so delivery goes to that
        // component.
        Intent intent = new Intent(MediaService.this, receiverClazz);
        intent.setAction(IPlaybackEventReceiver.ACTION_PLAYBACK_STATE_CHANGED);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IPlaybackEventReceiver.KEY_PLAYER_EVENT_FROM, getPlayerId());
        intent.putExtra(IPlaybackEventReceiver.KEY_PLAYBACK_STATE_SNAPSHOT, snapshot);
        sendBroadcast(intent);
    }

    /**
     * Builds a fresh snapshot from a clone of the playback, using the seek's position and
     * duration, so the broadcast does not share the caller's seek point list. KEY_SEEK_BY_USER
     * tells receivers whether a user started the seek.
     */
    protected void broadcastSeek(Playback playback, long position, long duration, boolean isSeekByUser) {
        PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
        if (configuration == null) {
            return;
        }

        Class<? extends IPlaybackEventReceiver> receiverClazz = configuration.getEventReceiverClazz();
        if (receiverClazz == null) {
            return;
        }

        Intent intent = new Intent(MediaService.this, receiverClazz);
        intent.setAction(IPlaybackEventReceiver.ACTION_ON_SEEK);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IPlaybackEventReceiver.KEY_PLAYER_EVENT_FROM, getPlayerId());
        intent.putExtra(IPlaybackEventReceiver.KEY_PLAYBACK_STATE_SNAPSHOT,
                new PlaybackSnapshot.Builder(playback.clone())
                        .setPosition(position)
                        .setDuration(duration)
                        .build());
        intent.putExtra(IPlaybackEventReceiver.KEY_SEEK_BY_USER, isSeekByUser);
        sendBroadcast(intent);
    }

    protected void broadcastItemChanged(PlaybackSnapshot snapshot) {
        PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
        if (configuration == null) {
            return;
        }

        Class<? extends IPlaybackEventReceiver> receiverClazz = configuration.getEventReceiverClazz();
        if (receiverClazz == null) {
            return;
        }

        Intent intent = new Intent(MediaService.this, receiverClazz);
        intent.setAction(IPlaybackEventReceiver.ACTION_PLAYBACK_ITEM_CHANGED);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IPlaybackEventReceiver.KEY_PLAYER_EVENT_FROM, getPlayerId());
        intent.putExtra(IPlaybackEventReceiver.KEY_PLAYBACK_STATE_SNAPSHOT, snapshot);
        sendBroadcast(intent);
    }

    /**
     * The exception is sent as a Parcelable extra under KEY_PLAYBACK_EXCEPTION.
     */
    protected void broadcastError(PlaybackException playbackException) {
        PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
        if (configuration == null) {
            return;
        }

        Class<? extends IPlaybackEventReceiver> receiverClazz = configuration.getEventReceiverClazz();
        if (receiverClazz == null) {
            return;
        }

        Intent intent = new Intent(MediaService.this, receiverClazz);
        intent.setAction(IPlaybackEventReceiver.ACTION_ERROR);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IPlaybackEventReceiver.KEY_PLAYER_EVENT_FROM, getPlayerId());
        intent.putExtra(IPlaybackEventReceiver.KEY_PLAYBACK_EXCEPTION, (Parcelable) playbackException);
        sendBroadcast(intent);
    }

    /**
     * Sends a bare action with only the player id, such as one of the request actions declared in
     * IPlaybackEventReceiver.
     */
    protected void broadcastAction(String action) {
        PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
        if (configuration == null) {
            return;
        }

        Class<? extends IPlaybackEventReceiver> receiverClazz = configuration.getEventReceiverClazz();
        if (receiverClazz == null) {
            return;
        }

        Intent intent = new Intent(MediaService.this, receiverClazz);
        intent.setAction(action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IPlaybackEventReceiver.KEY_PLAYER_EVENT_FROM, getPlayerId());
        sendBroadcast(intent);
    }

}
