/*
 * implClassName is chosen once, at class load, from WebEngine.currentType; implObject and instance
 * start null.
 */
package com.nhn.webkit;

public class CookieManager {
	static String[] implClassNames = { "android.webkit.CookieManager", "labs.naver.higgs.CookieManager", };

	static String implClassName = implClassNames[WebEngine.currentType.getTypeCode()];

	static Object implObject = null;

	static CookieManager instance = null;
}
