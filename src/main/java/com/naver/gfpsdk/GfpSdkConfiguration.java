/*
 * Holds SDK-wide settings built through a `Builder`. The builder mutates one private
 * `Configuration` holder, and `build` wraps that same holder without copying it. Builder calls
 * made after `build` therefore still change the returned configuration, and the getters return the
 * live values, including the provider map itself.
 */
package com.naver.gfpsdk;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.provider.GfpProviderOptions;

import java.util.EnumMap;

public final class GfpSdkConfiguration {

    private final Configuration configuration;

    private GfpSdkConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    EnumMap<RenderType, GfpProviderOptions> getProviderOptionsMap() {
        // Returns the live map, not a copy, so changes to it alter the configuration.
        return configuration.providerOptionsMap;
    }

    GfpLogger.LogLevel getLogLevel() {
        return configuration.logLevel;
    }

    long getBannerAdRequestTimeout() {
        return configuration.bannerAdRequestTimeout;
    }

    long getVideoAdRequestTimeout() {
        return configuration.videoAdRequestTimeout;
    }

    long getNativeAdRequestTimeout() {
        return configuration.nativeAdRequestTimeout;
    }

    private static final class Configuration {
        /**
         * Keyed by render type, so each type keeps at most one options object. A later
         * `withProviderOptions` call for the same type replaces the earlier one.
         */
        private EnumMap<RenderType, GfpProviderOptions> providerOptionsMap = new EnumMap<>(RenderType.class);
        /**
         * Starts from `Gfp.Config.LOG_LEVEL` unless `withLogLevel` overrides it.
         */
        private GfpLogger.LogLevel logLevel = Gfp.Config.LOG_LEVEL;
        /**
         * Each request timeout defaults to 60000. The builder accepts any long, including zero or
         * negative values, without checking.
         */
        private long bannerAdRequestTimeout = 60000L;
        private long videoAdRequestTimeout = 60000L;
        private long nativeAdRequestTimeout = 60000L;
    }

    public static class Builder {

        private final Configuration configuration;

        public Builder() {
            this.configuration = new Configuration();
        }

        @CheckResult
        public final Builder withProviderOptions(@NonNull GfpProviderOptions providerOptions) {
            // The render type comes from the options object itself, so callers cannot file options
            // under a different key.
            this.configuration.providerOptionsMap.put(providerOptions.getRenderType(), providerOptions);
            return this;
        }

        @CheckResult
        public final Builder withLogLevel(@NonNull GfpLogger.LogLevel logLevel) {
            this.configuration.logLevel = logLevel;
            return this;
        }

        @CheckResult
        public final Builder withBannerAdRequestTimeout(long timeout) {
            this.configuration.bannerAdRequestTimeout = timeout;
            return this;
        }

        @CheckResult
        public final Builder withVideoAdRequestTimeout(long timeout) {
            this.configuration.videoAdRequestTimeout = timeout;
            return this;
        }

        @CheckResult
        public final Builder withNativeAdRequestTimeout(long timeout) {
            this.configuration.nativeAdRequestTimeout = timeout;
            return this;
        }

        @CheckResult
        public final GfpSdkConfiguration build() {
            return new GfpSdkConfiguration(this.configuration);
        }
    }
}
