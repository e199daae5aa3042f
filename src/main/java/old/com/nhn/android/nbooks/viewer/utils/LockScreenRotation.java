/*
 * Turns an integer orientation code into a requested activity orientation, with one mapping for
 * devices whose natural orientation is portrait and another for the rest. lockOrientation logs the
 * code, asks DeviceInfoHelper which kind of device it is and hands the code to the matching switch
 * table. Code 0 in either table gives the choice back to the system.
 */
package old.com.nhn.android.nbooks.viewer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.DeviceInfoHelper;

public class LockScreenRotation {

	private static final String TAG = "LockScreenRotation";

	/**
	 * Used for devices that are not portrait-natural. Codes outside 0 to 4 leave the requested
	 * orientation unchanged.
	 */
	private static void applyLandscapeOrientation(Activity activity, int orientation) {
		switch (orientation) {
		case 0:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			break;
		case 3:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		case 1:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
			break;
		case 2:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case 4:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			break;
		}
	}

	/**
	 * Only codes 0 to 3 are handled here, so code 4 changes nothing on portrait-natural devices,
	 * unlike the other table.
	 */
	private static void applyPortraitOrientation(Activity activity, int orientation) {
		switch (orientation) {
		case 0:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			break;
		case 3:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			break;
		case 1:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		case 2:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		}
	}

	public static void lockOrientation(Activity activity, int orientation) {
		DebugLogger.verbose(TAG, "[lockScreenRotation] orientation=" + orientation);

		if (DeviceInfoHelper.isNaturalOrientation(activity)) {
			DebugLogger.verbose(TAG, "[lockScreenRotation] isPortraitDevice");
			applyPortraitOrientation(activity, orientation);
		} else {
			DebugLogger.verbose(TAG, "[lockScreenRotation] isLandScapeDevice");
			applyLandscapeOrientation(activity, orientation);
		}
	}
}
