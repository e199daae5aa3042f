/*
 * Holds a connect and a read timeout in milliseconds, either given explicitly or chosen per
 * service type, and exposes them through TimeoutGetter for ReqEnvironment.Builder.
 */
package old.com.nhn.android.nbooks.api.environment;

import old.com.nhn.android.nbooks.api.service.ApiServiceType;

/**
 * 서비스 API Network Timeout 환경 설정.
 */
public class Timeout implements TimeoutGetter {
    private long connectTimeout, readTimeout;

    /**
     * Values are not checked; OkHttpClient reads them as milliseconds.
     */
    public Timeout(long connectTimeout, long readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public Timeout(ApiServiceType serviceType) {
        // SPLOG_SERVICE gets 4000 ms for both; BOOKS_SERVICE and any other type fall through to
        // 5000 ms connect and 15000 ms read.
        switch (serviceType) {
            case SPLOG_SERVICE:
                connectTimeout = 4000L;
                readTimeout = 4000L;
                break;
            case BOOKS_SERVICE:
            default:
                connectTimeout = 5000L;
                readTimeout = 15000L;
                break;
        }
    }

    @Override
    public long getReadTimeout() {
        return readTimeout;
    }

    @Override
    public long getConnectTimeout() {
        return connectTimeout;
    }
}
