package com.naver.series.data.viewer.repository;

import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ViewerScrapSyncRepositoryImpl to Dagger. Each get() call builds a fresh repository
 * rather than reusing one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewerScrapSyncRepositoryImpl_Factory implements Factory<ViewerScrapSyncRepositoryImpl> {
  private Provider<LegacySeriesApiService> serviceProvider;

  private Provider<DefaultSharedPreference> preferenceProvider;

  public ViewerScrapSyncRepositoryImpl_Factory(Provider<LegacySeriesApiService> serviceProvider,
      Provider<DefaultSharedPreference> preferenceProvider) {
    this.serviceProvider = serviceProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public ViewerScrapSyncRepositoryImpl get() {
    // Provider order must match the newInstance parameters: service first, then preference.
    return newInstance(serviceProvider.get(), preferenceProvider.get());
  }

  public static ViewerScrapSyncRepositoryImpl_Factory create(
      Provider<LegacySeriesApiService> serviceProvider,
      Provider<DefaultSharedPreference> preferenceProvider) {
    return new ViewerScrapSyncRepositoryImpl_Factory(serviceProvider, preferenceProvider);
  }

  public static ViewerScrapSyncRepositoryImpl newInstance(LegacySeriesApiService service,
      DefaultSharedPreference preference) {
    return new ViewerScrapSyncRepositoryImpl(service, preference);
  }
}
