/*
 * Holds the base URL, connect and read timeouts, and header strings produced by Builder.build for
 * a service type. Builder takes the timeouts from a Timeout and the headers from a HeaderProperty,
 * then copies its fields into a new instance. Each instance keeps a reference to its builder, so a
 * caller can fetch it, set a different Timeout and build again.
 */
package old.com.nhn.android.nbooks.api.environment;

import android.os.Build;

import old.com.nhn.android.nbooks.api.service.ApiServiceType;
import old.com.nhn.android.nbooks.constants.NaverBooksBuild;

/**
 * 서비스 API Network 환경 정보 정의.
 */
public class ReqEnvironment {

    private final String baseUrl;
    private final long connectTimeout, readTimeout;
    private final String extraHeader, userAgent, customHeader;
    /**
     * A later build on this builder changes the builder's fields but not this instance's final
     * fields, which were copied in the constructor.
     */
    private final Builder builder;


    private ReqEnvironment(Builder builder) {
        this.baseUrl = Builder.getBaseUrl(builder);
        this.connectTimeout = Builder.getConnectTimeout(builder);
        this.readTimeout = Builder.getReadTimeout(builder);
        this.extraHeader = Builder.getExtraHeader(builder);
        this.userAgent = Builder.getUserAgent(builder);
        this.customHeader = Builder.getCustomHeader(builder);
        this.builder=builder;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Builder getBuilder(){
        return builder;
    }

    public static class Builder {
        private String baseUrl, extraHeader, userAgent, customHeader;
        private long connectTimeout, readTimeout;
        /**
         * Stays null until setTimeout is called or the first build fills it; after that, later
         * builds reuse it even for a different service type.
         */
        private TimeoutGetter timeout;

        public Builder setTimeout(Timeout timeout) {
            this.timeout = timeout;
            return this;
        }

        public ReqEnvironment build(ApiServiceType serviceType) {
            // For example, BOOKS_SERVICE gives 5000 ms connect and 15000 ms read, and
            // SPLOG_SERVICE gives 4000 ms for both.
            if(timeout== null){ timeout = new Timeout(serviceType); }

            HeaderProperty headerProperty = new HeaderProperty(serviceType, NaverBooksBuild.hostType, Build.MANUFACTURER, "books");

            // the host comes from the setting that points the app's API clients at their server
            String host = System.getProperty("series.api.baseUrl");
            // "api/" is appended directly, so a property value needs a trailing slash for the path
            // to form a separate segment.
            this.baseUrl = (host != null ? host : "https://api.ebook-service.example/") + "api/";
            this.connectTimeout = timeout.getConnectTimeout();
            this.readTimeout = timeout.getReadTimeout();
            this.extraHeader = headerProperty.getExtraHeader();
            this.userAgent = headerProperty.getUserAgent();
            this.customHeader = headerProperty.getCustomHeader();

            return new ReqEnvironment(this);
        }


        /**
         * Package-visible accessors used only by the ReqEnvironment constructor to copy the
         * builder's state.
         */
        static String getBaseUrl(Builder builder) {
            return builder.baseUrl;
        }

        static long getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }

        static long getReadTimeout(Builder builder) {
            return builder.readTimeout;
        }

        static String getExtraHeader(Builder builder) {
            return builder.extraHeader;
        }

        static String getUserAgent(Builder builder) {
            return builder.userAgent;
        }
        static String getCustomHeader(Builder builder) {
            return builder.customHeader;
        }

    }


}
