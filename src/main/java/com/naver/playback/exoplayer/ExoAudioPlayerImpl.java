/*
 * Plays one PlaybackSource at a time on an ExoPlayer instance and reports back through
 * EventListener. load() releases any previous player and media source proxy, builds a new player
 * from the renderer controller's factory and a load control, attaches the listeners, then prepares
 * the proxy's MediaSource and starts playback. Transport, volume, speed, pan and effect calls
 * forward to the player or the renderer controller. Player calls do nothing, or return defaults,
 * until load() has created a player. Player callbacks become a one-time onPrepared, state changes,
 * wrapped errors and a parsed metadata map. For sources of type 3, position and duration are
 * reported relative to the window offset.
 */
package com.naver.playback.exoplayer;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.naver.playback.AudioEffectParams;
import com.naver.playback.PlaybackSource;
import com.naver.playback.exception.AudioPlaybackException;
import com.naver.playback.exception.PlaybackException;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.player.LoadConfig;
import com.naver.playback.utils.FlagUtils;

import java.util.HashMap;

class ExoAudioPlayerImpl {
    private final static String logTag = ExoAudioPlayerImpl.class.getSimpleName();
    /**
     * Descending levels walked by stepVolumeDown. With 6 entries, each step sleeps 450 / 6 = 75
     * ms.
     */
    private static final Float[] volumeSteps = new Float[]{0.9f, 0.7f, 0.5f, 0.3f, 0.1f, 0.0f};

    private ExoPlayer player;
    private ExoPlayerRendererController rendererController;

    /**
     * Reusable Period filled by getWindowOffsetMs. release() sets it to null, after which the
     * window offset is always 0.
     */
    private Timeline.Period period;
    private EventListener listener;

    private ExoAudioPlayerExtensions extensions;
    private ExoMediaSourceProxy mediaSourceProxy;
    private DrmManager drmManager;

    /**
     * Reset to false on each load and set on the first STATE_READY, so onPrepared fires once per
     * loaded source.
     */
    private boolean prepared;

    /**
     * Last map delivered by onMetadata, replaced rather than merged on each event. It stays null
     * until metadata first arrives.
     */
    private HashMap<String, String> audioMetadata;

    private Context context;

    ExoAudioPlayerImpl(Context context, EventListener listener, ExoAudioPlayerExtensions extensions) {
        PlaybackLogger.i(logTag, "ExoAudioPlayerImpl() : " + this.hashCode());

        // The application context is kept, so this object does not hold on to the caller's
        // Activity or Service context.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.extensions = extensions;
        // A controller supplied by the extensions wins. Otherwise a DefaultRendererController is
        // built from the given context.
        if (extensions.getRendererController() != null) {
            this.rendererController = extensions.getRendererController();
        } else {
            this.rendererController = new DefaultRendererController(context);
        }
    }

    public void load(PlaybackSource src) {
        PlaybackLogger.i(logTag, "[" + this.hashCode() + "] ExoAudioPlayerImpl.load() : + " + src);

        // Re-read on every load. onPlayerError also notifies this manager.
        this.drmManager = extensions.getDrmManager();

        // ExoPlayer 2.19 takes a DRM session manager through the media source, not the player.
        DrmSessionManager drmSessionManager = null;
        if (drmManager != null) {
            drmSessionManager = drmManager.getDrmSessionManager();
        }

        DefaultLoadControl loadControl = createLoadControl();
        // The previous player is released before a new one is built, so repeated loads never leave
        // two players running.
        if (player != null) {
            player.release();
        }


        // A controller-supplied factory, such as a PCM callback renderer, replaces
        // DefaultRenderersFactory.
        AudioRendererProvider renderersFactory = rendererController.getRenderersFactory();
        if (renderersFactory != null) {
            player = new ExoPlayer.Builder(context, renderersFactory.getRendererFactory()).setTrackSelector(new DefaultTrackSelector(context)).setLoadControl(loadControl).build();
        } else {
            player = new ExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(new DefaultTrackSelector(context)).setLoadControl(loadControl).build();
        }

        player.addListener(playerEventListener);
        // Separate listener for timed metadata: each event replaces audioMetadata and passes the
        // same map to the EventListener.
        player.addListener(new Player.Listener() {
            @Override
            public void onMetadata(Metadata metadata) {
                PlaybackLogger.d(logTag, "[" + this.hashCode() + "] onTimedMetadata() callback...");
                HashMap<String, String> metadataMap = parseMetadata(metadata);
                audioMetadata = metadataMap;

                PlaybackLogger.d(logTag, "[" + this.hashCode() + "] Audio metadata result : " + audioMetadata);
                if (listener != null) {
                    listener.onMetadata(metadataMap);
                }
            }
        });

        period = new Timeline.Period();

        // The old proxy is released and prepared is cleared before the new source is attached, so
        // onPrepared fires again for it.
        if (mediaSourceProxy != null) {
            mediaSourceProxy.release();
        }
        prepared = false;
        mediaSourceProxy = extensions.createMediaSourceProxy(context, src);
        rendererController.setSourceProxy(mediaSourceProxy);
        // Volume is reset to full, undoing any stepVolumeDown applied to the previous source.
        player.setVolume(1f);
        MediaSource mediaSource = mediaSourceProxy.getMediaSource();
        player.prepare(mediaSource);

        // Playback begins as soon as the player reaches READY after prepare.
        player.setPlayWhenReady(true);
    }

