/*
 * Plays one raw-resource sample on repeat with ExoPlayer and shapes it over time. The volume
 * rises, holds and falls, while the speed holds at a start value and then ramps to an end value.
 * start launches a plain thread that posts the current volume and speed to the player's
 * application looper every half second and calls the listener from that thread. stop and release
 * set the canceled flag, which ends that loop early. The final mute on the player thread sets
 * stopped, so any later steps leave the player alone.
 */
package com.naver.playback.loop;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.naver.playback.logging.PlaybackLogger;

public class LoopControl {

    private final static String logTag = LoopControl.class.getSimpleName();

    private final ExoPlayer player;
    private final Handler playerHandler;
    private final RawResourceDataSource dataSource;
    private final LoopFadeInOutInterpolator fadeInterpolator;
    private final LoopSpeedInterpolator speedInterpolator;
    private Listener listener;
    private boolean canceled; // 취소 상태 표시
    /**
     * Set by stop, release or the final mute; once true, applyVolume and applySpeed return without
     * touching the player.
     */
    private boolean stopped;
    /**
     * Limits onFadeoutStarted to a single call; nothing resets it.
     */
    private boolean fadeOutStarted;

    public interface Listener {

        void onStarted();

        void onFadeoutStarted();

        void onFinished();

        void onCanceled();
    }

    /**
     * All timing comes from amountMs: the volume envelope is fade-in, hold and fade-out of
     * amountMs each, 3 × amountMs in total. The speed holds for amountMs, then ramps over
     * amountMs. For example, with amountMs 10,000 the volume peaks at 10 s, starts fading at 20 s
     * and ends at 30 s, while the speed ramps between 10 s and 20 s.
     */
    public LoopControl(Context context, long amountMs, float volume, float startSpeed, float endSpeed) {
        dataSource = new RawResourceDataSource(context);
        player = new ExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(new DefaultTrackSelector(context)).build();
        // Player calls go through this handler because ExoPlayer is accessed from its application
        // looper, which by default is the looper of the thread that built it, or the main looper.
        playerHandler = new Handler(player.getApplicationLooper());
        fadeInterpolator = new LoopFadeInOutInterpolator(amountMs, amountMs, amountMs, volume);
        speedInterpolator = new LoopSpeedInterpolator(amountMs * 3, amountMs, amountMs, startSpeed, endSpeed);
        stopped = false;
    }

    /**
     * 루프 사운드 준비.
     */
    public void prepare(ILoopSample sample) throws RawResourceDataSource.RawResourceDataSourceException {

        // The data source is opened here, and the factory returns this same open instance, so the
        // media source reads through it; its URI also builds the media item.
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(sample.getRawResId()));
        dataSource.open(dataSpec);

        DataSource.Factory factory = new DataSource.Factory() {
            @Override
            public DataSource createDataSource() {
                return dataSource;
            }
        };

        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(factory, new DefaultExtractorsFactory())
            .createMediaSource(MediaItem.fromUri(dataSource.getUri()));

        player.setVolume(sample.getVolume());
        // LoopingMediaSource repeats the sample without end; when the fader thread finishes,
        // playback continues, only muted.
        player.prepare(new LoopingMediaSource(source));
    }

    public void setListener(Listener l) {
        listener = l;
    }

    public void start() {

        player.setPlayWhenReady(true);

        // Runs for the fade interpolator's full duration and samples the clock about every 500 ms,
        // so volume and speed change in half-second steps.
        Thread loopFaderThread = new Thread() {

            @Override
            public void run() {
                PlaybackLogger.d(logTag, "LoopControl.start() - onStarted()");
                if (listener != null) {
                    listener.onStarted();
                }

                long startTimeMs = System.currentTimeMillis();
                long durationMs = fadeInterpolator.getDurationMs();
                long endTimeMs = startTimeMs + durationMs;

                PlaybackLogger.d(logTag, "LoopControl.start() - durationMs : " + durationMs);

                long playTimeMs;
                while (System.currentTimeMillis() <= endTimeMs) {
                    if (canceled) {
                        PlaybackLogger.d(logTag, "LoopControl.start() - looping canceled");
                        break;
                    }

                    // Wall-clock time since the thread began, not the player position, is what
                    // both interpolators receive.
                    playTimeMs = System.currentTimeMillis() - startTimeMs;

                    // The player is driven only on its application thread.
                    final long stepTimeMs = playTimeMs;
                    playerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            applyVolume(stepTimeMs);
                            applySpeed(stepTimeMs);
                        }
                    });

                    // fade out start position
                    if (listener != null && !fadeOutStarted && playTimeMs >= fadeInterpolator.getFadeOutStartPosMs()) {
                        fadeOutStarted = true;
                        listener.onFadeoutStarted();
                    }

                    // For example, a 30,000 ms duration gives about 60 steps, and the last one
                    // lands up to half a second before the end, so a small volume may remain until
                    // the mute.
                    SystemClock.sleep(500);
                }

                // Listener callbacks run on the fader thread, not on the player thread.
                if (listener != null) {
                    if (canceled) {
                        listener.onCanceled();
                    } else {
                        listener.onFinished();
                    }
                }

                PlaybackLogger.d(logTag, "LoopControl.start() - looping finished");

                // mute player
                playerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        player.setVolume(0);
                        // From here on the apply methods do nothing, leaving the player muted at
                        // its last speed.
                        stopped = true;
                    }
                });
            }
        };

        loopFaderThread.start();
    }

    /**
     * Runs on the player thread through playerHandler.
     */
    private void applyVolume(final long playTimeMs) {
        if (stopped) {
            return;
        }

        float volume = fadeInterpolator.getInterpolation(playTimeMs);
        player.setVolume(volume);
    }

    private void applySpeed(final long playTimeMs) {
        if (stopped) {
            return;
        }

        float speed = speedInterpolator.getInterpolation(playTimeMs);
        player.setPlaybackParameters(new PlaybackParameters(speed, 1.0f));
    }

    public long getDuration() {
        return fadeInterpolator.getDurationMs();
    }

    /**
     * The fader thread sees canceled at its next check, within about 500 ms, and reports
     * onCanceled.
     */
    public void stop() {
        player.stop();
        canceled = true;
        stopped = true;
    }

    public void release() {
        player.release();
        closeSource(dataSource);
        canceled = true;
        stopped = true;
    }

    private void closeSource(DataSource source) {
        if (source != null) {
            try {
                source.close();
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
