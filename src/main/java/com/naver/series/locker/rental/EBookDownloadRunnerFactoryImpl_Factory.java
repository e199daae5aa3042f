/*
 * Dagger factory that builds an EBookDownloadRunnerFactoryImpl around the assisted runner factory
 * taken from its provider. Each get call asks the provider again and creates a fresh instance;
 * nothing is cached here.
 */
package com.naver.series.locker.rental;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class EBookDownloadRunnerFactoryImpl_Factory implements Factory<EBookDownloadRunnerFactoryImpl> {
    private Provider<EBookDownloadRunnerImpl.AssistedEBookDownloadRunnerImplFactory> assistedFactoryProvider;

    public static EBookDownloadRunnerFactoryImpl newInstance(EBookDownloadRunnerImpl.AssistedEBookDownloadRunnerImplFactory assistedFactory) {
        return new EBookDownloadRunnerFactoryImpl(assistedFactory);
    }

    @Override
    public EBookDownloadRunnerFactoryImpl get() {
        return newInstance(this.assistedFactoryProvider.get());
    }
}
