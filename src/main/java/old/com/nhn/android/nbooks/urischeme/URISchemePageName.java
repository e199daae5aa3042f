/*
 * Lists page names used in scheme URIs. valueOfString checks "default" first, because _default's
 * toString differs from its name. Any other string is looked up by constant name, giving null when
 * none matches.
 */
package old.com.nhn.android.nbooks.urischeme;

public enum URISchemePageName {
	_default(null) {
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
	favorite,
	cookyShop;

	URISchemePageName() {

	}

	URISchemePageName(String pageName) {

	}

	public static URISchemePageName valueOfString(String stringPageName) {
		URISchemePageName defaultPageName = _default;

		if (stringPageName.equals(defaultPageName.toString())) {
			return defaultPageName;
		}
		try {
			return URISchemePageName.valueOf(stringPageName);
		} catch (IllegalArgumentException e) {
			// valueOf 의 예외를 무시해주기 위하여 작성
			return null;
		}
	}
}
