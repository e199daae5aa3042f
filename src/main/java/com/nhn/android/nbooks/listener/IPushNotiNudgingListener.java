/*
 * Receives the result of a PushNotiNudgingWorker run.
 */
package com.nhn.android.nbooks.listener;

import com.nhn.android.nbooks.model.PushNotiNudgingWorker;
import com.nhn.android.nbooks.request.PushNotiNudgingRequest;

public interface IPushNotiNudgingListener {
	
	public void onListCompleted(PushNotiNudgingWorker worker, PushNotiNudgingRequest request);

	/**
	 * Failure passes only the worker.
	 */
	public void onListFailed(PushNotiNudgingWorker worker);
}
