/*
 * Looks up Android memory statistics for the process whose id is in pid. It then writes the
 * private dirty, PSS and shared dirty totals to the debug log.
 */
package com.nhn.android.system;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.nhn.android.log.Logger;

public class ProcessMemoryInfo {

	/**
	 * Must be set before use, because it is the only pid passed to getProcessMemoryInfo.
	 */
	int pid;

	Context context;

	public Debug.MemoryInfo[] getMemoryInfos(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		return activityManager.getProcessMemoryInfo(new int[] { pid });
	}

	public void logMemoryInfo(Context context) {

		Debug.MemoryInfo[] memoryInfos = getMemoryInfos(context);

		if (memoryInfos == null)
			return;

		Logger.d("ProcessMemoryInfo", "---------------------MEMORY------------------------");
		// One pid was requested, so the single result is at index 0; the values are in kilobytes.
		Logger.d("ProcessMemoryInfo", String.format("Private : %d KB", memoryInfos[0].getTotalPrivateDirty()));
		Logger.d("ProcessMemoryInfo", String.format("PSS : %d KB", memoryInfos[0].getTotalPss()));
		Logger.d("ProcessMemoryInfo", String.format("Shared : %d KB", memoryInfos[0].getTotalSharedDirty()));
	}
}
