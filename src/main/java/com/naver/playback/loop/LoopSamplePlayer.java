/*
 * Plays the sample the sampler returns for the start tempo through a LoopControl whose speed moves
 * from startBpm to endBpm. Each speed factor is the target tempo divided by the sample's own
 * tempo. The listener set in play turns the control's finish or cancel into the running and
 * finished flags, which callers poll.
 */
package com.naver.playback.loop;

import android.content.Context;

import com.naver.playback.logging.PlaybackLogger;

public class LoopSamplePlayer {

    private final static String logTag = LoopSamplePlayer.class.getSimpleName();

    private final Context context;
    private final LoopSampler sampler;
    private final LoopControl control;
    private ILoopSample sample;
    /**
     * Volatile because the listener writes these on LoopControl's fader thread while callers read
     * them on other threads.
     */
    private volatile boolean running;
    private volatile boolean finished;

    /**
     * For example, a 120 bpm sample with startBpm 132 and endBpm 144 gives speeds 1.1 and 1.2.
     * durationMs becomes LoopControl's amountMs, so a whole run lasts three times that.
     */
    public LoopSamplePlayer(Context context, LoopSampler sampler, float startBpm, float endBpm, long durationMs) {
        PlaybackLogger.i(logTag, "### LoopSamplePlayer_" + durationMs);
        this.context = context;
        this.sampler = sampler;
        this.sample = sampler.findAdjacentLoopSample(startBpm);

        float startSpeed = startBpm / sample.getBpm();
        float endSpeed = endBpm / sample.getBpm();

        control = new LoopControl(context, durationMs, sample.getVolume(), startSpeed, endSpeed);
        PlaybackLogger.d(logTag, "## loopControl duration : " + control.getDuration());

        running = false;
    }

    public void prepare() throws Exception {
        PlaybackLogger.i(logTag, "### LoopSamplePlayer.prepare()");
        control.prepare(sample);
    }

    public void play() {
        PlaybackLogger.i(logTag, "### LoopSamplePlayer.play()");

        control.setListener(new LoopControl.Listener() {

            @Override
            public void onStarted() {
                PlaybackLogger.d(logTag, "### play onStarted()");
            }

            @Override
            public void onFadeoutStarted() {
                PlaybackLogger.d(logTag, "### play onFadeoutStarted()");
            }

            @Override
            public void onFinished() {
                PlaybackLogger.d(logTag, "### play onFinished()");

                running = false;
                finished = true;
            }

            @Override
            public void onCanceled() {
                PlaybackLogger.d(logTag, "### play onCanceled()");
                running = false;
                finished = true;
            }
        });
        // running is set before start so that isRunning is true at once; onFinished or onCanceled
        // clears it.
        running = true;
        control.start();
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Cancels the control; the fader thread then reports onCanceled, which sets finished within
     * about half a second.
     */
    public void stop() {
        PlaybackLogger.i(logTag, "### LoopSamplePlayer.stop()");
        control.stop();
    }

    public boolean hasFinished() {
        return finished;
    }

    public void release() {
        PlaybackLogger.i(logTag, "### LoopSamplePlayer.release()");
        control.release();
    }
}
