/*
 * Runs the Android playback service that owns one MediaController and exposes it to clients
 * through an IMediaPlaybackService binder, with intent commands from onStartCommand and headset
 * button presses routed into the same binder methods. Binder methods that change playback are
 * posted to a private HandlerThread, so controller work runs in posting order on one background
 * looper, while most getters read the controller directly on the calling thread. Controller events
 * come back through the PlaybackEventListener callbacks, which fan out to the
 * PlaybackEventTaskHelper, the superclass broadcast helpers, the log-report watchdog and a single
 * remote IPlaybackEventCallback. Previous, next, current and on-completion items are fetched from
 * the PlayListProvider content provider and reopened. Most callbacks do nothing until onCreate has
 * set serviceReady, and onDestroy tears the pieces down in a fixed order.
 */
package com.naver.playback.service;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.naver.audio.DefaultMediaButtonEventHandler;
import com.naver.audio.ForegroundServiceDelegate;
import com.naver.audio.HeadsetHookButtonStateHelper;
import com.naver.playback.AudioDeviceStateManager;
import com.naver.playback.AudioEffectParams;
import com.naver.playback.AudioEffectPreferences;
import com.naver.playback.DefaultMetadataViewFactory;
import com.naver.playback.HeadsetHookEventHandler;
import com.naver.playback.IMediaPlaybackService;
import com.naver.playback.IPlaybackEventCallback;
import com.naver.playback.LoopRange;
import com.naver.playback.MediaButtonEventHandler;
import com.naver.playback.MediaService;
import com.naver.playback.MetadataSource;
import com.naver.playback.MetadataViewFactory;
import com.naver.playback.Playback;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackState;
import com.naver.playback.TrackItem;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.logreport.LogReportAgent;
import com.naver.playback.logreport.LogReportAgentsFactory;
import com.naver.playback.logreport.LogReportDao;
import com.naver.playback.logreport.LogReportWatchdog;
import com.naver.playback.player.AudioPlayerFactory;
import com.naver.playback.provider.PlayListProvider;
import com.naver.playback.utils.CookieHelper;
import com.naver.playback.utils.HandlerThreadCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the controller's event listener and as the task helper's player callback, so both report
 * back into this service and reach playback only through the binder below.
 */
public class MediaPlaybackService extends MediaService implements PlaybackEventListener, PlaybackEventTaskHelper.PlayerCallback {

    /**
     * Drives foreground start and stop; a start is reserved on every start command, and the
     * notification is attached later in updateNotification.
     */
    private ForegroundServiceDelegate foregroundServiceDelegate;

    /**
     * Holds the id of the latest start request, or -1 before any; stopSelf(startId) stops the
     * service only if no newer start request has arrived since, which is how Android treats that
     * call.
     */
    private int startId;

    /**
     * Single background thread whose looper runs every posted binder task in order and is also
     * handed to the task helper.
     */
    private HandlerThread handlerThread;
    private Handler handler;

    private AudioPlayerFactory audioPlayerFactory;
    private AudioEffectPreferences audioEffectPreferences;
    private HeadsetHookEventHandler headsetHookEventHandler;
    private AudioDeviceStateManager audioDeviceStateManager;

    private MetadataViewFactory metadataViewFactory;

    /**
     * Owns the media session and notification state; set to null in onDestroy, so code running
     * after destruction must check for null.
     */
    private PlaybackEventTaskHelper playbackEventTaskHelper;
    private MediaButtonEventHandler mediaButtonEventHandler;

    private MediaController controller;
    /**
     * Schedules log reports; replaced by a fresh instance in onCreate and set to null in
     * onDestroy.
     */
    private LogReportWatchdog logReportWatchdog;

    /**
     * Set once onCreate() has finished and cleared again in onDestroy().
     */
    private boolean serviceReady;

    @Override
    public void onCreate() {
        super.onCreate();
        PlaybackLogger.i("## MediaPlaybackService.onCreate()");
        startId = -1;

        // The service cannot run without a global configuration; creation fails fast with an
        // IllegalStateException when none has been set.
        PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("configuration == null");
        }

        audioPlayerFactory = configuration.getAudioPlayerFactory();

