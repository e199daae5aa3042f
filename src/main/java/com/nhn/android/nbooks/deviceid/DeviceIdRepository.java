/*
 * Returns a per-install device identifier: a SHA-256 hex hash of the platform ANDROID_ID, computed
 * once and then cached in preferences so later calls reuse the stored value. When ANDROID_ID is
 * empty, the event is logged and a fixed fallback string is hashed instead.
 */
package com.nhn.android.nbooks.deviceid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhncorp.nelo2.android.NeloLog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIdRepository {

	/**
	 * Hashes only when the stored value is empty, and writes back whatever getHashedDeviceId
	 * returns, so later calls read it straight from preferences.
	 */
	public static String getDeviceId(Context context) {
		PreferenceHelper pref = PreferenceHelper.getInstance();

		String deviceId = pref.getMyDeviceId();
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = getHashedDeviceId(context);
			pref.setMyDeviceId(deviceId);
		}

		return deviceId;
	}

	private static final String TEMP_DEVICE_ID_TEXT = "00000000FF:FF:FF:FF:FF:FF";

	private static String getHashedDeviceId(Context context) {

		String deviceId = null;
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (!TextUtils.isEmpty(androidId)) {
			deviceId = androidId;
		} else {
			NeloLog.error(new AndroidIdNotFoundException(), "", "Settings.Secure.ANDROID_ID is null");
			// Every device without an ANDROID_ID hashes this same text, so they all end up with
			// the same ID.
			deviceId = TEMP_DEVICE_ID_TEXT;
		}

		String hashDeviceId = null;
		MessageDigest messageDigest;
		try {
			messageDigest = MessageDigest.getInstance("SHA-256");
			messageDigest.update(deviceId.getBytes());
			byte[] resultDeviceId = messageDigest.digest();
			// BigInteger reads the 32 digest bytes as a signed number, so the hex text starts with
			// "-" when the top bit is set and drops leading zeros; its length can vary.
			hashDeviceId = new BigInteger(resultDeviceId).toString(16);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// Null when SHA-256 is unavailable.
		return hashDeviceId;
	}

	/** for nelo taggging chekced device id is empty */
	private static class AndroidIdNotFoundException extends Exception {
	}
}
