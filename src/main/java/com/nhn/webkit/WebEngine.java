/*
 * Global engine choice: currentType's typeCode (0 or 1) indexes the implClassNames arrays that
 * CookieManager and CookieSyncManager read once, at class load.
 */
package com.nhn.webkit;

public class WebEngine{
	
	public enum WEBVIEW_TYPE {
		ANDROID_WEBVIEW(0), NAVER_WEBVIEW(1);

		int typeCode;

		WEBVIEW_TYPE(int typeCode) {
			this.typeCode = typeCode;
		}

		int getTypeCode() {
			return typeCode;
		}
	}
	
	public static WEBVIEW_TYPE currentType = WEBVIEW_TYPE.ANDROID_WEBVIEW;
	public static String naverWebEnginePackage = "com.nhn.android.naverwebengine";
	public static int minVersionCode = 201;
}
