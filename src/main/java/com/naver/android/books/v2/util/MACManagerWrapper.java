/*
 * Signs a URL with MACManager.getEncryptUrl; the store-info helpers return their input unchanged,
 * so the URL is passed through as given.
 */
package com.naver.android.books.v2.util;

import com.naver.api.security.client.MACManager;

public class MACManagerWrapper {

	private MACManagerWrapper() {
	}
	

	public static String getEncryptUrlWithStoreInfo(String urlStr) throws Exception {
		return MACManager.getEncryptUrl(getUrlWithStoreInfo(urlStr));
	}

	private static String getUrlWithStoreInfo(String queryStr) {
		return queryStr;
	}

	public static String getQueryStringWithStoreInfo(String query_url) {
		return query_url;
	}
}
