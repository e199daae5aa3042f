/*
 * Constants that describe the platform, app version, default locale country, device model and OS
 * release. All are computed once, when the class first loads, so later locale changes are not
 * seen.
 */
package com.naver.audio.logreport.audioplatform;

import android.os.Build;

import com.naver.audio.Sori;

import java.util.Locale;

/**
 * 음성 로그 설정값에 관한 클래스
 */
public class AudioPlatformLogSettings {
	public static final String OS = "android";
	public static final String PT = "app_and";
	public static final String PV = Sori.getAppVersionName();
	public static final String CC = Locale.getDefault().getCountry();
	public static final String D = Build.MODEL;
	public static final String OSV = Build.VERSION.RELEASE;
	/**
	 * For example, an app named "X" with version "1.2" gives "X-Android/1.2".
	 */
	public static final String UA = Sori.getConfiguration().getAppName() + "-Android/" + Sori.getAppVersionName();
}
