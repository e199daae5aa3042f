/*
 * Builds NoServiceVolumesViewModel from an episode number supplied at call time plus a
 * GetVolumeListUseCase from the provider; it has no no-argument get() and does not implement
 * Factory.
 */
package com.naver.series.end;

import com.naver.series.end.usecase.GetVolumeListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoServiceVolumesViewModel_Factory {
    private final Provider<GetVolumeListUseCase> useCaseProvider;

    public NoServiceVolumesViewModel_Factory(Provider<GetVolumeListUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * The int goes through unchanged, and the use case is fetched afresh from the provider on each
     * call, so two calls with the same number still produce separate view models.
     */
    public NoServiceVolumesViewModel get(int episodeNo) {
        return newInstance(episodeNo, useCaseProvider.get());
    }

    public static NoServiceVolumesViewModel_Factory create(
            Provider<GetVolumeListUseCase> useCaseProvider) {
        return new NoServiceVolumesViewModel_Factory(useCaseProvider);
    }

    public static NoServiceVolumesViewModel newInstance(int episodeNo, GetVolumeListUseCase useCase) {
        return new NoServiceVolumesViewModel(episodeNo, useCase);
    }
}
