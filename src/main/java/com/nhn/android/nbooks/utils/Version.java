/*
 * Reads the installed app's version name and holds an update version name and a link URL in static
 * fields shared across the process.
 */
package com.nhn.android.nbooks.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class Version {
	private static String updateVersionName = "";
	private static String linkUrl = "";

	public static String getCurrentVersion(Context context) {
		String version = "";

		if (context == null) {
			// A null context, like a missing package below, yields the empty string.
			return version;
		}

		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}

	public static String getUpdateVersionName() {
		return !updateVersionName.equalsIgnoreCase("") ? updateVersionName : "";
	}

	/**
	 * Null is ignored, so the stored value stays the previous one or the initial empty string, and
	 * the getters never return null.
	 */
	public static void setUpdateVersionName(String updateVer) {
		if (updateVer != null) {
			updateVersionName = updateVer;
		}
	}

	public static void setLinkUrl(String url) {
		if (url != null) {
			linkUrl = url;
		}
	}

	public static String getLinkUrl() {
		return linkUrl;
	}

	/**
	 * SDK 9이상 인지 여부.
	 */
	public static boolean isAndroidSDKOverFroyo() {
		// FROYO is API 8, so this is false on API 8 and true from 9 upward.
		return (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO);
	}
}
