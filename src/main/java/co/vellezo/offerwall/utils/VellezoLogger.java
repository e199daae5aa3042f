package co.vellezo.offerwall.utils;

import android.util.Log;

/**
 * 오퍼월 로거 유틸
 */
public class VellezoLogger {
    public static class CodePosition {
        public String className;
        public String methodName;
        public String fileName;
        public int    lineNumber;
    }

    /**
     * Length of the bare "@@@@" tag prefix, 4, used by formatTag; the public prefix field below
     * adds a trailing space and is a separate value.
     */
    private static final int PREFIX_LENGTH = "@@@@".length();

    /**
     * 출력되는 메시지의 맨 앞에 붙이는 프리픽스
     */
    public static String prefix = "@@@@ ";

    /**
     * 에러 로그 출력 여부
     */
    private static boolean errorEnabled;
    /**
     * 정보 로그 출력 여부
     */
    private static boolean infoEnabled;
    /**
     * 경고 로그 출력 여부
     */
    private static boolean warnEnabled;
    /**
     * 상세 로그 출력 여부
     */
    private static boolean verboseEnabled;

    /**
     * 에러 로그 출력
     *
     * @param format 메시지 포맷팅 텍스트
     * @param args   포맷 파라미터
     */
    public static void logError(String format, Object... args) {
        // Any exception from formatting, such as a format string that does not match args, is
        // swallowed so logging never throws into the caller.
        try {
            if (errorEnabled) {
    			// Must be called directly from here, because captureCodePosition reads a fixed
    			// stack depth; an extra helper in between would report the wrong frame.
    			CodePosition pos = VellezoLogger.captureCodePosition();
                Log.e("VelleZo", prefix + String.format("%s [%s.%s - %s, %d]", String.format(format, args), pos.className, pos.methodName, pos.fileName, pos.lineNumber));
            }
        } catch (Exception ignored) {
        }
    }

	private static CodePosition captureCodePosition() {
		Throwable t = new Throwable();
		// Frame 0 is this method and frame 1 is logError, so frame 2 is the code that called
		// logError.
		StackTraceElement element = t.getStackTrace()[2];

		CodePosition position = new CodePosition();
		position.className = element.getClassName();
		// Keeps only the simple class name: "a.b.Foo" becomes "Foo". With no '.', lastIndexOf
		// gives -1 and the whole name is kept.
		position.className = position.className.substring(position.className.lastIndexOf('.') + 1);
		position.methodName = element.getMethodName();
		position.fileName = element.getFileName();
		position.lineNumber = element.getLineNumber();

		return position;
	}

    /**
     * 정보 로그 출력
     *
     * @param format 메시지 포맷팅 텍스트
     * @param args   포맷 파라미터
     */
    public static void logInfo(String format, Object... args) {
        try {
            if (infoEnabled) {
                Log.i("VelleZo", prefix + String.format(format, args));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 클래스에 대한 태그 취득
     *
     * @param clazz 클래스
     * @return 클래스명에 대한 태그
     */
    public static String tagForClass(Class clazz) {
        return formatTag(clazz.getSimpleName());
    }

    /**
     * 태그 포매팅 ("@@@@" 접두어를 붙이며, 태그가 길 경우 앞부분만 사용)
     *
     * @param tag 로그 태그
     * @return 로그 태그
     */
    public static String formatTag(String tag) {
        // A tag of up to 60 characters is kept whole. A 70-character tag is cut to its first 59,
        // giving 63 characters with the prefix.
        if (tag.length() > 64 - PREFIX_LENGTH) {
            return "@@@@" + tag.substring(0, 63 - PREFIX_LENGTH);
        }
        return "@@@@" + tag;
    }

    /**
     * 에러 로그 활성화 여부 지정
     *
     * @param enabled 에러 로그 활성화 여부
     */
    public static void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
    }

    /**
     * 정보 로그 활성화 여부 지정
     *
     * @param enabled 정보 로그 활성화 여부
     */
    public static void setInfoEnabled(boolean enabled) {
        infoEnabled = enabled;
    }

    /**
     * 경고 로그 활성화 여부 지정
     *
     * @param enabled 경고 로그 활성화 여부
     */
    public static void setWarnEnabled(boolean enabled) {
        warnEnabled = enabled;
    }

    /**
     * 상세 로그 활성화 여부 지정
     *
     * @param enabled 상세 로그 활성화 여부
     */
    public static void setVerboseEnabled(boolean enabled) {
        verboseEnabled = enabled;
    }
}
