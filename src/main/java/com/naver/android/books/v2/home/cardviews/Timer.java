/*
 * One Runnable counts a tick under the object's lock, runs onTick outside it, then decides under
 * the lock whether to post itself again or finish. Because the lock is not held during a callback,
 * other threads can pause or cancel meanwhile. The Handler uses the constructing thread's looper,
 * or the main looper when that thread has none, and callbacks run on that looper's thread. start
 * resets the count, pause drops the pending post, and resume posts again after a full interval.
 */
package com.naver.android.books.v2.home.cardviews;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls onTick every interval, iteration times (a negative count ticks until cancelled), then
 * onFinish. Ticks run on a background thread; pause keeps the count and resume continues it.
 */
public abstract class Timer {
    private final long interval;
    private final long iteration;
    private long ticks;
    private boolean running;
    private boolean paused;
    private final Handler handler;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (Timer.this) {
                if (!running || paused) {
                    return;
                }
                // The count rises before onTick: with iteration 3 the ticks read 1, 2, 3 and
                // onFinish follows the third, and iteration 0 still ticks once.
                ticks++;
            }
            onTick();
            synchronized (Timer.this) {
                if (iteration >= 0 && ticks >= iteration) {
                    running = false;
                } else if (running && !paused) {
                    handler.postDelayed(this, interval);
                    return;
                } else {
                    return;
                }
            }
            onFinish();
        }
    };

    public Timer(long interval, long iteration) {
        this.interval = interval;
        this.iteration = iteration;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public synchronized void start() {
        handler.removeCallbacks(tick);
        ticks = 0;
        running = true;
        paused = false;
        handler.postDelayed(tick, interval);
    }

    public synchronized void cancel() {
        running = false;
        paused = false;
        handler.removeCallbacks(tick);
    }

    public synchronized void pause() {
        if (running) {
            paused = true;
            handler.removeCallbacks(tick);
        }
    }

    public synchronized void resume() {
        if (running && paused) {
            paused = false;
            handler.postDelayed(tick, interval);
        }
    }

    public synchronized boolean isRunning() {
        return running;
    }

    protected abstract void onTick();

    protected abstract void onFinish();
}
