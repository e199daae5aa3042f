/*
 * Holds retry and timeout settings for network requests and classifies HTTP status codes as
 * retryable.
 */
package com.naver.playback;

public class NetworkRequestPolicy {

    /**
     * Both timeouts are fixed at 60 seconds, and no constructor changes them.
     */
    private final long connectTimeoutSec = 60;
    private final long readTimeoutSec = 60;

    private final int maxRetryCount;

    private final long retryIntervalMs;

    class HttpErrorCode {
        public static final int TOO_MANY_REQUESTS = 429;
        public static final int BAD_GATEWAY = 502;
        public static final int SERVICE_UNAVAILABLE = 503;
        public static final int GATEWAY_TIMEOUT = 504;
    }

    /**
     * Defaults to three retries and a retry interval of -1.
     */
    public NetworkRequestPolicy() {
        this(3, -1);
    }

    public NetworkRequestPolicy(int maxRetryCount, long retryIntervalMs) {
        this.maxRetryCount = maxRetryCount;
        this.retryIntervalMs = retryIntervalMs;
    }

    public long getConnectTimeoutSec() {
        return connectTimeoutSec;
    }

    public long getReadTimeoutSec() {
        return readTimeoutSec;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    /**
     * 다음 재시도 까지 걸리는시간.
     */
    public long getRetryIntervalMs(int failedCount) {

        // The failedCount argument is ignored, so every attempt gets the interval given to the
        // constructor.
        return retryIntervalMs;
    }

    /**
     * Only 429, 502, 503 and 504 count as retryable; for example, 500 or 404 returns false.
     */
    public boolean isRetryableHttpCode(int responseCode) {
        switch (responseCode) {
            case HttpErrorCode.TOO_MANY_REQUESTS:
            case HttpErrorCode.BAD_GATEWAY:
            case HttpErrorCode.SERVICE_UNAVAILABLE:
            case HttpErrorCode.GATEWAY_TIMEOUT:
                return true;
            default:
                return false;
        }
    }

}
