/*
 * Static helpers that sort URL strings seen by an in-app WebView into kinds, so a caller can
 * decide how to handle each one. Web addresses, Naver login and logout pages, and phone links are
 * tested with whole-string regex matches. Custom schemes such as naverbooks, nspcsp, naverapp and
 * market are tested by prefix. Query values are read through findParameterValue, which the
 * login-target and login-required checks rely on. Only constants are shared, and a null url throws
 * from startsWith or Pattern.matches.
 */
package com.nhn.android.nbooks.inappwebview;

import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.net.URLDecoder;
import java.util.regex.Pattern;

public class UrlHelper {
	public static final String NAVER_URL_PATTERN = "https?://[^/]*\\.naver.com(/.*)?";
	public static final String NAVER_LOGIN_URL_PATTERN = "https?://([^/]*\\.)?nid.naver.com/nidlogin.login(\\?.*)?";
	public static final String NAVER_LOGOUT_URL_PATTERN = "https?://([^/]*\\.)?nid.naver.com/nidlogin.logout(\\?.*)?";
	public static final String NAVER_BOOKS_VIEW_COUPONS = "naverbooks://viewCoupons";
	public static final String NAVER_BOOKS_CHARGE_PAGE_WAIT = "nbookscharge://wait";
	public static final String NAVER_BOOKS_BILL_PAGE_READY = "nspcsp://billPageReady";
	/**
	 * Fallback returned by getSelfAuthUrl when no server-provided address exists; its rurl and
	 * surl values are the same callback URLs as the two constants below.
	 */
	public static final String NAVER_SELF_AUTH_URL = "https://nid.naver.com/mobile/user/help/realNameCheck.nhn?a_version=2&type=11&rurl=naverbooks://realNameSucess&surl=naverbooks://realNameFail";
	public static final String NAVER_SELF_AUTH_RESULT_SUCCESS = "naverbooks://realNameSucess";
	public static final String NAVER_SELF_AUTH_RESULT_FAIL = "naverbooks://realNameFail";
	public static final String NAVER_BOOKS_BILL_ISP_MOBILE = "ispmobile://";
	public static final String NAVER_BOOKS_BILL_SUCCESS = "nspcsp://success";
	public static final String NAVER_BOOKS_BILL_CLOSE = "nspcsp://billClose";
	/**
	 * Ends in "message=", so isBillUrl matches it as a prefix and the failure text follows after
	 * it.
	 */
	public static final String NAVER_BOOKS_BILL_FAIL = "nspcsp://billFail?message=";
	public static final String NAVER_BOOKS_BILL_CANCEL = "nspcsp://billCancel";
	public static final String NAVER_BOOKS_INDEPENDENT_URLSCHEME_VIEWER = "naverbooks://viewerFromBillOk";
	public static final String MARKET_STARTS_WITH = "market://";
	public static final String MARKET_HTTP_DEATILS_STARTS_WITH = "http://market.android.com/details?";
	public static final String MARKET_HTTP_SEARCH_STARTS_WITH = "http://market.android.com/search?";
	public static final String MESSAGE_URL_PATTERN = "(sms|mms):.*";
	public static final String TEL_URL_PATTERN = "tel:.*";
	public static final String NAVER_LOGIN_REQUIRED_SERVICE_PARAM = "logintype";
	public static final String NAVER_LOGIN_REQUIRED_SERVICE_VALUE = "applogin";
	public static final String NAVER_MOBILE_ME_WRITE_URL = "http://m.me.naver.com/mobile/communicator.nhn?p__g=i__n";
	public static final String NAVER_MOBILE_ME_MAIL_URL = "http://m.me.naver.com/mobile/main.nhn?vMode=p";
	public static final String NAVER_MOBILE_ME_ALERT_URL = "http://m.me.naver.com/mobile/main.nhn?vMode=n";
	public static final String NAVER_MOBILE_ME_SUBSCRIBE_URL = "http://m.me.naver.com/mobile/main.nhn?vMode=f";
	/**
	 * Compared with equals in isLoginRequiredNaverService, so a URL only counts if it is exactly
	 * one of these strings, with no extra path or query.
	 */
	public static final String[] LOGIN_REQUIRED_NAVER_SERVICE_LIST = {
		  "http://m.mail.naver.com/"
		, "http://m.calendar.naver.com/main.nhn"
		, "http://m.commcast.naver.com/"
		, "http://m.kin.naver.com/mobile/mykin/messageList.nhn"
		, "http://m.ndrive.naver.com/"
		, "http://m.nphoto.naver.com/"
		, "http://m.contact.naver.com/"
		, "http://m.note.naver.com/"
		};

