/*
 * Answers questions about device shape from the current Configuration and the default Display:
 * whether the screen counts as a tablet, whether the device's natural orientation is portrait, and
 * a position code from 1 to 4 for the current rotation. getCurrentOrientation combines the others.
 * It reads the rotation, decides the natural orientation with isPortraitDevice, then maps the
 * rotation through the portrait or the landscape table.
 */
package com.nhn.android.nbooks.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class DeviceInfoHelper {

	private static final int DENSITY_TV = 213;
	private static final int DENSITY_XHIGH = 320;
	private static final String TAG = "DeviceInfoHelper";

	/**
	 * 화면 크기가 LARGE 이상이고 density가 지정된 값 중 하나이면 tablet으로 판단한다.
	 *
	 * @param activityContext Activity context
	 * @return tablet 여부
	 */
	public static boolean isTabletDevice(Context activityContext) {
		// Verifies if the Generalized Size of the device is at least LARGE to be
		// considered a Tablet
		boolean xlarge = ((activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);

		// If large enough, checks the Generalized Density
		if (xlarge) {
			DisplayMetrics metrics = new DisplayMetrics();
			// The cast requires an Activity context; once the screen is large, any other Context
			// throws ClassCastException here.
			Activity activity = (Activity) activityContext;
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// MDPI=160, DEFAULT=160, DENSITY_HIGH=240, DENSITY_MEDIUM=160,
			// DENSITY_TV=213, DENSITY_XHIGH=320
			if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
					|| metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
					|| metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
					|| metrics.densityDpi == DENSITY_TV
					|| metrics.densityDpi == DENSITY_XHIGH) {

				// Yes, this is a tablet!
				DebugLogger.i(TAG, "This is a tablet!!");
				// Both conditions are needed: a screen of at least LARGE size and one of the five
				// listed densities. Any other density, such as 480, returns false even on a large
				// screen.
				return true;
			}
		}

		// No, this is not a tablet!
		DebugLogger.i(TAG, "This is not a tablet!!");
		return false;
	}

	@SuppressLint("NewApi")
	public static boolean isPortraitDevice(Context context) {
		int degree = getRotationDegree(context);
		int currentOrientation = context.getResources().getConfiguration().orientation;

		// Natural portrait holds when portrait is reported with the display unrotated or upside
		// down, or when landscape is reported with the display turned a quarter turn. For example,
		// a phone held sideways reports landscape at ROTATION_90, which gives true.
		if ((currentOrientation == Configuration.ORIENTATION_PORTRAIT && (degree == Surface.ROTATION_0 || degree == Surface.ROTATION_180))
				|| (currentOrientation == Configuration.ORIENTATION_LANDSCAPE && (degree == Surface.ROTATION_90 || degree == Surface.ROTATION_270))) {
			return true;
		} else {
			return false;
		}
	}

	@SuppressLint("NewApi")
	public static int getCurrentOrientation(Context context) {
		int rotation = getRotationDegree(context);

		if (isPortraitDevice(context)) {
			// Devices whose natural orientation is portrait and those whose natural orientation is
			// landscape need different tables, because the same rotation constant points a
			// different way on each.
			return getLockScreenRotationPositionForPortraitDevice(rotation);
		} else {
			return getLockScreenRotationPositionForLandscapeDevice(rotation);
		}
	}

	@SuppressLint("NewApi")
	private static int getLockScreenRotationPositionForPortraitDevice(int rotation) {
		// The default of 1 covers ROTATION_0 and ROTATION_180; ROTATION_90 maps to 2 and
		// ROTATION_270 to 3.
		int isLockedPosition = 1;

		switch (rotation) {
			case Surface.ROTATION_90:
				isLockedPosition = 2;
				break;
			case Surface.ROTATION_270:
				isLockedPosition = 3;
				break;
		}

		return isLockedPosition;
	}

	@SuppressLint("NewApi")
	private static int getLockScreenRotationPositionForLandscapeDevice(int rotation) {
		// The default of 2 is used for ROTATION_0; ROTATION_90 gives 1, ROTATION_180 gives 4 and
		// ROTATION_270 gives 3.
		int isLockedPosition = 2;

		switch (rotation) {
			case Surface.ROTATION_90:
				isLockedPosition = 1;
				break;
			case Surface.ROTATION_180:
				isLockedPosition = 4;
				break;
			case Surface.ROTATION_270:
				isLockedPosition = 3;
				break;
		}

		return isLockedPosition;
	}
	
	@SuppressLint("NewApi")
	private static int getRotationDegree(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Returns a Surface.ROTATION_* constant from 0 to 3, not an angle in degrees.
		return display.getRotation();
	}

	public static boolean isBiggerThanLargeScreen(Context context) {
		boolean isTooBig = false;

		int screenType = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

		// The comparison is strict, so a LARGE screen itself returns false and only sizes above it
		// return true.
		if (screenType > Configuration.SCREENLAYOUT_SIZE_LARGE) {
			isTooBig = true;
		}

		return isTooBig;
	}

}