        // Builds the configured metadata view factory reflectively; any failure, including a
        // missing class or no public no-argument constructor, falls back to the default factory.
        try {
            Class clazz = configuration.getMetadataViewFactoryClazz();
            metadataViewFactory = (MetadataViewFactory) clazz.newInstance();
        }
        catch (Exception e) {
            metadataViewFactory = new DefaultMetadataViewFactory();
        }
        audioEffectPreferences = configuration.getAudioEffectPreferences();

        headsetHookEventHandler = configuration.getHeadsetHookEventHandler();
        LogReportDao logReportDao = configuration.getLogReportDao();

        foregroundServiceDelegate = new ForegroundServiceDelegate(this, 712, metadataViewFactory);
        mediaButtonEventHandler = new DefaultMediaButtonEventHandler();
        // The helper receives this service as its PlayerCallback, so its play, pause and snapshot
        // requests come back through the methods further down.
        playbackEventTaskHelper = new PlaybackEventTaskHelper(this, mediaButtonEventHandler);

        ComponentName mediaButtonReceiver = new ComponentName(this, DefaultMediaButtonEventReceiver.class.getName());

        // The headset helper is a shared singleton, so this listener keeps a reference to the
        // service until onDestroy clears it; a configured hook handler gets the press first and
        // returning true consumes it.
        HeadsetHookButtonStateHelper.INSTANCE.setHeadsetEventListener(new HeadsetHookButtonStateHelper.HeadsetEventListener() {
            @Override
            public void onHeadsetHookEvent(int keyCode) {
                if (headsetHookEventHandler != null) {
                    if (headsetHookEventHandler.onHeadsetHookButtonDown(MediaPlaybackService.this, keyCode)) {
                        return;
                    }
                }

                // 2 presses skip forward, 3 presses go back, anything else toggles playback
                switch (keyCode) {
                    case 2: {
                        playNext();
                        break;
                    }
                    case 3: {
                        playPrevious();
                        break;
                    }
                    default: {
                        if (mediaButtonEventHandler != null) {
                            mediaButtonEventHandler.onTogglePlay(MediaPlaybackService.this);
                        }
                        break;
                    }
                }
            }
        });
        if(logReportWatchdog != null) {
            logReportWatchdog.stopScheduling();
        }
        // The thread must be started before init because its looper is handed to the helper, and
        // the same looper backs the handler created below.
        handlerThread = new HandlerThread("media_playback_service_handler_thread");
        handlerThread.start();
        playbackEventTaskHelper.init(mediaButtonReceiver, this, handlerThread.getLooper());

        // Built after the helper's init because the watchdog takes the helper as a constructor
        // argument.
        logReportWatchdog = new LogReportWatchdog(logReportDao, playbackEventTaskHelper, true);
        logReportWatchdog.startScheduling();
        handler = new Handler(handlerThread.getLooper());
        // The controller is created after the handler so posted binder work can never run without
        // it; its events are routed to this service.
        controller = new MediaController(this, audioPlayerFactory, audioEffectPreferences);
        controller.setEventListener(this);

        audioDeviceStateManager = new AudioDeviceStateManager(this);
        // When the audio device reports a disconnect, playback is paused if running and the
        // helper's pending audio-focus task is cancelled, so a later focus gain does not resume
        // playback by itself.
        audioDeviceStateManager.setStateChangedListener(new AudioDeviceStateManager.StateChangedListener() {

            @Override
            public void onConnectionStateChanged(boolean connected) {
                PlaybackLogger.i("## MediaPlaybackService.onConnectionStateChanged() : " + connected);

                if (!connected) {
                    if (isPlaying()) {
                        pause();
                    }
                    if (playbackEventTaskHelper != null) {
                        playbackEventTaskHelper.onCancelAudioFocusPendingTask();
                    }
                }
            }
        });