	public static boolean isWeb(String str) {
		String raw_url = "";
		boolean is_web = true;
		String pattern1 = "((https?):\\/\\/([0-9a-zA-Z-]+(:[0-9a-zA-Z-]*)?@)?[0-9a-zA-Z-]+(\\.[0-9a-zA-Z-]+)*:?[0-9]*((/|\\?)[^ \n\r]*)*)";
		String pattern2 = "(((www|WWW)\\.)[0-9a-zA-Z-]+(\\.[0-9a-zA-Z-]+)*:?[0-9]*((/|\\?)[^ \n\r]*)*)";
		String pattern3 = "(([0-9a-zA-Z-]+\\.)+(biz|com|info|name|net|org|pro|aero|asia|cat|coop|edu|gov|int|jobs|mil|mobi|museum|tel|travel|ero|gov|post|geo|cym|arpa|ac|ad|ae|af|ag|ai|al|am|an|ao|aq|ar|as|at|au|aw|ax|az|ba|bb|bd|be|bf|bg|bh|bi|bj|bm|bn|bo|br|bs|bt|bw|by|bz|ca|cc|cd|cf|cg|ch|ci|ck|cl|cm|cn|co|cr|cu|cv|cx|cy|cz|de|dj|dk|dm|do|dz|ec|ee|eg|er|es|et|eu|fi|fj|fk|fm|fo|fr|ga|gd|ge|gf|gg|gh|gi|gl|gm|gn|gp|gq|gr|gs|gt|gu|gwgy|hk|hm|hn|hr|ht|hu|id|ie|il|im|in|io|iq|ir|is|it|je|jm|jo|jp|ke|kg|kh|ki|km|kn|kr|kw|ky|kz|la|lb|lc|li|lk|lr|ls|lt|lu|lv|ly|ma|mc|me|md|mg|mh|mk|ml|mm|mn|mo|mp|mq|mr|ms|mt|mu|mv|mw|mx|mt|mz|na|nc|ne|nf|ng|ni|nl|no|np|nr|nu|nz|om|mpa|pe|pf|pg|p|pk|pl|pn|pr|ps|pt|pw|py|qa|re|ro|rs|ru|rw|sa|sb|sc|sd|se|sg|sh|sk|sl|sm|sn|sr|st|sv|sy|sz|tc|td|tf|tg|th|tj|tk|tl|tm|tn|to|tr|tt|tv|tw|tz|ua|ug|uk|us|uy|uz|va|vc|ve|vg|vi|vn|wf|ws|ye|za|zm|zw)((/|\\?)[^ \n\r]*)*)";
		String pattern_string = pattern1 + "|" + pattern2 + "|" + pattern3;

		String pattern_string_usable = "(inline|data|about|content|javascript):.*";

		raw_url = str;

		if (Pattern.matches(pattern_string, raw_url) == false) {
			is_web = false;
		}

		// Checked after the main match, so it can turn a false into true: "javascript:void(0)"
		// fails all three web forms but is still reported as web here.
		if (Pattern.matches(pattern_string_usable, raw_url) == true) {
			is_web = true;
		}
		return is_web;
	}

	/**
	 * Stricter character sets per URL part; the scheme is optional and may also be ftp, and a port
	 * must have 2 to 5 digits.
	 */
	public static boolean isWebStrict(String str) {
		String before_protocol = "((https?|ftp)\\:\\/\\/)?";
		String userpass = "([0-9a-zA-Z+!*(),;?&=\\$_.-]+(\\:[0-9a-zA-Z+!*(),;?&=\\$_.-]+)?@)?";
		// Requires at least one dot in the host, so "localhost" and "localhost:8080" fail while
		// "files.example.org:2121/dir/" passes.
		String ip_or_host = "([0-9a-zA-Z-.]*)\\.([0-9a-zA-Z-]+)";
		String port = "(\\:[0-9]{2,5})?";
		String path = "(\\/([0-9a-zA-Z+\\$_-]\\.?)+)*\\/?";
		String get_query = "(\\?[0-9a-zA-Z+&\\$_.-][0-9a-zA-Z;:@&%=+\\/\\$_.-]*)?";
		String anchor = "(#[0-9a-zA-Z_.-][0-9a-zA-Z+\\$_.-]*)?";

		String pattern_string = before_protocol + userpass + ip_or_host
				+ port + path + get_query + anchor;

		boolean result = Pattern.matches(pattern_string, str);
		return result;
	}

