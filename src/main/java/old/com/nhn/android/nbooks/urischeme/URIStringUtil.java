package old.com.nhn.android.nbooks.urischeme;

import android.net.Uri;
import android.text.TextUtils;

import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.utils.DebugLogger;

/**
 * Scheme URI 파싱후 결과인 String을 원하는 자료형으로 변환해주는 Utility
 * 
 */
public class URIStringUtil {
	
	private final static String LOG_TAG = "URLStringUtil";

	/**
	 * naverbooks scheme에서 queryParam을 가져오도록
	 * 
	 * @param uri
	 *            naverbooks scheme
	 * @param keyQuery
	 *            변환할 queryParam
	 * @return queryParam 에 해당하는 int 값을 반환한다. 값이 비어 있거나 변환에 실패할 경우는 -1 반환.
	 */
	public static int getIntQueryParameter(Uri uri, String keyQuery) {
		// A query value of -1 returns the same -1 as missing or unparsable input.
		String intQueryParameterStr = uri.getQueryParameter(keyQuery);
		if (TextUtils.isEmpty(intQueryParameterStr)) {
			DebugLogger.error(LOG_TAG, keyQuery + " value is empty.");
			return -1;
		}

		try {
			// Overflowing or non-decimal values, e.g. "3000000000" or "1.5", land in the catch and
			// give -1.
			return Integer.parseInt(intQueryParameterStr);
		} catch (NumberFormatException e) {
			DebugLogger.error(LOG_TAG, keyQuery + " parseInt() failed.");
			DebugLogger.error(LOG_TAG, e.getMessage());
			return -1;
		}
	}

	/**
	 * naverbooks scheme 에서 ServiceType 가져오도록
	 * 
	 * @param uri
	 *            naverbooks scheme
	 * @return ServiceType 을 반환한다. object 가 null, string이 null, 그리고 try catch에서
	 *         에러가 날 경우는 null 반환.
	 */
	public static NaverBooksServiceType getServiceType2(Uri uri) {
		NaverBooksServiceType result = null;

		String queryParameterStr = uri
				.getQueryParameter("serviceType");

		if (TextUtils.isEmpty(queryParameterStr)) {
			DebugLogger.error(LOG_TAG, "serviceTypeString is empty.");
			return null;
		}

		// valueOf needs the exact constant name; any mismatch is caught and logged, and result
		// stays null.
		try {
			result = NaverBooksServiceType.valueOf(queryParameterStr);
		} catch (Exception e) {
			DebugLogger.error(LOG_TAG,
					"getServiceType() error. " + e.getMessage());
		}

		if (result == null) {
			DebugLogger.error(LOG_TAG, "serviceType is null.");
		}
		return result;
	}
}
