/*
 * Keeps the screen on, and can dismiss the keyguard, through one static wake lock and one keyguard
 * lock shared by the process. acquireCpuWakeLock does nothing while a lock is already stored, and
 * releaseCpuLock undoes the keyguard step only when acquire actually disabled it.
 */
package com.nhn.android.nbooks.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

public class WakeLock {

	private static final String TAG = "WakeLock";
	private static PowerManager.WakeLock wakeLock;
	private static KeyguardManager.KeyguardLock keyguardLock;
	private static boolean isScreenLock;
	
	public static void acquireCpuWakeLock(Context context, boolean bCheckKeyguard) {
		if (wakeLock != null) {
			return;
		}

		DebugLogger.v(TAG, "Acquiring cpu wake lock");

		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// A bright-screen lock that also turns the screen on when acquired; ON_AFTER_RELEASE lets
		// the screen stay on briefly after release.
		wakeLock = pm.newWakeLock(  
		                PowerManager.SCREEN_BRIGHT_WAKE_LOCK  |  
		                PowerManager.ACQUIRE_CAUSES_WAKEUP    |  
		                PowerManager.ON_AFTER_RELEASE, TAG);  
		wakeLock.acquire();
		

		if (bCheckKeyguard) {
			KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
			
			keyguardLock = km.newKeyguardLock(TAG);
			
			boolean isLocked = km.inKeyguardRestrictedInputMode();
			// The keyguard is disabled only when it is currently locking input, and isScreenLock
			// records that so release re-enables only what was disabled here.
			if (isLocked) {
				keyguardLock.disableKeyguard();
				isScreenLock = true;
			} else {
				isScreenLock = false;

			}
			

		}
		
	}

	public static void releaseCpuLock() {
		DebugLogger.v(TAG, "Releasing cpu wake lock");
		if (isScreenLock) {
			keyguardLock.reenableKeyguard();
			keyguardLock = null;
			isScreenLock = false;

		}
		if (wakeLock != null) {
			if (wakeLock.isHeld()) {
				wakeLock.release();
				wakeLock = null;
			}
		}
	}
	
	public static boolean isWakeLocked() {
		if (wakeLock != null) {
			if (wakeLock.isHeld()) {
				return true;
			}
		}
		return false;
	}

}
