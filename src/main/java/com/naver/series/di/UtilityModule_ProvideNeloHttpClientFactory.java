package com.naver.series.di;

import com.naver.series.core.environment.ApplicationInfo;
import com.naver.series.nelo.http.NeloHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilityModule_ProvideNeloHttpClientFactory implements Factory<NeloHttpClient> {
  private final UtilityModule module;

  private final Provider<ApplicationInfo> infoProvider;

  public UtilityModule_ProvideNeloHttpClientFactory(UtilityModule module,
      Provider<ApplicationInfo> infoProvider) {
    this.module = module;
    this.infoProvider = infoProvider;
  }

  @Override
  public NeloHttpClient get() {
    // Every call resolves the info again and asks the module for a client, because nothing here
    // caches.
    return provideNeloHttpClient(module, infoProvider.get());
  }

  public static NeloHttpClient provideNeloHttpClient(UtilityModule instance, ApplicationInfo info) {
    // The static form lets callers supply the info directly, and a null client still fails the
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideNeloHttpClient(info));
  }
}
