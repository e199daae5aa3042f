/*
 * URI host names understood by the scheme executor. Each constant's name is its host string,
 * except _default, whose text is "default".
 */
package com.naver.android.books.v2.urischeme;

public enum URISchemePageName {
	_default {
		@Override
		public String toString() {
			return "default";
		}
	},
	kakaolink,
	myLibrary,
	titleEnd,
	viewer,
	webview,
	coupon,
	onlineStore,
	favorite;

	/**
	 * Case-sensitive lookup. "default" maps to _default, the literal "_default" also matches
	 * through valueOf, and unknown names give null instead of throwing.
	 */
	public static URISchemePageName valueOfString(String pageNameString) {
		URISchemePageName pageName = null;
		if (pageNameString.equals(_default.toString())) {
			pageName = _default;
		} else {
			try {
				pageName = URISchemePageName.valueOf(pageNameString);
			} catch (IllegalArgumentException e) {
				// 알 수 없는 page name은 null을 반환한다.
			}
		}
		return pageName;
	}
}