	public static boolean isMarketWeb(String url) {
		if (url.startsWith(MARKET_HTTP_DEATILS_STARTS_WITH)
				|| url.startsWith(MARKET_HTTP_SEARCH_STARTS_WITH)) {
			return true;
		}
		return false;
	}

	public static boolean isMarket(String url) {
		if (url.startsWith(MARKET_STARTS_WITH)) {
			return true;
		}
		return false;
	}

	/**
	 * True for a whole-string match of either "sms:", "mms:" or "tel:" at the start; isPhoneDial
	 * and isPhoneMessage split the same two patterns.
	 */
	public static boolean isPhoneRelatedUrl(String url) {
		boolean messageUrl = Pattern.matches(UrlHelper.MESSAGE_URL_PATTERN,
				url);
		boolean telUrl = Pattern.matches(UrlHelper.TEL_URL_PATTERN, url);
		return messageUrl || telUrl;
	}

	public static boolean isPhoneDial(String url) {
		return Pattern.matches(UrlHelper.TEL_URL_PATTERN, url);
	}

	public static boolean isPhoneMessage(String url) {
		return Pattern.matches(UrlHelper.MESSAGE_URL_PATTERN, url);
	}

	public static boolean isNaverLogin(String url) {
		return Pattern.matches(UrlHelper.NAVER_LOGIN_URL_PATTERN, url);
	}

	/**
	 * Returns null when the login URL has no "url" parameter, or has no query at all.
	 */
	public static String getNaverLoginTargetPage(String url) {
		return UrlHelper.findParameterValue(url, "url");
	}

	public static boolean isNaverLogout(String url) {
		return Pattern.matches(UrlHelper.NAVER_LOGOUT_URL_PATTERN, url);
	}

	public static boolean isNaverCodeUrl(String url) {
		return url.startsWith("naverapp://");
	}

	public static boolean isNaverCodeMap(String url) {
		return url.startsWith("naverapp://viewMap?");
	}

	public static boolean isNaverCodeAddContact(String url) {
		return url.startsWith("naverapp://addContact");
	}

	public static boolean isNaverBooksCloseWebViewUrl(String url) {
		return url.startsWith("naverbooks://closeWebView");
	}

	/**
	 * Any URL that passes isNaverBooksCloseWebViewUrl, isSelfAuthUrl, or the coupon and viewer
	 * prefixes in isBillUrl also passes this broader prefix test.
	 */
	public static boolean isNaverBooksUrl(String url) {
		return url.startsWith("naverbooks://");
	}

	public static boolean isNaverBooksFullVersionUrl(String url) {
		return url.startsWith("naverbooksfull://");
	}

	/**
	 * Prefix tests in order, first hit wins; NAVER_BOOKS_BILL_SUCCESS and
	 * NAVER_BOOKS_BILL_ISP_MOBILE are not among them, so those URLs give false here.
	 */
	public static boolean isBillUrl(String url) {
		boolean is_bill_url = false;

		if (url.startsWith(NAVER_BOOKS_BILL_CLOSE)) {
			is_bill_url = true;
		} else if (url.startsWith(NAVER_BOOKS_BILL_CANCEL)) {
			is_bill_url = true;
		} else if (url.startsWith(NAVER_BOOKS_BILL_FAIL)) {
			is_bill_url = true;
		} else if (url.startsWith(NAVER_BOOKS_BILL_PAGE_READY)) {
			is_bill_url = true;
		} else if (url.startsWith(NAVER_BOOKS_INDEPENDENT_URLSCHEME_VIEWER)) {
			is_bill_url = true;
		} else if (url.startsWith(NAVER_BOOKS_VIEW_COUPONS)) {
			is_bill_url = true;
		}

		return is_bill_url;
	}

	public static boolean isSelfAuthUrl(String url) {
		if (url.startsWith(NAVER_SELF_AUTH_RESULT_SUCCESS) ||
				url.startsWith(NAVER_SELF_AUTH_RESULT_FAIL))
			return true;
		return false;
	}

