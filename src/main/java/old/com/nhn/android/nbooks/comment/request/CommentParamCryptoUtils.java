package old.com.nhn.android.nbooks.comment.request;

import java.security.GeneralSecurityException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 파라미터에 타임스탬프(yyyy.MM.dd HH:mm:ss)를 붙여 암호화하는 클래스
 */
public class CommentParamCryptoUtils {
	public static final String UTF_8 = "UTF-8";
	public static final String DATE_PATTERN = "yyyy.MM.dd HH:mm:ss";
	public static final String ALGORITHM = "DESede";
	public static final String MODE = "ECB";
	public static final String PADDING = "PKCS5Padding";
	public static final String TRANSFORMATION = ALGORITHM + "/" + MODE + "/" + PADDING;
	public static final String SEPARATOR = "\n";

	private static final DateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());

	static {
		try {
			// 암호화 알고리즘 사용 가능 여부 확인
			Cipher.getInstance(TRANSFORMATION);
		} catch (GeneralSecurityException e) {
			// 실패는 무시한다
		}
	}

	/**
	 * 파라미터 문자열들에 타임스탬프를 추가하고 테스크키를 사용하여 암호화
	 *
	 * @param passwd 암호화에 필요한 테스크 키
	 * @param cids   암호화 파라미터
	 *
	 * @return 암호화된 바이트 배열
	 *
	 * @throws GeneralSecurityException 암호화 문제에 대한 여러가지 예외를 뭉테라고 던저지는 예외 처리
	 */
	public static byte[] encryptParams(String passwd, String[] cids) throws GeneralSecurityException {
		String timeStamp;
		synchronized (dateFormat) {
			timeStamp = dateFormat.format(new Date());
		}
		String[] encryParams = (String[])ArrayUtils.append(cids, timeStamp);
		String data = StringUtils.join(encryParams, SEPARATOR);
		return encrypt(passwd, data);
	}

	public static byte[] encrypt(String password, String target) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, createSecretKey(password));
		return cipher.doFinal(CodecStringUtils.toBytes(target, UTF_8));
	}

	private static SecretKey createSecretKey(String password) throws GeneralSecurityException {
		byte[] keyBytes = CodecStringUtils.toBytes(password, UTF_8);
		// 24바이트 미만이면 '0'으로 채운다
		if (keyBytes != null && keyBytes.length < 24) {
			byte[] fillBytes = new byte[24 - keyBytes.length];
			Arrays.fill(fillBytes, (byte)48);
			keyBytes = ArrayUtils.concat(keyBytes, fillBytes);
		}
		DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
		SecretKeyFactory factory = SecretKeyFactory.getInstance(ALGORITHM);
		return factory.generateSecret(keySpec);
	}

	/**
	 * BASE64 문자열을 URL에 쓸 수 있는 형태로 변환한다.
	 *
	 * @param base64String BASE64스팩에 따라 인코딩된 문자열
	 *
	 * @return '+'는 '-', '/'는 '_'로 바꾸고 '='를 제거한 문자열
	 */
	public static String encodeBase64ForURL(String base64String) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < base64String.length(); i++) {
			char c = base64String.charAt(i);
			switch (c) {
				case '+':
					sb.append('-');
					break;
				case '/':
					sb.append('_');
					break;
				case '=':
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}

}
