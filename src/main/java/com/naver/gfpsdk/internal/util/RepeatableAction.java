/*
 * Runs a listener on a Handler, first after delayMillis and then every intervalMillis, until stop.
 * The started and repeatPending flags ensure that at most one tick is posted by start at a time.
 */
package com.naver.gfpsdk.internal.util;

import android.os.Handler;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class RepeatableAction {

	private final Handler handler;
	private final long delayMillis;
	private final long intervalMillis;
	private final WeakReference<ActionListener> listenerRef;
	private final Runnable tickTask;
	private final AtomicBoolean started;
	private final AtomicBoolean repeatPending;

	public RepeatableAction(@NonNull Handler handler,
	                        @IntRange(from = 0) long delayMillis,
	                        @IntRange(from = 100) long intervalMillis,
	                        @NonNull ActionListener listener) {
		this.handler = handler;
		this.delayMillis = delayMillis;
		this.intervalMillis = intervalMillis;
		this.listenerRef = new WeakReference<>(listener);
		this.started = new AtomicBoolean(false);
		this.repeatPending = new AtomicBoolean(false);
		tickTask = () -> tick(listener);
	}

	/**
	 * Each tick posts the next one before calling the listener, so a listener that calls stop
	 * removes that post and ends the cycle.
	 */
	private void tick(ActionListener listener) {
		if (listenerRef.get() != null) {
			repeatPending.set(false);
			start();
			listener.doAction();
		}
	}

	public void start() {
		// The first call after construction or stop posts with delayMillis. Later calls post with
		// intervalMillis only when no repeat is pending. For example, with delay 0 and interval
		// 1000, ticks run at 0, 1000, 2000 and so on.
		if (!started.getAndSet(true)) {
			handler.postDelayed(tickTask, delayMillis);
		} else {
			if (!repeatPending.getAndSet(true)) {
				handler.postDelayed(tickTask, intervalMillis);
			}
		}
	}

	public void stop() {
		started.set(false);
		repeatPending.set(false);
		handler.removeCallbacks(tickTask);
	}

	@FunctionalInterface
	public interface ActionListener {
		void doAction();
	}
}
