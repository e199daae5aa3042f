/*
 * Connects a media service's player to Android audio focus, noisy-audio broadcasts, a
 * MediaSessionCompat, a wake lock and the playback notification. init must run before any other
 * method: it stores the PlayerCallback, builds a Handler on the given looper, registers the noisy
 * receiver, creates the session and loads the metadata view factory, and release undoes this.
 * Audio focus changes are tracked in audioFocusState, which decides whether playback resumes after
 * a transient loss, whether it is ducked, and whether a paused player stays in the foreground.
 * State changes go from onPlaybackStateChanged into the session state, then on the handler thread
 * into session metadata, album art and a notification that is passed back through the callback.
 */
package com.naver.playback.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.naver.playback.MediaButtonEventHandler;
import com.naver.playback.MediaService;
import com.naver.playback.MetadataSource;
import com.naver.playback.MetadataViewFactory;
import com.naver.playback.Playback;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackState;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.logreport.LogReportWatchdog;

public class PlaybackEventTaskHelper implements LogReportWatchdog.PlaybackObservable {
    /**
     * Callback into the owning player. Every use copies the field to a local and null-checks it,
     * because release clears it while listeners may still fire.
     */
    public interface PlayerCallback {
        void play();
        void pause();

        void openTrackItem(long playIndex);

        boolean isPlaying();
        PlaybackSnapshot getPlaybackStateSnapshot();

        /**
         * isForeground is the value of determineForegroundState for the snapshot's state.
         */
        void updateNotification(Notification notification, boolean isForeground);

        /**
         * Called with true when a can-duck loss hits a playing player, and with false when focus
         * returns or the duck has to be lifted before a pause.
         */
        void notifyAudioDucking(boolean ducked);
    }

    private final MediaService service;
    private final MediaButtonEventHandler mediaButtonHandler;
    private PlayerCallback callback;
    /**
     * Created in init on the supplied looper; session callbacks, metadata updates and album art
     * loads run on it.
     */
    private Handler handler;
    private MediaSessionCompat mediaSession;

    private AudioManager audioManager;
    /**
     * Holds one of the four private AUDIOFOCUS_ constants at the end of the class, not
     * AudioManager's codes of the same names.
     */
    private int audioFocusState;
    private WakeLockHelper wakeLockHelper;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Gates updateNotification; it stays false until onRequestPlay or setUpdateNotificationEnabled
     * sets it.
     */
    private boolean updateNotificationEnabled;
    private MetadataViewFactory metadataViewFactory;

    private final IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    /**
     * Pauses only while playing, so a noisy event during a pause changes nothing.
     */
    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final PlayerCallback callback = PlaybackEventTaskHelper.this.callback;
            if (callback == null) {
                return;
            }

