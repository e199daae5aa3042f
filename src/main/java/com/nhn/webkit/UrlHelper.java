package com.nhn.webkit;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.regex.Pattern;

public class UrlHelper {

	/**
	 * Allows an optional subdomain before nid and an optional query after the page; anything else
	 * after the path fails the match.
	 */
	public static final String NAVER_LOGIN_URL_PATTERN = "https?://([^/]*\\.)?nid.naver.com/nidlogin.login(\\?.*)?";
	public static final String NAVER_LOGOUT_URL_PATTERN = "https?://([^/]*\\.)?nid.naver.com/nidlogin.logout(\\?.*)?";

	public static final String NAVER_URL_PATTERN = "https?://[^/]*\\.naver.com(/.*)?";
	public static final String MESSAGE_URL_PATTERN = "(sms|mms):.*";
	public static final String TEL_URL_PATTERN = "tel:.*";

	public static final String MARKET_HTTP_SEARCH_STARTS_WITH = "http://market.android.com/search?";
	public static final String MARKET_HTTP_DEATILS_STARTS_WITH = "http://market.android.com/details?";

	public static final String NAVER_LOGIN_REQUIRED_SERVICE_PARAM = "logintype";
	public static final String NAVER_LOGIN_REQUIRED_SERVICE_VALUE = "applogin";

	/**
	 * Compared by exact string equality, and only when java.net.URL cannot parse the URL.
	 */
	public static final String[] LOGIN_REQUIRED_NAVER_SERVICE_LIST = new String[] { "http://m.mail.naver.com/",
			"http://m.calendar.naver.com/main.nhn",
			"http://m.commcast.naver.com/",
			"http://m.commcast.naver.com/",
			"http://m.kin.naver.com/mobile/mykin/messageList.nhn",
			"http://m.ndrive.naver.com/",
			"http://m.nphoto.naver.com/",
			"http://m.contact.naver.com/",
			"http://m.note.naver.com/"
	};

	/**
	 * Each entry is compared with host plus path, where the path is added only when it is longer
	 * than "/"; a query string is never part of that key.
	 */
	public static final String[] LOGIN_REQUIRED_NAVER_SERVICE_HOSTPATH_LIST = new String[] { "m.mail.naver.com",
			"m.mail.naver.com/write/index.nhn",
			"m.calendar.naver.com/main.nhn",
			"m.calendar.naver.com",
			"m.kin.naver.com/mobile/mykin/messageList.nhn",
			"m.kin.naver.com/mobile/qna/question.nhn",
			"m.ndrive.naver.com",
			"m.nphoto.naver.com",
			"m.contact.naver.com",
			"moneybook.naver.com/m",
			"m.myshelf.naver.com",
			"m.memo.naver.com",
			"m.memo.naver.com/plugin/view.nhn",
			"m.memo.naver.com/mobile/memo.nhn",
			"m.note.naver.com",
			"m.me.naver.com/mobile/main.nhn",
			"nid.naver.com/mobile/user/help/myInfo.nhn",
			"m.bookmark.naver.com/mobile/index.nhn",
			"m.me.naver.com/mobile/main.nhn?vTabCode=V0001"
	};

	public static final String NAVER_MOBILE_ME_MAIL_URL = "http://m.me.naver.com/mobile/main.nhn?vMode=p";

	public static final String NAVER_MOBILE_ME_ALERT_URL = "http://m.me.naver.com/mobile/main.nhn?vMode=n";

	public static final String NAVER_MOBILE_ME_WRITE_URL = "http://m.me.naver.com/mobile/communicator.nhn?p__g=i__n";

	public static final String NAVER_MOBILE_ME_SUBSCRIBE_URL = "http://m.me.naver.com/mobile/main.nhn?vMode=f";


	class WebURLPattern {
	}



	/**
	 * Checks that the host looks like a dotted domain made of Hangul syllables, digits, ASCII
	 * letters, hyphens, underscores or dots; a host without a dot fails.
	 */
	public static boolean isWebStrict(String url) {


		Uri uriObj = Uri.parse(url);

		String host = null;

		if (uriObj != null) {
			host = uriObj.getHost();
			if (!TextUtils.isEmpty(host)) {
				Pattern ptn = Pattern.compile("([\uac00-\ud7a30-9a-zA-Z-_.]*)\\.([\uac00-\ud7a30-9a-zA-Z-]+)");
				return ptn.matcher(host).matches();
			}
		}

		uriObj = Uri.parse("http://" + url);

		if (uriObj != null) {
			host = uriObj.getHost();
			if (TextUtils.isEmpty(host))
				return false;
		}

		Pattern ptn = Pattern.compile("([\uac00-\ud7a30-9a-zA-Z-_.]*)\\.([\uac00-\ud7a30-9a-zA-Z-]+)");
		return ptn.matcher(host).matches();
	}

