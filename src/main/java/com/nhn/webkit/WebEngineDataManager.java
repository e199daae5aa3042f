/*
 * Static holder for engine data paths. localStoragePaths is built from dataRootPath at class load,
 * so a later change to dataRootPath does not update it.
 */
package com.nhn.webkit;

public class WebEngineDataManager {
	public static boolean initialized = false;
	public static String dataRootPath = "/data/data/com.nhn.android.search";
	public static String localStoragePaths[] = new String[] {
		dataRootPath + "/app_webview/Local Storage",
		dataRootPath + "/app_content_shell/content_shell/Local Storage"
	};
	public static String placeholderText = " none"; 

	public static boolean isInitiated() {
		return initialized;
	}
}