	public static boolean isLoginRequiredNaverService(String url) {
		// 우선 naver.com 도메인만 검사
		boolean isLoginRequired = false;
		if (Pattern.matches(UrlHelper.NAVER_URL_PATTERN, url)) {
			String parameterValue = UrlHelper.findParameterValue(url, UrlHelper.NAVER_LOGIN_REQUIRED_SERVICE_PARAM);
			if (parameterValue != null) {
				isLoginRequired = parameterValue.equals(UrlHelper.NAVER_LOGIN_REQUIRED_SERVICE_VALUE);
			}
			if (!isLoginRequired) {
				for (String loginUrl : LOGIN_REQUIRED_NAVER_SERVICE_LIST) {
					if (loginUrl.equals(url)) {
						isLoginRequired = true;
						break;
					}
				}
			}
		}
		return isLoginRequired;
	}

	/**
	 * Checks each UTF-16 char and stops at the first one in the Hangul syllables, compatibility
	 * jamo or jamo blocks; an empty string gives false.
	 */
	public static boolean isKorean(String str) {
		boolean exist_korean = false;
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);

			Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
			if (Character.UnicodeBlock.HANGUL_SYLLABLES.equals(block)) {
				exist_korean = true;
				break;
			}
			if (Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO.equals(block)) {
				exist_korean = true;
				break;
			}
			if (Character.UnicodeBlock.HANGUL_JAMO.equals(block)) {
				exist_korean = true;
				break;
			}
		}
		return exist_korean;
	}

	/**
	 * Searches only after the first '?', for "key=" that starts either right after '?' or right
	 * after '&'. The value runs to the next '&' or the end of the string and is then URL-decoded.
	 * Returns null when there is no query or the key is not found. For example, for
	 * "x?myurl=1&url=b%2Fc" with key "url", the first hit inside "myurl=" is skipped and the
	 * result is "b/c".
	 */
	public static String findParameterValue(String url, String key) {
		String value = null;
		int start = -1, end = -1;
		int index = url.indexOf('?');
		if (index >= 0) {
			key = key + "=";
			start = url.indexOf(key, index+1);
			// Rejects hits where the key is the tail of a longer name, as in "myurl="; start
			// becoming -1 ends the loop because -1 is never greater than index + 1.
			while (start > index + 1 && url.charAt(start - 1) != '&') {
				start = url.indexOf(key, start + 1);
			}
			end = url.indexOf('&', start);
		}
		if (start >= 0) {
			if (end >= 0) {
				value = url.substring(start + key.length(), end);
			} else {
				value = url.substring(start + key.length());		// 마지막 파라미터인 경우
			}
			// Percent escapes and '+' are decoded, so "a+b%26c" yields "a b&c".
			value = URLDecoder.decode(value);
		}
		return value;
	}
	
	/**
	 * Takes a template address from the MyInfoHelperDelegator singleton and fills its "[rurl]" and
	 * "[surl]" placeholders with the success and failure callback URLs, so the result of the page
	 * comes back as a naverbooks URL that isSelfAuthUrl recognises.
	 */
	public static String getSelfAuthUrl() {
		String url = MyInfoHelperDelegator.getInstance().getSelfAuthUrl();
		
		DebugLogger.d("UrlHelper", "getSelfAuthUrl = " + url);
		
		// A null, empty or whitespace-only template falls back to the built-in address instead of
		// returning an unusable URL.
		if (null == url || url.trim().length() < 1) {
			return UrlHelper.NAVER_SELF_AUTH_URL;
		}
		else {
			url = url.replace("[rurl]", UrlHelper.NAVER_SELF_AUTH_RESULT_SUCCESS);
			url = url.replace("[surl]", UrlHelper.NAVER_SELF_AUTH_RESULT_FAIL);
			
			return url;
		}
		
	}

	/**
	 * url 에서 사용할 정규표현식들
	 *
	 */
	class WebURLPattern {
		private static final String PROTOCOL = "(https?):\\/\\/";
		private static final String URL_AUTHORITY = 	
						"([0-9a-zA-Z+!*(),;?&=\\$_.-]+(\\:[0-9a-zA-Z+!*(),;?&=\\$_.-]+)?@)?";
		private static final String SCHEME = "((https?|ftp)\\:\\/\\/)?";
		private static final String AUTHORITY = "([0-9a-zA-Z-]+(:[0-9a-zA-Z-]*)?@)?";
		private static final String HOST = "[0-9a-zA-Z-]+(\\.[0-9a-zA-Z-]+)*:?[0-9]*";
		private static final String PATH_QUERY = "((/|\\?)[^ \n\r]*)*";
		private static final String PATH = "(\\/([0-9a-zA-Z+\\$_-]\\.?)+)*\\/?";
		private static final String GET_QUERY = 
						"(\\?[0-9a-zA-Z+&\\$_.-][0-9a-zA-Z;:@&%=+\\/\\$_.-]*)?";
		private static final String KNOWN_DOMAIN = 	
					"(biz|com|info|name|net|org|pro|aero|asia|cat|coop|edu|gov|int|jobs|mil|mobi|museum|tel|travel|ero|gov|post|geo|cym|arpa|ac|ad|ae|af|ag|ai|al|am|an|ao|aq|ar|as|at|au|aw|ax|az|ba|bb|bd|be|bf|bg|bh|bi|bj|bm|bn|bo|br|bs|bt|bw|by|bz|ca|cc|cd|cf|cg|ch|ci|ck|cl|cm|cn|co|cr|cu|cv|cx|cy|cz|de|dj|dk|dm|do|dz|ec|ee|eg|er|es|et|eu|fi|fj|fk|fm|fo|fr|ga|gd|ge|gf|gg|gh|gi|gl|gm|gn|gp|gq|gr|gs|gt|gu|gwgy|hk|hm|hn|hr|ht|hu|id|ie|il|im|in|io|iq|ir|is|it|je|jm|jo|jp|ke|kg|kh|ki|km|kn|kr|kw|ky|kz|la|lb|lc|li|lk|lr|ls|lt|lu|lv|ly|ma|mc|me|md|mg|mh|mk|ml|mm|mn|mo|mp|mq|mr|ms|mt|mu|mv|mw|mx|mt|mz|na|nc|ne|nf|ng|ni|nl|no|np|nr|nu|nz|om|mpa|pe|pf|pg|p|pk|pl|pn|pr|ps|pt|pw|py|qa|re|ro|rs|ru|rw|sa|sb|sc|sd|se|sg|sh|sk|sl|sm|sn|sr|st|sv|sy|sz|tc|td|tf|tg|th|tj|tk|tl|tm|tn|to|tr|tt|tv|tw|tz|ua|ug|uk|us|uy|uz|va|vc|ve|vg|vi|vn|wf|ws|ye|za|zm|zw)";
		private static final String PORT = "(\\:[0-9]{2,5})?";
		private static final String HOST_OR_IP = "([0-9a-zA-Z-.]*)\\.([0-9a-zA-Z-]+)";
		private static final String ANCHOR = "(#[0-9a-zA-Z_.-][0-9a-zA-Z+\\$_.-]*)?";

		/** 일반 사이트를 로드하는 패턴 */
		private static final String PATTERN1 =
				"(" + PROTOCOL + AUTHORITY + HOST + PATH_QUERY + ")";

		/** 프로토콜 없이 www. 로 시작하는 패턴 */
		private static final String PATTERN2 = 
				"(((www|WWW)\\.)" + HOST + PATH_QUERY + ")";

		/** URL에 스키마가 없으면서 시작부터 도메인이 들어오는 패턴 */
		private static final String PATTERN3 = 
				"(([0-9a-zA-Z-]+\\.)+" + KNOWN_DOMAIN + PATH_QUERY + ")";

		/**
		 * Built from the same pieces that isWeb writes out inline, and STRICT_URL_PATTERN matches
		 * the pattern isWebStrict assembles. The copies are separate strings, so editing one does
		 * not change the other.
		 */
		static final String PATTERN_STRING = PATTERN1 + "|" + PATTERN2 + "|" + PATTERN3;

		/**
		 * The same scheme list that isWeb uses to force a true result.
		 */
		static final String COLON_PATTERN_STRING = "(inline|data|about|content|javascript):.*";

		public static final String STRICT_URL_PATTERN =
				SCHEME + URL_AUTHORITY + HOST_OR_IP + PORT + PATH + GET_QUERY + ANCHOR;
	}
	
}
