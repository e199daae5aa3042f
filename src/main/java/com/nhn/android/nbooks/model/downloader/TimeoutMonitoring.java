/*
 * Target a TimeoutMonitor watches: its limit in milliseconds and the action run once that limit
 * passes.
 */
package com.nhn.android.nbooks.model.downloader;

public interface TimeoutMonitoring {
	
	long timeoutLimit();
	
	void timeout();
}