	/**
	 * Returns the URL-decoded value of paramName, or null when there is no '?' or no such key; the
	 * value runs to the next '&' or to the end of the string.
	 */
	public static String findParameterValue(String url, String paramName) {
		int p = 0, q = 0, r = 0;
		String key;
		String output = null;

		p = url.indexOf('?');
		if (p >= 0) {
			key = paramName + "=";
			q = url.indexOf(key, p + 1);
			while (q > p + 1 && url.charAt(q - 1) != '&') {
				q = url.indexOf(key, q + 1);
			}
			r = url.indexOf('&', q);

			if (q >= 0) {
				if (r >= 0) {
					output = url.substring(q + paramName.length() + 1, r);
				} else {
					output = url.substring(q + paramName.length() + 1);
				}
				// Decodes %XX escapes and turns '+' into a space.
				output = URLDecoder.decode(output);
			}
		}

		return output;
	}

	public static String getNaverLoginTargetPage(String url) {
		return findParameterValue(url, "url");
	}

	public static String getNaverLoginTargetPage2(String url) {
		return findParameterValue(url, "returl");
	}



	public static boolean isPhoneRelatedUrl(String url) {
		return isPhoneMessage(url) || Pattern.matches(TEL_URL_PATTERN, url);
	}

	public static boolean isPhoneMessage(String url) {
		return Pattern.matches(MESSAGE_URL_PATTERN, url);
	}

	/**
	 * Returns true at the first character found in the Hangul syllables, compatibility jamo or
	 * jamo blocks.
	 */
	public static boolean isKorean(String url) {
		char[] array = url.toCharArray();

		for (int i = 0; i < array.length; i++) {
			Character.UnicodeBlock block = Character.UnicodeBlock.of(array[i]);
			if (Character.UnicodeBlock.HANGUL_SYLLABLES.equals(block) || Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO.equals(block) || Character.UnicodeBlock.HANGUL_JAMO.equals(block)) {
				return true;
			}
		}

		return false;
	}

	public static boolean isNaverLogin(String url) {
		return Pattern.matches(NAVER_LOGIN_URL_PATTERN, url);
	}

	public static boolean isNaverLogout(String url) {
		return Pattern.matches(NAVER_LOGOUT_URL_PATTERN, url);
	}

	public static boolean isLoginRequiredNaverService(String url) {

		if (!Pattern.matches(NAVER_URL_PATTERN, url))
			return false;

		String value = findParameterValue(url, NAVER_LOGIN_REQUIRED_SERVICE_PARAM);
		boolean isAppLogin = value == null ? false : value.equals(NAVER_LOGIN_REQUIRED_SERVICE_VALUE);
		if (isAppLogin)
			return true;

		try {
			URL pUrl = new URL(url);

			String hostpath = pUrl.getHost();
			String path = pUrl.getPath();

			if (TextUtils.isEmpty(path) == false && path.length() > 1) {
				hostpath += path;
			}

			String[] arr$ = LOGIN_REQUIRED_NAVER_SERVICE_HOSTPATH_LIST;

			for (int i$ = 0; i$ < arr$.length; i$++) {
				String loginRequiredUrl = arr$[i$];
				if (loginRequiredUrl.equals(hostpath))
					return true;
			}

		} catch (MalformedURLException e) {

			int len$ = LOGIN_REQUIRED_NAVER_SERVICE_LIST.length;

			for (int i$ = 0; i$ < len$; i$++) {
				String loginRequiredUrl = LOGIN_REQUIRED_NAVER_SERVICE_LIST[i$];

				if (loginRequiredUrl.equals(url))
					return true;
			}
		}

		return false;
	}

	/**
	 * These prefix tests are case-sensitive.
	 */
	public static boolean isNaverCodeUrl(String url) {
		return url.startsWith("naverapp://");
	}

	public static boolean isNaverCodeAddContact(String url) {
		return url.startsWith("naverapp://addContact");
	}

	public static boolean isNaverCodeMap(String url) {
		return url.startsWith("naverapp://viewMap?");
	}

	public static boolean isMarketWeb(String url) {
		return url.startsWith(MARKET_HTTP_DEATILS_STARTS_WITH) || url.startsWith(MARKET_HTTP_SEARCH_STARTS_WITH);
	}

}
