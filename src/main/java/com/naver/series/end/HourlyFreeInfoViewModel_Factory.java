/*
 * Creates HourlyFreeInfoViewModel objects, each taking a GetHourlyFreeInfoUseCase fetched from the
 * stored provider at the moment get() runs.
 */
package com.naver.series.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HourlyFreeInfoViewModel_Factory implements Factory<HourlyFreeInfoViewModel> {
    private final Provider<GetHourlyFreeInfoUseCase> useCaseProvider;

    public HourlyFreeInfoViewModel_Factory(
            Provider<GetHourlyFreeInfoUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public HourlyFreeInfoViewModel get() {
        // Nothing is cached here: every get() yields a fresh view model, so keeping a single
        // instance for a screen is left to whoever calls it.
        return newInstance(useCaseProvider.get());
    }

    public static HourlyFreeInfoViewModel_Factory create(
            Provider<GetHourlyFreeInfoUseCase> useCaseProvider) {
        return new HourlyFreeInfoViewModel_Factory(useCaseProvider);
    }

    public static HourlyFreeInfoViewModel newInstance(GetHourlyFreeInfoUseCase useCase) {
        return new HourlyFreeInfoViewModel(useCase);
    }
}
