/*
 * Gathers device and app descriptors once, when constructed with a Context: a hashed device id,
 * the package version name, the OS release, manufacturer plus model, screen size in pixels and the
 * network operator name. AceClient reads them through the getters to build its user agent and
 * request parameters. The no-argument constructor leaves every field null.
 */
package com.nhncorp.nstatlog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ClientInfo {

	private String appKey;
	private String deviceId;
	private String appVersion;
	private String osVersion;
	private String deviceModel;
	private String screenResolution;
	private String carrierName;
	
	public ClientInfo(){}
	
	public ClientInfo(String appKey, Context context) {
		this.appKey = appKey;
		// The device id is null when no Android id is available, and AceClient then leaves out its
		// ni parameter.
		deviceId = createDeviceId(context);
		appVersion = readAppVersion(context);
		osVersion = "Android OS " + android.os.Build.VERSION.RELEASE;
		deviceModel = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
		screenResolution = readScreenResolution(context);
		TelephonyManager tManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		carrierName = tManager.getNetworkOperatorName();
	}

	/**
	 * Hashes the string with MD5 and returns the digest as lowercase hex. BigInteger drops leading
	 * zeros, so the result can be shorter than 32 characters. Null input gives null, and if MD5 is
	 * unavailable the input is returned unhashed.
	 */
	private String md5s(String s) {
		if (null == s)
			return null;

		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(s.getBytes(), 0, s.length());
			return new BigInteger(1, md.digest()).toString(16);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return s;
	}

	private String readScreenResolution(Context context) {

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);

		// Formats width then height, so a 1080 by 1920 pixel display gives 1080x1920.
		return String.format("%dx%d", metrics.widthPixels, metrics.heightPixels);
	}

	private String readAndroidId(Context context, String deviceId) {

		Log.i("ClientInfo", "try to get androidId");

		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// These two fixed values are treated as unusable ids and turned into null.
		if ("000000000000000".equals(androidId) || "9774d56d682e549c".equals(androidId)) {
			androidId = null;
		}

		return androidId;
	}

	private String readAppVersion(Context context) {

		String appVersion = null;
		PackageInfo packageInfo;

		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			appVersion = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// we can not handle the exception
			// so just log it
			Log.w("ClientInfo", e);
		}

		return appVersion;
	}

	/**
	 * Performs the permission check but returns null in every case, so createDeviceId always falls
	 * through to the Android id.
	 */
	private String checkPhoneStatePermission(Context context) {

		context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName());
		return null;
	}

	/**
	 * Builds the device id as an MD5 hash, falling back to the Android id.
	 */
	protected String createDeviceId(Context context) {

		String deviceIdSource = checkPhoneStatePermission(context);

		if (deviceIdSource == null) {
			deviceIdSource = readAndroidId(context, deviceIdSource);
		}

		String deviceId = md5s(deviceIdSource);
		return deviceId;
	}

	public String getAppKey() {
		return appKey;
	}
	
	public String getAppVersion() {
		return appVersion;
	}
	
	public String getDeviceId() {
		return deviceId;
	}
	
	public String getDeviceModel() {
		return deviceModel;
	}
	
	public String getCarrierName() {
		return carrierName;
	}
	
	public String getOsVersion() {
		return osVersion;
	}
	
	public String getScreenResolution() {
		return screenResolution;
	}
}
