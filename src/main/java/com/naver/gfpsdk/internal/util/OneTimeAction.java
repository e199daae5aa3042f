/*
 * Posts one delayed callback on the given Handler. start arms it only when nothing is scheduled,
 * and stop cancels a pending post. The listener is held weakly, and fire skips it once it has been
 * collected.
 */
package com.naver.gfpsdk.internal.util;

import android.os.Handler;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class OneTimeAction {

	@VisibleForTesting
	final Handler handler;
	@VisibleForTesting
	final AtomicBoolean scheduled;
	@VisibleForTesting
	final Runnable action;
	@VisibleForTesting
	WeakReference<ActionListener> listenerRef;

	public OneTimeAction(@NonNull Handler handler) {
		this.handler = handler;
		scheduled = new AtomicBoolean(false);
		action = () -> fire();
	}

	private void fire() {
		if (listenerRef != null && listenerRef.get() != null) {
			listenerRef.get().doAction();
		}
	}

	public boolean isScheduled() {
		return scheduled.get();
	}

	public void start(@IntRange(from = 0) long millisecond, @NonNull ActionListener actionListener) {
		// Calls made while scheduled are ignored, so the first delay and listener are kept. The
		// flag is not cleared when the action fires, so a new start has no effect until stop is
		// called.
		if (!scheduled.getAndSet(true)) {
			listenerRef = new WeakReference<>(actionListener);
			handler.postDelayed(action, millisecond);
		}
	}

	public void stop() {
		if (scheduled.getAndSet(false)) {
			handler.removeCallbacks(action);
		}
	}

	@FunctionalInterface
	public interface ActionListener {
		void doAction();
	}
}
