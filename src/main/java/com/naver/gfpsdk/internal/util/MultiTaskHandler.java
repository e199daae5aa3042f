/*
 * Counts down a fixed number of pending tasks. It calls onAllTasksCompleted when the last one
 * completes, or onTaskFailed once on the first failure.
 */
package com.naver.gfpsdk.internal.util;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class MultiTaskHandler {

	protected final AtomicInteger pendingCount = new AtomicInteger(0);

	protected MultiTaskHandler(int count) {
		pendingCount.set(count);
	}

	public boolean isCompleted() {
		return pendingCount.get() <= 0;
	}

	public void taskCompleted() {
		if (pendingCount.decrementAndGet() == 0) {
			onAllTasksCompleted();
		}
	}

	public void taskFailed(String message) {
		// Setting -1 turns every later completion or failure into a no-op.
		if (pendingCount.getAndSet(-1) > 0) {
			onTaskFailed(message);
		}
	}

	protected abstract void onAllTasksCompleted();

	protected abstract void onTaskFailed(String message);
}
