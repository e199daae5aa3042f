/*
 * Builds HourlyFreeInfoRepository instances from a provider of LegacySeriesApiService, either
 * through get() on a factory instance or directly through the static newInstance.
 */
package com.naver.series.end;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HourlyFreeInfoRepository_Factory implements Factory<HourlyFreeInfoRepository> {
    private final Provider<LegacySeriesApiService> serviceProvider;

    public HourlyFreeInfoRepository_Factory(Provider<LegacySeriesApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public HourlyFreeInfoRepository get() {
        // Each call makes a new repository and asks the provider again, so whether repositories
        // share one service depends on how the provider's binding is scoped.
        return newInstance(serviceProvider.get());
    }

    public static HourlyFreeInfoRepository_Factory create(
            Provider<LegacySeriesApiService> serviceProvider) {
        return new HourlyFreeInfoRepository_Factory(serviceProvider);
    }

    public static HourlyFreeInfoRepository newInstance(LegacySeriesApiService service) {
        return new HourlyFreeInfoRepository(service);
    }
}
