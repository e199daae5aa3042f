/*
 * Builds a PurchaseHistoryRepositoryImpl from three providers. get() resolves the legacy API
 * service, the history result mapper and the volumes result mapper, in that order, and passes them
 * through newInstance to the repository constructor. Each get() creates a new repository, because
 * this class does not enforce the singleton scope recorded in the metadata.
 */
package com.naver.series.data.purchase;

import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.data.mapper.purchase.PurchaseHistoryResultMapper;
import com.naver.series.data.mapper.purchase.PurchaseHistoryVolumesResultMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseHistoryRepositoryImpl_Factory implements Factory<PurchaseHistoryRepositoryImpl> {
  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  private final Provider<PurchaseHistoryResultMapper> historyResultMapperProvider;

  private final Provider<PurchaseHistoryVolumesResultMapper> volumesResultMapperProvider;

  public PurchaseHistoryRepositoryImpl_Factory(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<PurchaseHistoryResultMapper> historyResultMapperProvider,
      Provider<PurchaseHistoryVolumesResultMapper> volumesResultMapperProvider) {
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
    this.historyResultMapperProvider = historyResultMapperProvider;
    this.volumesResultMapperProvider = volumesResultMapperProvider;
  }

  @Override
  public PurchaseHistoryRepositoryImpl get() {
    // The arguments are evaluated left to right, so a provider that throws stops the ones after it
    // from running, and no repository is built.
    return newInstance(legacySeriesApiServiceProvider.get(), historyResultMapperProvider.get(), volumesResultMapperProvider.get());
  }

  // Builds the repository directly when the three dependencies are already at hand, skipping the
  // providers.
  public static PurchaseHistoryRepositoryImpl newInstance(
      LegacySeriesApiService legacySeriesApiService, PurchaseHistoryResultMapper historyResultMapper,
      PurchaseHistoryVolumesResultMapper volumesResultMapper) {
    return new PurchaseHistoryRepositoryImpl(legacySeriesApiService, historyResultMapper, volumesResultMapper);
  }
}
