/*
 * Reads typed values out of URI query parameters. Most getters log through DebugLogger and return
 * a sentinel instead of throwing: -1 for ints, false for flags, and null for enums and strings.
 * Callers therefore test the result rather than catch exceptions. Enum lookups pass the raw text
 * to valueOf, so they are case-sensitive and need the exact constant name.
 */
package com.naver.android.books.v2.urischeme;

import android.net.Uri;
import android.text.TextUtils;

import com.nhn.android.nbooks.activities.UriSchemeActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import com.nhn.android.nbooks.utils.DebugLogger;

public class URIStringUtil {

	private static final String TAG = "URLStringUtil";

	private URIStringUtil() {
	}

	/**
	 * The value is read as text: "1" or "true" in any case gives true, while "Y" or anything else
	 * gives false.
	 */
	public static boolean getQueryParameterIntBoolean(Uri uri, String parameterKey) {
		String keyValue = uri.getQueryParameter(parameterKey);
		if (TextUtils.isEmpty(keyValue)) {
			return false;
		}

		return "1".equals(keyValue) || Boolean.parseBoolean(keyValue);
	}

	/**
	 * Returns -1 for an absent, empty or non-integer value, so a real -1 in the URI cannot be told
	 * apart from a missing one. For example, "42" gives 42, while "4.2" or a number beyond int
	 * range gives -1.
	 */
	public static int getQueryParameterInt(Uri uri, String parameterKey) {
		int ret = -1;

		String keyValue = uri.getQueryParameter(parameterKey);
		if (TextUtils.isEmpty(keyValue)) {
			DebugLogger.e(TAG, parameterKey + " value is empty.");
		} else {
			try {
				ret = Integer.parseInt(keyValue);
			} catch (NumberFormatException e) {
				DebugLogger.e(TAG, parameterKey + " parseInt() failed.");
				DebugLogger.e(TAG, e.getMessage());
			}
		}
		return ret;
	}

	public static UriSchemeActivity.OnlineStoreGroupType getGroupType(Uri uri) {
		String groupTypeString = uri
				.getQueryParameter(URISchemeConstants.PARAM_GROUPTYPE);
		if (TextUtils.isEmpty(groupTypeString)) {
			DebugLogger.e(TAG, "groupTypeString is empty.");
			return null;
		} else {
			UriSchemeActivity.OnlineStoreGroupType groupType = null;
			try {
				groupType = UriSchemeActivity.OnlineStoreGroupType.valueOf(groupTypeString);
			} catch (Exception e) {
				DebugLogger.e(TAG, "getgroupType() error. " + e.getMessage());
			}

			// groupType can only be null here after the catch above, so this logs a second line
			// for the same failure.
			if (groupType == null) {
				DebugLogger.e(TAG, "groupType is null.");
			}
			return groupType;
		}
	}

	/**
	 * Folds an empty value into null, so callers see a single "absent" result.
	 */
	public static String getGroupCode(Uri uri) {
		String groupCodeString = uri
				.getQueryParameter(URISchemeConstants.PARAM_GROUPCODE);
		if (TextUtils.isEmpty(groupCodeString)) {
			DebugLogger.e(TAG, "groupCodeString is empty.");
			return null;
		} else {
			return groupCodeString;
		}
	}

	/**
	 * Same pattern as getGroupType: empty or unknown text gives null and is logged.
	 */
	public static UriSchemeActivity.OnlineStoreTabType getTabType(Uri uri) {
		String tabTypeString = uri
				.getQueryParameter(URISchemeConstants.PARAM_TABTYPE);
		if (TextUtils.isEmpty(tabTypeString)) {
			DebugLogger.e(TAG, "tabTypeString is empty.");
			return null;
		} else {
			UriSchemeActivity.OnlineStoreTabType tabType = null;
			try {
				tabType = UriSchemeActivity.OnlineStoreTabType.valueOf(tabTypeString);
			} catch (Exception e) {
				DebugLogger.e(TAG, "gettabType() error. " + e.getMessage());
			}

			if (tabType == null) {
				DebugLogger.e(TAG, "tabType is null.");
			}

			return tabType;
		}
	}

	public static OnlineStoreCategoryDetailType getEventTypeCode(Uri uri) {
		String eventTypeCodeString = uri
				.getQueryParameter(URISchemeConstants.PARAM_EVENT_TYPE_CODE);
		// Passes the raw value, which is null when the parameter is absent, straight to getEnum
		// without logging. How absent or unknown input is treated is up to that method.
		return OnlineStoreCategoryDetailType.getEnum(eventTypeCodeString);
	}

	public static NaverBooksServiceType getServiceType(Uri uri) {
		String serviceTypeString = uri
				.getQueryParameter(URISchemeConstants.PARAM_SERVICETYPE);
		// Empty text gives null. Text that differs from a constant name only in case also fails
		// valueOf and gives null.
		if (TextUtils.isEmpty(serviceTypeString)) {
			DebugLogger.e(TAG, "serviceTypeString is empty.");
			return null;
		} else {
			NaverBooksServiceType serviceType = null;
			try {
				serviceType = NaverBooksServiceType.valueOf(serviceTypeString);
			} catch (Exception e) {
				DebugLogger.e(TAG, "getServiceType() error. " + e.getMessage());
			}

			if (serviceType == null) {
				DebugLogger.e(TAG, "serviceType is null.");
			}

			return serviceType;
		}
	}
}
