/*
 * Constructs ViewerScrapSyncRepository for dependency injection from two providers, one for a
 * LegacySeriesApiService and one for a SeriesPreference. The qualifier metadata records that one
 * injected dependency is requested under the named service qualifier, so the provider supplied for
 * it must come from that qualified binding. No scope is declared, so each get builds a new
 * repository.
 */
package com.naver.series.common;

import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.core.network.service.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.network.service.SlowApiService")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewerScrapSyncRepository_Factory implements Factory<ViewerScrapSyncRepository> {
  // Stays unresolved until get runs, so the service is not created while the injection graph is
  // being assembled.
  private final Provider<LegacySeriesApiService> serviceProvider;

  private final Provider<SeriesPreference> preferenceProvider;

  public ViewerScrapSyncRepository_Factory(Provider<LegacySeriesApiService> serviceProvider,
      Provider<SeriesPreference> preferenceProvider) {
    this.serviceProvider = serviceProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public ViewerScrapSyncRepository get() {
    // Both providers are queried on every call, service first and preference second, matching the
    // constructor's parameter order.
    return newInstance(serviceProvider.get(), preferenceProvider.get());
  }

  public static ViewerScrapSyncRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider,
      Provider<SeriesPreference> preferenceProvider) {
    return new ViewerScrapSyncRepository_Factory(serviceProvider, preferenceProvider);
  }

  // Argument order must follow the repository constructor, service first and then preference.
  // Swapping them would not compile, since the types differ.
  public static ViewerScrapSyncRepository newInstance(LegacySeriesApiService service,
      SeriesPreference preference) {
    return new ViewerScrapSyncRepository(service, preference);
  }
}