    public HashMap<String, String> getAudioMetadata() {
        return audioMetadata;
    }

    private HashMap<String, String> parseMetadata(Metadata metadata) {
        HashMap<String, String> newMetadata = new HashMap<>();
        // Each entry's text is split once at the first colon followed by whitespace. For example,
        // "TIT2: value=Drumbeat - expre: ssion" gives key "TIT2" and value "Drumbeat - expre:
        // ssion" once the "value=" prefix is stripped. A later entry with the same key overwrites
        // the earlier one.
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry != null) {

                // KEY:      value=expression    ( Title: Drumbeat - expression )
                // KEY:      value=expression    ( Title: Drumbeat - expre: ssion ) // delimiter 안에 이런 식으로 : 가 포함될 수 있다.
                // KEY:      expression          ( 이런식으로 key에 value가 붙어 있는 경우도 존재 TIT2=expression )

                String metaDataStr = entry.toString();
                String[] splitData = metaDataStr.split(":\\s+", 2);
                if (splitData.length == 2) { // 이 조건이 아닌 경우는 KEY: 이후의 값이 없는 경우이기 때문에 존재하지 않는다. 즉 빈 값이다.
                    String key = splitData[0];
                    String value = splitData[1];
                    if (key != null && value != null) {
                        newMetadata.put(key, value.replaceFirst("^value=", ""));

                        if ("PRIV".equals(key)) {
                            // PRIV pairs go into the same map, so they can overwrite keys parsed
                            // from earlier entries.
                            parsePrivFrame(entry, newMetadata);
                        }
                    }
                }
            }
        }

        return newMetadata;
    }

    private void parsePrivFrame(Metadata.Entry entry, HashMap<String, String> newMetadata) {
        // 첫 바이트는 텍스트 인코딩, 나머지는 #KEY# / #VALUE# 로 구분된 데이터

        if (entry instanceof PrivFrame) {
            byte[] data = ((PrivFrame) entry).privateData;
            if (data == null || data.length == 0) {
                return;
            }

            String textEncoding;
            // The leading byte picks the charset: 0x00 gives US-ASCII, 0x03 gives UTF-8, and any
            // other value gives UTF-16.
            switch (data[0]) {
                case 0x00:
                    textEncoding = "US-ASCII";
                    break;
                case 0x03:
                    textEncoding = "UTF-8";
                    break;
                default:
                    textEncoding = "UTF-16";
                    break;
            }

            byte[] valueData = new byte[data.length - 1];
            System.arraycopy(data, 1, valueData, 0, data.length - 1);

            try {
                String v = new String(valueData, textEncoding);
                // For example, the text "a#KEY#1#VALUE#b#KEY#2" yields a=1 and b=2. A piece
                // without exactly one #KEY# separator is skipped.
                String[] vArr = v.split("#VALUE#");

                for (String mapData: vArr) {
                    String[] strArr = mapData.split("#KEY#");

                    if (strArr.length == 2) {
                        newMetadata.put(strArr[0], strArr[1]);
                    }
                }
            } catch (Exception e) {
                // Decoding errors are only logged, so the map built so far is still returned.
                PlaybackLogger.w(Log.getStackTraceString(e));
            }
        }
    }

    private DefaultLoadControl createLoadControl() {
        // Default minimum buffer when no LoadConfig is set.
        int bufferTimeMs = 15000;

        LoadConfig loadConfig = extensions.getLoadConfig();

        if (loadConfig != null) {
            bufferTimeMs = loadConfig.getDefaultBufferingMilliSec();
        }

        // Minimum buffer is the configured value and maximum is 5000 ms more, for example 15000 to
        // 20000 ms. Time thresholds take priority over the allocator's byte target, and the
        // allocator hands out 64 KiB buffers.
        return new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, 65536))
                .setBufferDurationsMs(bufferTimeMs, bufferTimeMs + 5000, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build();
    }

    public void play() {
        if (player == null) {
            return;
        }

        PlaybackLogger.i(logTag, "[" + this.hashCode() + "] ExoAudioPlayerImpl.play()");
        player.setPlayWhenReady(true);

        // STATE_ENDED까지 재생이 완료된 상태라면 맨마지막 position으로 seek함
        if (hasCompleted()) {
            // Once playback has ended, the player is also moved to one millisecond before the
            // reported duration.
            seekTo(getDuration() - 1);
        }
    }

    public void pause() {
        if (player == null) {
            return;
        }

        PlaybackLogger.i(logTag, "[" + this.hashCode() + "] ExoAudioPlayerImpl.pause()");
        player.setPlayWhenReady(false);
    }

    public void stop() {
        if (player == null) {
            return;
        }

        PlaybackLogger.i(logTag, "[" + this.hashCode() + "] ExoAudioPlayerImpl.stop()");
        // Player, renderer controller and proxy are stopped but none is released, so load() or
        // release() may still follow.
        player.stop();

        if (rendererController != null) {
            rendererController.stop();
        }
        if (mediaSourceProxy != null) {
            mediaSourceProxy.stop();
        }
    }

    public void seekTo(long positionMs) {
        if (player == null) {
            return;
        }

        // Read only for the log line.
        long duration = getDuration();
        PlaybackLogger.i(logTag, "[" + this.hashCode() + "] ExoAudioPlayerImpl.seekTo() [" + positionMs + "/" + duration + "]");
        player.seekTo(positionMs);
    }

    public long getPosition() {
        // 0 before load and while idle, which includes the state after stop().
        if (null == player || player.getPlaybackState() == Player.STATE_IDLE) {
            return 0;
        }

        long position = player.getCurrentPosition();

        // playbackSource type이 3인 경우에는 windowOffset 값을 제외한 position을 반환한다.
        if (mediaSourceProxy.getPlaybackSrc().getType() == 3) {
            long windowOffset = getWindowOffsetMs();

            return Math.max(position - windowOffset, 0L);
        }

        return position;
    }

    public long getDuration() {
        if (null == player || player.getPlaybackState() == Player.STATE_IDLE) {
            return 0;
        }

        long duration = player.getDuration();

        // playbackSource type이 3인 경우에는 windowOffset 값을 제외한 duration을 반환한다.
        if (mediaSourceProxy.getPlaybackSrc().getType() == 3) {
            long windowOffset = getWindowOffsetMs();

            return Math.max(duration - windowOffset, 0L);
        }

        return duration;
    }

    /**
     * Offset of the current period within its window. It is 0 when the timeline is empty or period
     * has been released.
     */
    private long getWindowOffsetMs() {
        long windowOffset = 0;
        Timeline currentTimeline = player.getCurrentTimeline();
        if (currentTimeline != null && !currentTimeline.isEmpty() && period != null) {
            Timeline.Period p = currentTimeline.getPeriod(player.getCurrentPeriodIndex(), period);
            if (p != null) {
                windowOffset = p.getPositionInWindowMs();
            }
        }

        return windowOffset;
    }

    public int getBufferingPercent() {
        if (null == player) {
            return 0;
        }

        return player.getBufferedPercentage();
    }

    public boolean hasCompleted() {
        if (player == null) {
            return false;
        }

        return player.getPlaybackState() == Player.STATE_ENDED;
    }

    public void setVolume(float volume) {
        PlaybackLogger.v(logTag, "[" + this.hashCode() + "] ExoAudioPlayerImpl.setVolume() [" + volume + "]");

        // Out-of-range values such as 1.5 or -0.2 are ignored, even before a player exists.
        if (volume < 0 || volume > 1) {
            return;
        }

        if (player == null) {
            return;
        }

        player.setVolume(volume);
    }

    public float getVolume() {
        if (player == null) {
            // The default of 1 matches the volume load() sets.
            return 1f;
        }

        return player.getVolume();
    }

    public void setAudioEffectParams(AudioEffectParams audioEffectParams) {
        if (rendererController != null) {
            rendererController.setEffectParams(audioEffectParams);
        }
    }

    public AudioEffectParams getEffectParams() {
        if (rendererController != null) {
            return rendererController.getEffectParams();
        }

        return null;
    }

    public void setPan(float pan) {
        if (rendererController != null) {
            rendererController.setPan(pan);
        }
    }

    public float getPan() {
        if (rendererController != null) {
            return rendererController.getPan();
        }

        return 0;
    }

    public void setSpeed(float speed) {
        if (null == player) {
            return;
        }
        // Speed changes are ignored for sources whose playback flags contain flag 1.
        if (FlagUtils.hasFlag(mediaSourceProxy.getPlaybackSrc().getPlaybackFlags(), 1)) {
            return;
        }

        PlaybackLogger.d(logTag, "[" + this.hashCode() + "] ExoAudioPlayerImpl.setSpeed() " + "speed = [" + speed + "]");

        // speed 값은 최소 0.01로 설정한다.
        player.setPlaybackParameters(new PlaybackParameters(Math.max(speed, 0.01f)));
    }

    public float getSpeed() {
        if (player == null) {
            // Before load, normal speed is reported.
            return 1;
        }

        PlaybackParameters parameters = player.getPlaybackParameters();
        if (parameters != null) {
            return parameters.speed;
        }

        return PlaybackParameters.DEFAULT.speed;
    }

    public void release() {
        PlaybackLogger.i(logTag, "[" + this.hashCode() + "] ExoAudioPlayerImpl.release()");
        // Only playerEventListener is removed explicitly, and the player is then released. The
        // controller and proxy are released after it.
        if (player != null) {
            player.removeListener(playerEventListener);
            player.release();
        }
        period = null;

        if (rendererController != null) {
            rendererController.release();
        }

        if (mediaSourceProxy != null) {
            mediaSourceProxy.release();
        }
    }

    private final Player.Listener playerEventListener = new Player.Listener() {

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.Listener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The first READY triggers onPrepared, which is delivered before the state change that
            // caused it.
            if (!prepared && playbackState == Player.STATE_READY) {
                prepared = true;

                if (listener != null) {
                    listener.onPrepared();
                }
            }

            if (listener != null) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        public void onSeekProcessed() {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            PlaybackLogger.w(logTag, "[" + this.hashCode() + "] ExoAudioPlayerImpl.onPositionDiscontinuity() : reason = " + reason);
        }

        @Override
        public void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {
            PlaybackLogger.e(logTag, "[" + this.hashCode() + "] ExoAudioPlayerImpl.onPlayerError() = [" + Log.getStackTraceString(error) + "]");

            PlaybackException pe;
            // With a proxy, the error carries the playback source and the proxy's cache is
            // invalidated. Without one, a plain PlaybackException is sent.
            if (mediaSourceProxy != null) {
                pe = new AudioPlaybackException(mediaSourceProxy.getPlaybackSrc(), Log.getStackTraceString(error));
                mediaSourceProxy.invalidateCache();
            } else {
                pe = new PlaybackException(Log.getStackTraceString(error));
            }

            if (drmManager != null) {
                // The DRM manager sees the raw player error before the listener receives the
                // wrapped one.
                drmManager.onPlaybackError(error);
            }

            if (listener != null) {
                listener.onPlayerError(pe);
            }
        }
    };

    // 약 450ms 동안 볼륨을 단계적으로 낮춘다.
    void stepVolumeDown() {
        if (player == null) {
            return;
        }
        // Blocks the calling thread. Steps above the current volume are skipped, so at volume 0.6
        // only 0.5, 0.3, 0.1 and 0.0 are applied: 4 × 75 = 300 ms. The final volume is 0.
        int loopSleepDownTime = 450 / volumeSteps.length;
        for (Float volume : volumeSteps) {
            if (player.getVolume() < volume) {
                continue;
            }
            player.setVolume(volume);
            SystemClock.sleep(loopSleepDownTime);
        }
    }

    /**
     * Callbacks raised from player events. onPrepared is raised at most once per load.
     */
    public interface EventListener {
        void onPrepared();

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(PlaybackException error);

        void onMetadata(HashMap<String, String> metadataMap);
    }
}