        // Set last, so controller and notification callbacks that arrive while setup is still
        // running are ignored.
        serviceReady = true;
    }

    /**
     * Reserves a foreground start before handling the command; a null intent handles nothing and
     * only removes the foreground notification. START_NOT_STICKY keeps Android from recreating the
     * service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PlaybackLogger.i("## MediaPlaybackService.onStartCommand() : " + intent);

        this.startId = startId;
        foregroundServiceDelegate.reserveStartingForeground();

        if(intent != null) {
            handleCommand(intent);
        }
        else {
            foregroundServiceDelegate.stopForeground(true);
        }
        return START_NOT_STICKY;
    }

    /**
     * Reads the command from the intent's string extra and maps it onto binder calls; an unknown
     * or missing command does nothing, and any exception is logged rather than thrown out of
     * onStartCommand.
     */
    private void handleCommand(Intent intent) {
        try {
            final String cmd = intent.getStringExtra("com.naver.playback.command");
            if ("load".equals(cmd)) {
                final TrackItem trackItem = intent.getParcelableExtra("com.naver.playback.track_item");
                if (trackItem != null) {
                    loadTrackItem(trackItem, false);
                }
            } else if ("toggle_play".equals(cmd)) {
                // Toggle has three outcomes: while the controller is loading, playback is stopped
                // and the notification removed; when it is ready to play, the current play state
                // is flipped; otherwise the current item is fetched from the provider and opened
                // with playback.
                if (reportLowMemory()) {
                    binder.stop(true);
                } else if(reportStartupWarnings()) {
                    if (binder.isPlaying()) {
                        binder.pause();
                    } else {
                        binder.play();
                    }
                } else {
                    playCurrent();
                }

            } else if ("pause".equals(cmd)) {
                binder.pause();
            } else if ("play".equals(cmd)) {
                // A track item in the intent is opened and started; without one, a ready
                // controller just resumes, and otherwise the provider's current item is loaded.
                final TrackItem trackItem = intent.getParcelableExtra("com.naver.playback.track_item");
                if (trackItem != null) {
                    loadTrackItem(trackItem, true);
                } else if (reportStartupWarnings()) {
                    binder.play();
                } else {
                    playCurrent();
                }
            } else if ("playPrev".equals(cmd)) {
                playPrevious();
            } else if ("playNext".equals(cmd)) {
                playNext();
            } else if ("stop".equals(cmd)) {
                // Plain stop keeps the notification, while the next command stops and removes it,
                // both by way of the posted binder stop.
                binder.stop(false);
            } else if ("stop_and_remove_notification".equals(cmd)) {
                binder.stop(true);
            } else if ("clear_cookies".equals(cmd)) {
                binder.clearCookies();
            }
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    /**
     * Returns the controller's isReadyToPlay() result, and false while no controller exists, for
     * example after onDestroy.
     */
    private boolean reportStartupWarnings() {
        if (this.controller != null) {
            if (this.controller.isReadyToPlay()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the controller's isLoading() result, and false while no controller exists.
     */
    private boolean reportLowMemory() {
        if (this.controller != null) {
            if (this.controller.isLoading()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Releases the controller before clearing queued handler work and quitting the thread; posted
     * tasks that still run find a null controller and return early. The headset listener is
     * cleared because the singleton would otherwise keep calling into this destroyed service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        PlaybackLogger.i("## MediaPlaybackService.onDestroy()");
        foregroundServiceDelegate.onDestroy();

        if (controller != null) {
            controller.release();
            controller = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (handlerThread != null) {
            HandlerThreadCompat.quit(handlerThread);
        }

        if (logReportWatchdog != null) {
            logReportWatchdog.stopScheduling();
            logReportWatchdog = null;
        }

        if (playbackEventTaskHelper != null) {
            playbackEventTaskHelper.release();
            playbackEventTaskHelper = null;
        }

        HeadsetHookButtonStateHelper.INSTANCE.setHeadsetEventListener(null);

        if (audioDeviceStateManager != null) {
            audioDeviceStateManager.release();
        }

        // Cleared so binder calls and controller callbacks that still arrive are ignored or return
        // defaults.
        serviceReady = false;
        audioPlayerFactory = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        PlaybackLogger.i("## MediaPlaybackService.onBind()");
        return binder;
    }

    /**
     * Drops the remote callback and stops the service only when playback is STOPPED or IDLE;
     * returning true makes Android call onRebind when a client binds again.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        PlaybackLogger.i("## MediaPlaybackService.onUnbind()");
        playbackCallback = null;

        if (isStateIdle()) {
            stopSelfSafety();
        }
        return true;
    }

    /**
     * Lets the delegate prepare before stopping, then stops only for the latest recorded start
     * request.
     */
    private void stopSelfSafety() {
        PlaybackLogger.i("## MediaPlaybackService.stopSelfSafety()");
        foregroundServiceDelegate.onPreStopSelf();
        stopSelf(startId);
    }

    /**
     * Reads the state through the binder snapshot, which falls back to the empty snapshot when
     * there is no controller or no loaded playback.
     */
    private boolean isStateIdle() {
        PlaybackSnapshot snapshot = getPlaybackStateSnapshot();
        switch (snapshot.getPlayback().getState()) {
            case STOPPED:
            case IDLE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onRebind(Intent intent) {
        PlaybackLogger.i("## MediaPlaybackService.onRebind()");
        super.onRebind(intent);
    }

    /**
     * Tells the remote client that nothing is loaded; a RemoteException, such as from a client
     * that has died, is only logged.
     */
    private void notifyEmptyState() {
        try {
            if (playbackCallback != null) {
                playbackCallback.onStateChanged(PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT);
            }
        } catch (RemoteException e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    /**
     * Returns the loaded playback's source, or null when none is loaded or the binder call fails.
     */
    public PlaybackSource getPlaybackSource() {
        try {
            return binder.getPlaybackSource();
        } catch (RemoteException e) {
        }
        return null;
    }

    /**
     * Reserves the item's timeline options on the calling thread before open is posted, so they
     * are already in place when the handler thread runs the open; any exception, including one
     * from a null controller, is logged.
     */
    private void loadTrackItem(TrackItem item, boolean openAndPlay) {
        try {
            PlaybackLogger.i("MediaPlaybackService.openTrackItem() : " + item + ", " + openAndPlay);
            controller.reserveTimeLineOptions(item.getTimelineOptions());
            binder.open(item, openAndPlay);
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    /**
     * Player callback that forwards to the binder; the play itself is posted to the handler
     * thread, and exceptions are swallowed.
     */
    @Override
    public void play() {
        try {
            binder.play();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            if (binder.isPlaying()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void pause() {
        try {
            binder.pause();
        } catch (Exception e) {
        }
    }

    @Override
    public PlaybackSnapshot getPlaybackStateSnapshot() {
        try {
            return binder.getPlaybackSnapshot();
        } catch (Exception e) {
        }
        return PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT;
    }

    @Override
    public void notifyAudioDucking(boolean ducking) {
        if (this.controller == null) {
            return;
        }
        this.controller.notifyAudioDucking(ducking);
    }

    @Override
    public MediaSessionCompat.Token getMediaSessionToken() {
        if (!serviceReady) {
            return null;
        }

        return playbackEventTaskHelper.getMediaSessionToken();
    }


    @Override
    public void notifyNotification(int id, String name, Notification notification) {
        if (!serviceReady)
            return;

        if (!controller.isSameSource(id, name)) {
            PlaybackLogger.d("## Skip notifyNotification() for " + id + "_" + name);
            return;
        }
        final boolean updateNotificationEnabled = playbackEventTaskHelper.isUpdateNotificationEnabled();
        PlaybackLogger.d("## MediaPlaybackService.notifyNotification() : " + updateNotificationEnabled);
        if (updateNotificationEnabled) {
            final PlaybackSnapshot snapshot = getPlaybackStateSnapshot();
            final Playback playback = snapshot.getPlayback();
            final PlaybackState state = playback.getState();
            // Whether the service stays in the foreground depends on the current playback state,
            // as decided by the helper.
            updateNotification(notification, playbackEventTaskHelper.determineForegroundState(state));
        }
    }

    @Override
    public void updateNotification(Notification notification, boolean foreground) {
        if (!serviceReady)
            return;

        if (notification != null) {
            foregroundServiceDelegate.startForeground(notification);
        }

        if (!foreground) {
            foregroundServiceDelegate.stopForeground(false);
        }
    }

    /**
     * Leaves the foreground; when the notification is also removed, a cancel action is broadcast.
     */
    private void stopForegroundAndCancel(boolean cancel) {
        foregroundServiceDelegate.stopForeground(cancel);
        if (cancel) {
            broadcastAction("com.naver.playback.action.CANCEL_RUNNING_FOREGROUND");
        }
    }

    @Override
    public void onChangeState(PlaybackSnapshot snapshot) {
        if (!serviceReady) {
            return;
        }

        PlaybackLogger.i("MediaPlaybackService.onChangeState() = " + snapshot);
        playbackEventTaskHelper.onPlaybackStateChanged(snapshot);

        boolean reallyEnded = playbackEventTaskHelper.determineRemoveNotification(snapshot.getPlayback().getState());
        if (reallyEnded) {
            stopForegroundAndCancel(true);
        }

        broadcastPlaybackStateChanged(snapshot);
        try {
            Playback playback = snapshot.getPlayback();
            PlaybackState state = playback.getState();
            if (state == PlaybackState.LOADING_SOURCE) {
                enqueueLogReports(playback);
            }
            notifyWatchdogStateChanged(snapshot);

            if (playbackCallback != null) {
                playbackCallback.onStateChanged(snapshot);
            }
            state = snapshot.getPlayback().getState();
            if (state == PlaybackState.COMPLETED) {
                playNextOnCompletion();
            }
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    /**
     * Asks the provider for the item to play after completion and opens it with playback; when the
     * provider returns nothing, playback stays completed.
     */
    private void playNextOnCompletion() {
        try {
            TrackItem trackItem = queryTrackItem("track_item_on_completion");
            if (trackItem != null) {
                loadTrackItem(trackItem, true);
            }
        } catch (Exception e) {
            PlaybackLogger.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Broadcasts the play-current request before asking the provider for the current item, and
     * opens that item with playback when one is returned.
     */
    private void playCurrent() {
        try {
            broadcastAction("com.naver.playback.action.REQUEST_PLAY_CURRENT");
            TrackItem trackItem = queryTrackItem("cur_track_item");
            if (trackItem != null) {
                loadTrackItem(trackItem, true);
            }
        } catch (Exception e) {
            PlaybackLogger.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Sends the previous request to the configured event receiver, then loads whatever item the
     * provider returns for the previous slot.
     */
    private void playPrevious() {
        try {
            sendPlayerEvent("com.naver.playback.action.REQUEST_PLAY_PREV");
            TrackItem trackItem = queryTrackItem("prev_track_item");
            if (trackItem != null) {
                loadTrackItem(trackItem, true);
            }
        } catch (Exception e) {
            PlaybackLogger.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Same flow as playPrevious, using the next request and the next slot.
     */
    private void playNext() {
        try {
            sendPlayerEvent("com.naver.playback.action.REQUEST_PLAY_NEXT");
            TrackItem trackItem = queryTrackItem("next_track_item");
            if (trackItem != null) {
                loadTrackItem(trackItem, true);
            }
        } catch (Exception e) {
            PlaybackLogger.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Sends an explicit broadcast to the configured event receiver class, marked as coming from
     * any player; nothing is sent when no configuration or receiver class is set.
     */
    private void sendPlayerEvent(String eventCode) {
        final PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
        if (configuration == null) {
            return;
        }
        final Class eventReceiverClazz = configuration.getEventReceiverClazz();
        if (eventReceiverClazz == null) {
            return;
        }
        Intent intent = new Intent(this, eventReceiverClazz);
        intent.setAction(eventCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.naver.playback.PLAYER_EVENT_FROM", "com.naver.playback.WILDCARD");
        sendBroadcast(intent);
    }

    private TrackItem queryTrackItem(String poll) throws PackageManager.NameNotFoundException {

        TrackItem item = null;

        String authority = getProviderAuthority(this);
        Uri uri = Uri.parse("content://" + authority + "/");
        Uri contentUri = Uri.parse("content://" + authority + "/" + poll);

        try {
            PlaybackSource src = binder.getPlaybackSource();
            Bundle bundle = new Bundle();
            bundle.putParcelable("playbackSrc", src);
            getContentResolver().call(uri, "sync_playback_context", null, bundle);
        }
        catch (RemoteException e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }

        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor != null) {
            // The item travels in the cursor's extras rather than its rows, and the class loader
            // is set so the Bundle can unparcel TrackItem; a null cursor yields null.
            Bundle bundle = cursor.getExtras();
            bundle.setClassLoader(TrackItem.class.getClassLoader());
            item = bundle.getParcelable("trackItem");
            cursor.close();
        }
        return item;
    }

    /**
     * Looks up the authority that the manifest declares for PlayListProvider in this package;
     * NameNotFoundException reaches the play methods above, which log it.
     */
    private String getProviderAuthority(Context context) throws PackageManager.NameNotFoundException {
        ComponentName componentName = new ComponentName(context, PlayListProvider.class.getName());
        PackageManager pm = context.getPackageManager();
        return pm.getProviderInfo(componentName, 0).authority;
    }

    @Override
    public void onTimedMetadata(HashMap<String, String> metadata) {
        try {
            if (playbackCallback != null) {
                playbackCallback.onMetadata(metadata);
            }
        } catch (Exception e) {
            PlaybackLogger.w(Log.getStackTraceString(e));
        }
    }

    @Override
    public void openTrackItem(long position) {
    }

    /**
     * Asks the source's factory for report agents keyed by the playback id and queues them;
     * nothing is queued when there is no watchdog, factory or DAO.
     */
    private void enqueueLogReports(Playback playback) {
        LogReportAgentsFactory factory = playback.getSource().getLogReportAgentsFactory();
        if (logReportWatchdog == null) {
            return;
        }
        LogReportDao logReportDao = logReportWatchdog.getLogReportDao();
        if (factory == null || logReportDao == null) {
            return;
        }
        List<LogReportAgent> logReportAgents = factory.createLogReportAgents(logReportDao, playback.getId());
        logReportWatchdog.enqueueLogReportAgents(logReportAgents);
    }

    /**
     * Forwards every state to the watchdog and additionally marks the playback finished on
     * STOPPED, SKIPPED or ERROR; COMPLETED is not in that list.
     */
    private void notifyWatchdogStateChanged(PlaybackSnapshot snapshot) {
        PlaybackLogger.d("## MediaPlaybackService.notifyStateChangedWatchDog() : " + snapshot.getPlayback().getState());

        if (logReportWatchdog == null) {
            return;
        }
        logReportWatchdog.notifyPlaybackStateChanged(snapshot);

        Playback playback = snapshot.getPlayback();
        switch (playback.getState()) {
            case STOPPED:
            case SKIPPED:
            case ERROR:
                logReportWatchdog.notifyOnFinished(playback.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(PlaybackException e) {
        if (!serviceReady) {
            return;
        }

        PlaybackLogger.i("## MediaPlaybackService.onError() : " + e);
        try {
            broadcastError(e);
            if (playbackCallback != null) {
                playbackCallback.onPlaybackError(e);
            }
        } catch (RemoteException e1) {
            PlaybackLogger.w(Log.getStackTraceString(e1));
        }
    }

    @Override
    public void onPrepared(PlaybackSnapshot snapshot) {
        if (!serviceReady) {
            return;
        }

        PlaybackLogger.i("## MediaPlaybackService.onPrepared() : " + snapshot);
        try {
            broadcastItemChanged(snapshot);
            if (playbackCallback != null) {
                playbackCallback.onItemChanged(snapshot);
            }
            if(playbackEventTaskHelper != null) {
                playbackEventTaskHelper.onRequestPlay();
            }
        } catch (RemoteException e1) {
            PlaybackLogger.w(Log.getStackTraceString(e1));
        }
    }

    @Override
    public void onItemChanged(PlaybackSnapshot snapshot) {
        if (!serviceReady) {
            return;
        }

        PlaybackLogger.i("## MediaPlaybackService.onItemChanged() : " + snapshot);
        try {
            if (controller.getPlayback() != null) {
                if (playbackCallback != null) {
                    playbackCallback.onItemChanged(snapshot);
                }
            }
        } catch (RemoteException e1) {
            PlaybackLogger.w(Log.getStackTraceString(e1));
        }
    }

    @Override
    public void onMetadataSourceChanged(MetadataSource metadataSource) {
        if (!serviceReady) {
            return;
        }

        PlaybackLogger.i("## MediaPlaybackService.onMetadataSourceChanged() : " + metadataSource);
        try {
            if (controller.getPlayback() != null) {
                if (playbackCallback != null) {
                    playbackCallback.onMetadataSourceChanged(metadataSource);
                }
            }
        } catch (RemoteException e1) {
            PlaybackLogger.w(Log.getStackTraceString(e1));
        }
    }


    /**
     * The only remote listener; setResultListener replaces it, and onUnbind clears it.
     */
    private IPlaybackEventCallback playbackCallback;

    /**
     * Binder calls arrive on binder threads, so methods that change playback post to the handler
     * and re-check serviceReady and the controller when they run, because the service may be
     * destroyed in between.
     */
    IMediaPlaybackService.Stub binder = new IMediaPlaybackService.Stub() {

        @Override
        public void setResultListener(IPlaybackEventCallback listener) {
            playbackCallback = listener;
        }

        @Override
        public void clearCookies() {
            CookieHelper.clearCookies(MediaPlaybackService.this);
        }

        @Override
        public String dumpLogReportState() {
            if (logReportWatchdog != null) {
                return logReportWatchdog.dumpState();
            } else {
                return null;
            }
        }

        @Override
        public void open(final TrackItem trackItem, final boolean startWhenPrepared) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!serviceReady) {
                        return;
                    }
                    MediaController c = controller;
                    if (c == null) {
                        return;
                    }
                    c.open(trackItem, startWhenPrepared);

                    MetadataViewFactory metadataViewFactory = MediaPlaybackService.this.metadataViewFactory;
                    if (metadataViewFactory != null) {
                        MetadataSource metadataSource = trackItem.getMetadataSource();
                        Notification notification = metadataViewFactory.createNotificationOnLoad(
                                MediaPlaybackService.this, metadataSource, playbackEventTaskHelper.getNotificationBuilder());

                        playbackEventTaskHelper.updateAlbumArtAsync(metadataSource);

                        updateNotification(notification, true);
                    }
                }
            });
        }

        public void prepareNextSource(PlaybackSource source) {
        }

        @Override
        public void prepareNextSource(TrackItem trackItem) {

        }

        @Override
        public void play() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!serviceReady) {
                        return;
                    }

                    MediaController c = controller;
                    if (c == null) {
                        return;
                    }
                    PlaybackLogger.i("## MediaPlaybackService.play()");

                    c.play();
                    playbackEventTaskHelper.onRequestPlay();
                }
            });
        }

        @Override
        public boolean isPlaying() {
            return controller != null && controller.isPlaying();
        }

        @Override
        public void pause() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(!serviceReady) {
                        return;
                    }

                    MediaController c = controller;
                    if (c == null) {
                        return;
                    }
                    PlaybackLogger.i("## MediaPlaybackService.pause()");
                    c.pause();
                    playbackEventTaskHelper.onRequestPause();
                }
            });
        }

        @Override
        public void stop(final boolean removeNotification) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!serviceReady) {
                        notifyEmptyState();
                        foregroundServiceDelegate.stopForeground(removeNotification);
                        return;
                    }
                    MediaController c = controller;
                    PlaybackLogger.i("## MediaPlaybackService.stop() : " + removeNotification);

                    playbackEventTaskHelper.setUpdateNotificationEnabled(false);

                    if (c != null) {
                        c.stop();
                    }
                    clearLoopRange();

                    playbackEventTaskHelper.onRequestReset();
                    stopForegroundAndCancel(removeNotification);
                }
            });
        }

        @Override
        public void setVolume(final float vol) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    PlaybackLogger.d("## MediaPlaybackService.setVolume() : " + vol);
                    if (controller != null) {
                        controller.setVolume(vol);
                    }
                }
            });
        }

        @Override
        public float getVolume() {
            if (controller != null) {
                return controller.getVolume();
            } else {
                return 0f;
            }
        }

        @Override
        public void setEffectParams(final AudioEffectParams params) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) {
                        controller.setEffectParams(params);
                    }
                }
            });
        }

        @Override
        public AudioEffectParams getEffectParams() {
            if (controller != null) {
                return controller.getEffectParams();
            } else {
                return null;
            }
        }

        @Override
        public void setPan(final float pan) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) {
                        controller.setPan(pan);
                    }
                }
            });
        }

        @Override
        public float getPan() {
            if (controller != null) {
                return controller.getPan();
            } else {
                return 0f;
            }
        }

        @Override
        public void setSpeed(final float speed) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    PlaybackLogger.i("## MediaPlaybackService.setSpeed() : " + speed);

                    if (controller != null) {
                        controller.setSpeed(speed);
                    }
                    if (playbackCallback != null) {
                        try {
                            playbackCallback.onSpeedChanged(speed);
                        } catch (RemoteException e) {
                            PlaybackLogger.e(Log.getStackTraceString(e));
                        }
                    }
                }
            });
        }

        @Override
        public float getSpeed() {
            if (controller == null) {
                return 1.0f;
            } else {
                return controller.getSpeed();
            }
        }

        @Override
        public void updateMetadataSource(final int id, final String name, final MetadataSource metadataSource) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!serviceReady) {
                        return;
                    }

                    MediaController c = controller;
                    if (c == null) {
                        return;
                    }
                    c.updateMetadataSource(id, name, metadataSource);

                    PlaybackSnapshot snapshot = getPlaybackSnapshot();
                    playbackEventTaskHelper.updateMetaData(snapshot);
                }
            });
        }

        @Override
        public PlaybackSource getPlaybackSource() {
            if (controller == null) {
                return null;
            }
            Playback playback = controller.getPlayback();
            if (playback == null) {
                return null;
            }
            return playback.getSource();
        }

        @Override
        public long getPosition() {
            if (controller == null) {
                return 0;
            }
            return controller.getPosition();
        }

        @Override
        public long getDuration() {
            if (controller == null) {
                return 0L;
            }
            return controller.getDuration();
        }

        @Override
        public void seek(final long position, final boolean addSeekPoint) {
            MediaController c = controller;
            if (c == null) {
                return;
            }
            Playback playback = c.getPlayback();
            if (playback == null) {
                return;
            }
            PlaybackLogger.i("## MediaPlaybackService.seek() : " + position);
            if (addSeekPoint) {
                playback.addSeekPoint(position);
            }
            long startPosition = c.getPosition();
            c.seekTo(position);
            long seekPosition = c.getPosition();

            playbackEventTaskHelper.onSeekPosition(playback, c.getPosition(), addSeekPoint);

            notifySeekToWatchdog(playback, seekPosition, startPosition, c.getDuration(), addSeekPoint);
            broadcastSeek(playback, c.getPosition(), c.getDuration(), addSeekPoint);
        }

        // Builds a snapshot from the cloned playback at the post-seek position; the watchdog is
        // only told about seeks that added a seek point.
        private void notifySeekToWatchdog(final Playback playback, long seekPosition, long startPosition, long duration, boolean addSeekPoint) {
            if (logReportWatchdog != null) {
                PlaybackSnapshot seekSnapshot = new PlaybackSnapshot.Builder(playback.clone())
                        .setPosition(seekPosition)
                        .setDuration(duration)
                        .build();
                if (addSeekPoint) {
                    logReportWatchdog.notifySeek(seekSnapshot, startPosition, seekPosition);
                }
            }
        }

        @Override
        public PlaybackSnapshot getPlaybackSnapshot() {
            PlaybackSnapshot snapshot;
            MediaController c = controller;
            if (c != null) {
                Playback playback = c.getPlayback();
                if (playback != null) {
                    snapshot = new PlaybackSnapshot.Builder(playback.clone())
                            .setPosition(c.getPosition())
                            .setDuration(c.getDuration())
                            .build();
                } else {
                    snapshot = PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT;
                }
            } else {
                snapshot = PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT;
            }
            return snapshot;
        }

        @Override
        public int getBufferingPercent() {
            if (controller == null) {
                return 0;
            }

            return controller.getBufferingPercent();
        }

        @Override
        public void cancelTaskOnAudioFocusGain() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    playbackEventTaskHelper.onCancelAudioFocusPendingTask();
                }
            });
        }

        @Override
        public Map getMetadata() throws RemoteException {
            Map map = null;
            if (controller == null) {
                return map;
            }

            map = controller.getAudioMetadata();

            return map;
        }

        @Override
        public void setCacheEnabled(boolean enabled) {
            controller.setCacheEnabled(enabled);
        }

        @Override
        public boolean isCacheEnabled() {
            return controller.isCacheEnabled();
        }

        @Override
        public void clearCache() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!serviceReady) {
                        return;
                    }

                    controller.clearCache();
                }
            });
        }

        @Override
        public boolean setLoopRange(long startMSec, long endMSec) {
            if (!serviceReady) {
                return false;
            }
            if (controller == null) {
                return false;
            }
            return controller.setLoopRange(startMSec, endMSec);
        }

        @Override
        public void clearLoopRange() {
            if (!serviceReady) {
                return;
            }
            controller.clearLoopRange();
        }

        @Override
        public LoopRange getLoopRange() {
            return controller.getLoopRange();
        }
    };

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        PlaybackLogger.i("## MediaPlaybackService.onTaskRemoved() : " + rootIntent);
    }

    @Override
    public String toString() {
        return "MediaPlaybackService{" +
                "mForegroundServiceDelegate=" + foregroundServiceDelegate +
                '}';
    }

    @Override
    public String getPlayerId() {
        return "DEFAULT_PLAYER";
    }
}
