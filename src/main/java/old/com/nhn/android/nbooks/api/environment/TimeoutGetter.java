package old.com.nhn.android.nbooks.api.environment;

/**
 * 서비스 API Network Timeout 를 제공받는 인터페이스 정의.
 */
public interface TimeoutGetter {
    /**
     * Both values are milliseconds and are read once per ReqEnvironment.Builder.build call.
     */
    public long getReadTimeout();
    public long getConnectTimeout();
}
