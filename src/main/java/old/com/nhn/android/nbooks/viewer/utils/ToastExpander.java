/*
 * Keeps a toast on screen past its short duration by showing it again once a second on a
 * background thread until it is cancelled. The single shared instance holds at most one such
 * thread: show replaces a running one, and cancel hides the toast and lets the loop end.
 */
package old.com.nhn.android.nbooks.viewer.utils;

import android.widget.Toast;

import old.com.nhn.android.nbooks.utils.DebugLogger;

public class ToastExpander {

	private static ToastExpander instance;

	private ToastExpanderThread thread;

	public static ToastExpander getInstance() {
		if (instance == null) {
			instance = new ToastExpander();
		}
		return instance;
	}

	static class ToastExpanderThread extends Thread {

		/**
		 * Volatile so that a cancel made from another thread is seen by the loop, which exits
		 * after its current one-second sleep.
		 */
		private volatile Boolean cancelled = false;

		private final Toast toast;

		ToastExpanderThread(Toast toast) {
			this.toast = toast;
		}

		public void cancel() {
			toast.cancel();
			this.cancelled = true;
		}

		@Override
		public void run() {
			try {
				while (!this.cancelled) {
					this.toast.show();
					Thread.sleep(1000);
				}
			} catch (InterruptedException e) {
				DebugLogger.error("ToastExpander", e.toString());
				e.printStackTrace();
			}
		}

	}

	public void cancel() {
		if (this.thread != null) {
			this.thread.cancel();
			this.thread = null;
		}
	}

	public void show(Toast toast) {
		toast.setDuration(Toast.LENGTH_SHORT);
		if (this.thread != null) {
			cancel();
		}
		this.thread = new ToastExpanderThread(toast);
		this.thread.start();
	}

}
