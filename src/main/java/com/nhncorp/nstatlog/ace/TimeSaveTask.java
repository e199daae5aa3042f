/*
 * Runnable that saves the client's last event time only when ActivityUtils reports that the app is
 * no longer on top.
 */
package com.nhncorp.nstatlog.ace;

import android.app.Activity;

import com.nhncorp.nstatlog.util.ActivityUtils;

public class TimeSaveTask implements Runnable {

	private AceClient aceClient;
	private Activity activity;
	
	@Override
	public void run() {
		boolean isRunning = ActivityUtils.isAppOnTop(activity); 
		
		if (!isRunning) {
			aceClient.saveLastEventTime();
		}

	}

}