            PlaybackLogger.i("AudioNoisyReceiver.onReceive() : " + intent);
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                if (callback.isPlaying()) {
                    callback.pause();
                }
            }
        }
    };

    /**
     * Example: while playing, LOSS_TRANSIENT pauses and records PAUSED_LOSS_TRANSIENT, and a later
     * GAIN finds the player stopped in that state and resumes it. A GAIN after a plain LOSS leaves
     * the player paused.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            PlaybackLogger.i("PlaybackEventTaskHelper.onAudioFocusChange() : " + focusChange);
            // ## Audio focusing 처리

            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN: {
                    // Exceptions from the callback are swallowed, and in that case audioFocusState
                    // keeps its previous value.
                    try {
                        PlayerCallback callback = PlaybackEventTaskHelper.this.callback;
                        if (callback != null) {
                            // Resumes only when the pause came from a transient loss; if the
                            // player was ducked instead, it only lifts the duck.
                            if ((!callback.isPlaying()) && audioFocusState == AUDIOFOCUS_PAUSED_LOSS_TRANSIENT) {
                                callback.play();
                            }
                            else if (audioFocusState == AUDIOFOCUS_PAUSED_LOSS_CAN_DUCK) {
                                callback.notifyAudioDucking(false);
                            }
                        }
                        audioFocusState = AUDIOFOCUS_GAIN;
                    }
                    catch (Exception e) {
                        // 예외는 무시한다.
                    }
                }
                break;

                case AudioManager.AUDIOFOCUS_LOSS: {
                    try {
                        PlayerCallback callback = PlaybackEventTaskHelper.this.callback;
                        // Lifts an active duck first, so every notifyAudioDucking(true) is matched
                        // by a false before the pause.
                        if (callback != null && audioFocusState == AUDIOFOCUS_PAUSED_LOSS_CAN_DUCK) {
                            callback.notifyAudioDucking(false);
                        }
                        // Set even when there is no callback, so a later GAIN will not resume
                        // playback on its own.
                        audioFocusState = AUDIOFOCUS_LOSS;
                        if (callback != null) {
                            callback.pause();
                        }
                    }
                    catch (Exception e) {
                        // 예외는 무시한다.
                    }
                }
                break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                    try {
                        PlayerCallback callback = PlaybackEventTaskHelper.this.callback;
                        // When the player is already paused the state is left unchanged, so the
                        // next GAIN will not start playback that was not running.
                        if (callback != null && callback.isPlaying()) {
                            if (audioFocusState == AUDIOFOCUS_PAUSED_LOSS_CAN_DUCK) {
                                callback.notifyAudioDucking(false);
                            }
                            audioFocusState = AUDIOFOCUS_PAUSED_LOSS_TRANSIENT;
                            callback.pause();
                        }
                    }
                    catch (Exception e) {
                        // 예외는 무시한다.
                    }
                }
                break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                    try {
                        PlayerCallback callback = PlaybackEventTaskHelper.this.callback;
                        // Ducking is recorded only while playing; if playback is paused the event
                        // is ignored.
                        if (callback != null && callback.isPlaying()) {
                            audioFocusState = AUDIOFOCUS_PAUSED_LOSS_CAN_DUCK;
                            callback.notifyAudioDucking(true);
                        }
                    }
                    catch (Exception e) {
                        // 예외는 무시한다.
                    }
                }
            }
        }
    };

    /**
     * Only stores the collaborators; the session, handler and audio manager do not exist until
     * init runs.
     */
    public PlaybackEventTaskHelper(MediaService service, MediaButtonEventHandler mediaButtonHandler) {
        this.service = service;
        this.mediaButtonHandler = mediaButtonHandler;
    }

    /**
     * The service parameter, a ComponentName given to the session as its media button receiver,
     * shadows the field, which is always reached as this.service.
     */
    public void init(ComponentName service, PlayerCallback callback, Looper looper) {
        this.callback = callback;
        this.handler = new Handler(looper);
        this.audioManager = (AudioManager) this.service.getSystemService(Context.AUDIO_SERVICE);

        this.notificationBuilder = new NotificationCompat.Builder(this.service);
        this.wakeLockHelper = new WakeLockHelper();
        // Noisy Receiver 등록
        this.service.registerReceiver(this.noisyReceiver, this.noisyFilter);
        // AudioFocus 초기화
        this.audioFocusState = AUDIOFOCUS_LOSS;

        //Media-Session 초기화
        this.mediaSession = new MediaSessionCompat(this.service, this.service.getClass().getSimpleName(), service, null);
        // These flags let the session receive media buttons and transport controls.
        this.mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // Returns true even when mediaButtonHandler is null, so the button press is consumed
        // either way.
        this.mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                PlaybackLogger.d("mSession.onMediaButtonEvent() : " + mediaButtonEvent);
                if (mediaButtonHandler != null) {
                    mediaButtonHandler.handlerMediaButtonIntent(PlaybackEventTaskHelper.this.service, mediaButtonEvent);
                }
                // dont ask other receivers. we want only our receiver.
                return true;
            }
        }, this.handler);
        // Mediasession PlaybackState
        PlaybackStateCompat playbackStateCompat = new PlaybackStateCompat.Builder()
                                    .setActions(
                                        PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE |
                                        PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                                    .setState(PlaybackStateCompat.STATE_NONE, 0, 1.0f, SystemClock.elapsedRealtime())
                                    .build();
        // The initial STATE_NONE at position 0 already advertises play, pause and skip actions
        // before any track loads.
        this.mediaSession.setPlaybackState(playbackStateCompat);

        // This runs last and may leave metadataViewFactory null, which turns off notifications and
        // album art.
        initMetadataViewFactory();
    }

    private void initMetadataViewFactory() {
        PlaybackConfiguration config = PlaybackSettings.getConfiguration();
        if (config == null) {
            return;
        }

        try {
            // Requires a public no-argument constructor. Any failure, including a class of the
            // wrong type failing the cast, is logged and leaves the factory null.
            metadataViewFactory = (MetadataViewFactory) config.getMetadataViewFactoryClazz().newInstance();
        }
        catch (Exception e) {
            PlaybackLogger.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Must follow init, since wakeLockHelper, mediaSession and audioManager are used without null
     * checks. Clearing the callback turns later listener events into no-ops.
     */
    public void release() {
        this.notificationBuilder = null;
        this.wakeLockHelper.release();
        this.wakeLockHelper = null;

        this.mediaSession.release();
        this.callback = null;

        this.service.unregisterReceiver(noisyReceiver);

        this.audioManager.abandonAudioFocus(this.audioFocusListener);
        this.audioManager = null;

        this.metadataViewFactory = null;
    }

    /**
     * Requests focus through AudioFocusRequest on API 26 and later, or through the stream-based
     * call before that. If the request is denied the focus state keeps its old value, and the wake
     * lock and session steps still run.
     */
    public void onRequestPlay() {
        PlaybackLogger.i("## PlaybackEventTaskHelper.onRequestPlay()");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build();
            AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setOnAudioFocusChangeListener(audioFocusListener)
                    .build();
            if (audioManager.requestAudioFocus(audioFocusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                this.audioFocusState = AUDIOFOCUS_GAIN;
            }
        }
        else {
            if (audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                this.audioFocusState = AUDIOFOCUS_GAIN;
            }
        }

        wakeLockHelper.acquire(this.service);

        mediaSession.setActive(true);

        // 재생버튼을 눌러서 재생을 시킨 경우 Notification 업데이트를 수행한다.
        updateNotificationEnabled = true;
    }

    /**
     * Releases only the wake lock; audio focus and the active session are kept.
     */
    public void onRequestPause() {
        PlaybackLogger.i("## PlaybackEventTaskHelper.onRequestPause()");
        wakeLockHelper.release();
    }

    /**
     * Unlike pause, it also deactivates the session; updatePlaybackState reactivates the session
     * on the next PLAYING state.
     */
    public void onRequestReset() {
        PlaybackLogger.i("## PlaybackEventTaskHelper.onRequestReset()");
        wakeLockHelper.release();
        mediaSession.setActive(false);
    }

    public void setUpdateNotificationEnabled(boolean updateNotificationEnabled) {
        this.updateNotificationEnabled = updateNotificationEnabled;
    }

    public boolean isUpdateNotificationEnabled() {
        return updateNotificationEnabled;
    }

    /**
     * Skipped until playback has been requested, and also when there is no factory or no metadata
     * source. Example: a STOPPED snapshot is bound with foreground false.
     */
    private void updateNotification(PlaybackSnapshot snapshot) {
        if (!updateNotificationEnabled) {
            return;
        }
        PlaybackLogger.i("## updateNotification() on " + snapshot.getPlayback().getState());
        MetadataViewFactory metadataViewFactory = this.metadataViewFactory;
        if (metadataViewFactory == null) {
            PlaybackLogger.w("updateNotification() failed");
            return;
        }
        MetadataSource metadataSource = getMetadataSource(snapshot);
        if (metadataSource == null) {
            return;
        }
        try {
            // The same builder instance is reused for every notification update.
            Notification notification = metadataViewFactory.bindNotification(this.service, metadataSource, snapshot, notificationBuilder);
            boolean foreground = determineForegroundState(snapshot.getPlayback().getState());
            final PlayerCallback callback = this.callback;
            if (callback != null) {
                callback.updateNotification(notification, foreground);
            }
        }
        catch (Exception e) {
            PlaybackLogger.e(Log.getStackTraceString(e));
        }
    }

    /**
     * PAUSED stays in the foreground only during a transient focus loss, when a GAIN is expected
     * to resume playback. STOPPED leaves the foreground, and every other state keeps it.
     */
    public boolean determineForegroundState(PlaybackState playbackState) {
        switch (playbackState) {
            case PAUSED: {
                // PAUSED_LOSS_TRANSIENT 상태는 일시적으로 Pause 한 상태를 의미
                return this.isPausedLossTransient();
            }
            case STOPPED: {
              // 의도적으로 Stop 한 상태를 의미.
                return false;
            }
            default: {
                return true;
            }
        }
    }

    /**
     * Only STOPPED calls for removing the notification; PAUSED keeps it.
     */
    public boolean determineRemoveNotification(PlaybackState playbackState) {
        return playbackState == PlaybackState.STOPPED;
    }

    /**
     * Assumes the snapshot, its playback and its source are non-null; a null metadata source is
     * returned as is.
     */
    private MetadataSource getMetadataSource(PlaybackSnapshot snapshot) {
        return snapshot.getPlayback().getSource().getMetadataSource();
    }

    public void updateAlbumArtAsync(MetadataSource metadataSource) {
        // Runs the art load on the handler's looper thread rather than on the caller's thread.
        handler.post(() -> postAlbumArtLoad(metadataSource));
    }

    private void postAlbumArtLoad(MetadataSource metadataSource) {
        this.loadAlbumArt(metadataSource);
    }

    private void loadAlbumArt(MetadataSource metadataSource) {
        MetadataViewFactory metadataViewFactory = this.metadataViewFactory;
        if (metadataViewFactory == null) {
            return;
        }
        // Only a non-null bitmap is written, so a failed load leaves the session's current art in
        // place.
        Bitmap artBitmap = metadataViewFactory.loadAlbumArtBitmap(service, metadataSource);
        if (artBitmap != null) {
            setAlbumArt(artBitmap);
        }
    }

    /**
     * Builds on the existing metadata, so title and the other fields stay while only the art key
     * is replaced.
     */
    private void setAlbumArt(Bitmap artBitmap) {
        try {
            MediaMetadataCompat existing = mediaSession.getController()
                    .getMetadata();
            final MediaMetadataCompat.Builder builder = (existing == null) ? new MediaMetadataCompat.Builder() :
                    new MediaMetadataCompat.Builder(existing);
            final MediaMetadataCompat metadata = builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artBitmap)
                    .build();
            mediaSession.setMetadata(metadata);
        }
        catch (Exception e) {
            PlaybackLogger.e(Log.getStackTraceString(e));
        }
    }

    /**
     * For SKIPPED only the session state changes; every other state also refreshes the metadata
     * and notification through the handler.
     */
    public void onPlaybackStateChanged(PlaybackSnapshot snapshot) {
        PlaybackState pbState = snapshot.getPlayback().getState();
        updatePlaybackState(pbState, snapshot.getPosition(), 1.0f);
        if (pbState != PlaybackState.SKIPPED) {
            updateMetaData(snapshot);
        }
    }

    /**
     * Uses the seek position instead of the snapshot and refreshes only the session state, leaving
     * metadata and notification as they were.
     */
    public void onSeekPosition(Playback playback, long position, boolean seekByUser) {
        updatePlaybackState(playback.getState(), position, 1.0f);
    }

    /**
     * Maps LOADING_SOURCE to buffering, COMPLETED and PAUSED to paused, and any unlisted state to
     * NONE. Example: COMPLETED at position 180000 is reported as STATE_PAUSED at 180000 with speed
     * 1.0.
     */
    private void updatePlaybackState(PlaybackState playbackState, long position, float speed) {
        // Media Session State 를 변경한다.
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        stateBuilder.setActions(
                    PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE |
                    PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);

        int pbStateCompat;
        switch (playbackState) {
            case LOADING_SOURCE: {
                pbStateCompat = PlaybackStateCompat.STATE_BUFFERING;
                break;
            }
            case STOPPED: {
                pbStateCompat = PlaybackStateCompat.STATE_STOPPED;
                break;
            }
            case COMPLETED:
            case PAUSED: {
                pbStateCompat = PlaybackStateCompat.STATE_PAUSED;
                break;
            }
            case PLAYING: {
                pbStateCompat = PlaybackStateCompat.STATE_PLAYING;
                break;
            }
            default: {
                pbStateCompat = PlaybackStateCompat.STATE_NONE;
                break;
            }
        }
        // The elapsedRealtime timestamp lets session controllers extrapolate the current position
        // from position and speed.
        stateBuilder.setState(pbStateCompat, position, speed, SystemClock.elapsedRealtime());
        PlaybackLogger.d("## apply playbackState into session : " + pbStateCompat);

        // Reactivates the session on PLAYING, which also covers playback that starts again after
        // onRequestReset deactivated it.
        if (playbackState == PlaybackState.PLAYING) {
            if (!mediaSession.isActive()) {
                mediaSession.setActive(true);
            }
        }

        mediaSession.setPlaybackState(stateBuilder.build());
    }

    public void updateMetaData(PlaybackSnapshot snapshot) {
        // Defers the work to updateMetadata on the handler thread.
        handler.post(()-> updateMetadata(snapshot));
    }

    private void updateMetadata(PlaybackSnapshot snapshot) {
        try {
            PlaybackLogger.v("## PlaybackEventTaskHelper.updateMetaData()");
            // Build the MediaMetadata
            MediaMetadataCompat existing = mediaSession.getController().getMetadata();
            // Starting from the existing metadata; the album art is cleared below and reloaded
            // for the current source.
            MediaMetadataCompat.Builder builder = (existing == null) ? new MediaMetadataCompat.Builder() :
                                         new MediaMetadataCompat.Builder(existing);

            // Without a metadata source the session metadata is left as it is, but the
            // notification update below still runs.
            final MetadataSource m = this.getMetadataSource(snapshot);
            if (m != null) {
                builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, m.getTitle())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, m.getAuthor())
                    .putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, m.getAuthor())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, m.getAlbum())
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, m.getAuthor())
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, m.getTitle())
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, null)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, snapshot.getDuration());

                // Finally, push the metadata into the session.
                mediaSession.setMetadata(builder.build());

                // Loads the art synchronously, since this already runs on the handler thread; it
                // replaces the null art written just above.
                loadAlbumArt(m);
            }

            updateNotification(snapshot);
        }
        catch (Exception e) {
            PlaybackLogger.e(Log.getStackTraceString(e));
        }
    }

    /**
     * True only between a transient loss that paused playback and the next GAIN, LOSS or cancel.
     */
    public boolean isPausedLossTransient() {
        return audioFocusState == AUDIOFOCUS_PAUSED_LOSS_TRANSIENT;
    }

    /**
     * Turns a pending transient pause into a plain loss, so the next GAIN no longer resumes
     * playback; other states are untouched.
     */
    public void onCancelAudioFocusPendingTask() {
        if (this.audioFocusState == AUDIOFOCUS_PAUSED_LOSS_TRANSIENT) {
            this.audioFocusState = AUDIOFOCUS_LOSS;
        }
    }

    @Override
    public PlaybackSnapshot getPlaybackStateSnapshot() {
        // Once release has cleared the callback, an empty snapshot is returned instead of null.
        PlayerCallback callback = this.callback;
        if (callback == null) {
            return PlaybackSnapshot.EMPTY_PLAYBACK_SNAPSHOT;
        }
        return callback.getPlaybackStateSnapshot();
    }

    public MediaSessionCompat.Token getMediaSessionToken() {
        // Only valid after init has created the session.
        return mediaSession.getSessionToken();
    }

    public NotificationCompat.Builder getNotificationBuilder() {
        // The same builder passed to bindNotification; it is null after release.
        return notificationBuilder;
    }

    /**
     * Private focus states, which differ from AudioManager's focus-change codes even where the
     * names match.
     */
    private static final int AUDIOFOCUS_LOSS = 0;
    private static final int AUDIOFOCUS_GAIN = 1;
    private static final int AUDIOFOCUS_PAUSED_LOSS_TRANSIENT = 2;
    private static final int AUDIOFOCUS_PAUSED_LOSS_CAN_DUCK = 3;
}
