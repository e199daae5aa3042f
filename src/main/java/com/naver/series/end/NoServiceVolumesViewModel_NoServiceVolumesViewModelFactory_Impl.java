/*
 * Implements NoServiceVolumesViewModelFactory by forwarding each create call to a
 * NoServiceVolumesViewModel_Factory, and offers a static way to wrap one such implementation in a
 * Provider.
 */
package com.naver.series.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class NoServiceVolumesViewModel_NoServiceVolumesViewModelFactory_Impl implements NoServiceVolumesViewModel.NoServiceVolumesViewModelFactory {
    private final NoServiceVolumesViewModel_Factory delegateFactory;

    NoServiceVolumesViewModel_NoServiceVolumesViewModelFactory_Impl(
            NoServiceVolumesViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public NoServiceVolumesViewModel create(int seriesId) {
        // seriesId is handed on as the episodeNo argument of the delegate's get, so that same int
        // reaches the view model constructor.
        return delegateFactory.get(seriesId);
    }

    /**
     * InstanceFactory holds the single implementation built here and returns that same object from
     * every get().
     */
    public static Provider<NoServiceVolumesViewModel.NoServiceVolumesViewModelFactory> create(
            NoServiceVolumesViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new NoServiceVolumesViewModel_NoServiceVolumesViewModelFactory_Impl(delegateFactory));
    }
}
