/*
 * Supplies BundleDownloadRepository objects on demand. The constructor keeps providers for
 * LegacySeriesApiService and SeriesDatabase, and each get() resolves both and passes them to
 * newInstance(). The static create() builds the factory from providers, and newInstance() builds a
 * repository directly from ready dependencies.
 */
package com.naver.series.end.bundle;

import com.naver.series.repository.database.SeriesDatabase;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleDownloadRepository_Factory implements Factory<BundleDownloadRepository> {
  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  private final Provider<SeriesDatabase> seriesDatabaseProvider;

  public BundleDownloadRepository_Factory(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<SeriesDatabase> seriesDatabaseProvider) {
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
    this.seriesDatabaseProvider = seriesDatabaseProvider;
  }

  @Override
  public BundleDownloadRepository get() {
    // Both providers are read on every get() and this class caches nothing, so any reuse of a
    // repository comes from the surrounding scope.
    return newInstance(legacySeriesApiServiceProvider.get(), seriesDatabaseProvider.get());
  }

  public static BundleDownloadRepository_Factory create(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<SeriesDatabase> seriesDatabaseProvider) {
    return new BundleDownloadRepository_Factory(legacySeriesApiServiceProvider, seriesDatabaseProvider);
  }

  public static BundleDownloadRepository newInstance(LegacySeriesApiService legacySeriesApiService,
      SeriesDatabase seriesDatabase) {
    return new BundleDownloadRepository(legacySeriesApiService, seriesDatabase);
  }
}
