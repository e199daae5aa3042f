/*
 * Builds HTTP header maps and User-Agent strings for server requests. getProperty is the base set,
 * User-Agent plus the login cookie when one exists, and getCommentProperty adds comment-specific
 * headers to a copy of it. getLoginImageProperty is a separate set without User-Agent or cookie.
 * Each call returns a new map.
 */
package com.nhn.android.nbooks.controller;

import old.com.nhn.android.nbooks.controller.LogInHelper;

import android.os.Build;
import android.text.TextUtils;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.constants.ServiceAPIConstants;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.Version;

import java.util.HashMap;

public class HttpHeader {
	
	/**
	 * Filled by getUserAgentValue with the app version, the Android release and the device model,
	 * in that order.
	 */
	private static final String USER_AGENT = "NaverBooks/%s (Android OS %s; %s) #PocketReader_AndroidPhone";
	
	public static HashMap<String, String> getProperty () {
		HashMap<String, String> headerProperty = new HashMap<String, String>();
		headerProperty.put("User-Agent", getUserAgentValue());
		
        String cookie = LogInHelper.getCookie();
        // A null or empty cookie leaves the Cookie header out.
        if( !TextUtils.isEmpty(cookie) ) {
            headerProperty.put(ServiceAPIConstants.NaverRelatedHttpHeaderValuesAndNames.Cookie.getName(), cookie);
		}
		return headerProperty;
	}
	
	public static HashMap<String, String> getCommentProperty() {
		// Starts from a fresh getProperty map, so these additions do not affect other callers.
		HashMap<String, String> property = getProperty();
		property.put("Referer", ServerAPIConstants.getCommentLinkUrl());
		property.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		return property;
	}
	
	public static HashMap<String, String> getLoginImageProperty () {
		HashMap<String, String> headerProperty = new HashMap<String, String>();
		headerProperty.put(ServiceAPIConstants.NaverRelatedHttpHeaderValuesAndNames.Accept.getName(), ServiceAPIConstants.NaverRelatedHttpHeaderValuesAndNames.Accept.getValue());
		headerProperty.put(ServiceAPIConstants.NaverRelatedHttpHeaderValuesAndNames.AcceptEncoding.getName(), ServiceAPIConstants.NaverRelatedHttpHeaderValuesAndNames.AcceptEncoding.getValue());
		headerProperty.put(ServiceAPIConstants.NaverRelatedHttpHeaderValuesAndNames.AcceptLanguage.getName(), ServiceAPIConstants.NaverRelatedHttpHeaderValuesAndNames.AcceptLanguage.getValue());
		headerProperty.put(ServiceAPIConstants.NaverRelatedHttpHeaderValuesAndNames.Connection.getName(), ServiceAPIConstants.NaverRelatedHttpHeaderValuesAndNames.Connection.getValue());
		// HashMap keys are case-sensitive, so this lowercase key is distinct from the
		// "Content-Type" key set in getCommentProperty.
		headerProperty.put("content-type", ServiceAPIConstants.ContentType.PNG.getValue());
		
		return headerProperty;
	}

	public static String getUserAgentValue () {
		String strVersionName = Version.getCurrentVersion(NaverBooksApplication.getContext()); 
		String strDeviceName = Build.MODEL;
		
		// With version V, release R and model M this yields "NaverBooks/V (Android OS R; M)
		// #PocketReader_AndroidPhone".
		strVersionName = String.format(USER_AGENT, strVersionName, Build.VERSION.RELEASE, strDeviceName);
		
		DebugLogger.d("useragent", "getUserAgentValue:" + strVersionName);
		
		return strVersionName;
	}
	
	public static String getLcsUserAgentValue() {
		String strVersionName = Version.getCurrentVersion(NaverBooksApplication.getContext());
		String strDeviceName = Build.MANUFACTURER + " " + Build.MODEL;
		// Gives "nApps (Android OS R;MANUFACTURER MODEL;books;V)", with no spaces after the
		// semicolons.
		String strUserAgent = "nApps" + " (" + "Android OS" + " " + Build.VERSION.RELEASE + ";" + strDeviceName + ";books;" + strVersionName +")";
		
		DebugLogger.d("useragent", "LcsUserAgentValue:" + strUserAgent);
		
		return strUserAgent;

	}
}
