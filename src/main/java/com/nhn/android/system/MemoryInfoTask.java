/*
 * Timer task that logs its ProcessMemoryInfo's memory figures on each run.
 */
package com.nhn.android.system;

import java.util.TimerTask;

class MemoryInfoTask extends TimerTask {
	ProcessMemoryInfo info;

	@Override
	public void run() {
		info.logMemoryInfo(info.context);
	}
}
