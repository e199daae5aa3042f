package old.com.nhn.android.nbooks.comment.request;

import java.io.UnsupportedEncodingException;

/**
 * 댓글 파라미터 암호화에 쓰이는 문자열 인코딩 유틸리티
 */
class CodecStringUtils {
	private CodecStringUtils() {
	}

	/**
	 * 문자열을 바이트 배열로 인코딩하는 메서드
	 *
	 * @param string      null가능한 인코딩 문자열
	 * @param charsetName 인코딩 케릭터셋
	 *
	 * @return 인코딩된 바이트 배열
	 */
	static byte[] toBytes(final String string, final String charsetName) {
		if (string == null) {
			return null;
		}
		byte[] ret = null;
		try {
			ret = string.getBytes(charsetName);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(charsetName + ": " + e);
		}
		return ret;
	}

}
