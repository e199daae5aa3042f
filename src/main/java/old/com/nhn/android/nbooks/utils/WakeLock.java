/*
 * Holds one process-wide screen wake lock and, when asked, a disabled keyguard in static fields.
 * acquire2 creates and acquires a lock only while the field is null, and release undoes both and
 * clears the fields so a later acquire2 can start again.
 */
package old.com.nhn.android.nbooks.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

public class WakeLock {
	
	private static PowerManager.WakeLock wakeLock;
	private static KeyguardManager.KeyguardLock keyguardLock;
	private static boolean keyguardDisabled;
	
	public static boolean isHeld() {
		return wakeLock != null && wakeLock.isHeld();
	}
	
	public static void acquire2(Context context, boolean disableKeyguard) {
		if (wakeLock == null) {
			DebugLogger.info("WakeLock", "Acquiring cpu wake lock");
			PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
			// The flags keep the screen bright, turn it on at acquire and leave it on briefly
			// after release; acquire has no timeout, so the lock stays until release.
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "WakeLock");
			wakeLock.acquire();
			
			if (disableKeyguard) {
				KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
				keyguardLock = keyguardManager.newKeyguardLock("WakeLock");
				// The keyguard is disabled only if it is showing now; keyguardDisabled records
				// that so release re-enables only what was turned off here.
				if(keyguardManager.inKeyguardRestrictedInputMode()) {
					keyguardLock.disableKeyguard();
					keyguardDisabled = true;
				} else {
					keyguardDisabled = false;
				}
			}
		}
	}
	
	public static void release() {
		DebugLogger.info("WakeLock", "Releasing cpu wake lock");
		// The keyguard is restored before the wake lock goes, and only when acquire2 actually
		// disabled it.
		if (keyguardDisabled) {
			keyguardLock.reenableKeyguard();
			keyguardLock = null;
			keyguardDisabled = false;
		}
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
	}
}
