/*
 * Builds a MultiPurchaseRepositoryImpl for Dagger injection. The constructor stores nine
 * providers. get() takes one value from each provider and hands them to newInstance, which calls
 * the repository constructor with the same nine values in the same order. Nothing is cached here,
 * so each get() builds a new repository, and the singleton scope named in the metadata has to be
 * applied by whatever holds this factory. The only state is the nine final provider fields, which
 * are set once and only read afterwards.
 */
package com.naver.series.data.purchase;

import com.naver.series.core.database.end.MultiPurchaseVolumeDAO;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.contentshome.MultiPurchaseDiscountListMapper;
import com.naver.series.data.mapper.contentshome.MultiPurchaseVolumeEntityMapper;
import com.naver.series.data.mapper.contentshome.MultiPurchaseVolumeMapper;
import com.naver.series.data.mapper.purchase.MultiPurchaseCheckoutResultMapper;
import com.naver.series.data.mapper.purchase.MultiPurchaseValidationMapper;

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
public final class MultiPurchaseRepositoryImpl_Factory implements Factory<MultiPurchaseRepositoryImpl> {
  // The provider fields are read only in get(). None is null-checked here, so a null provider
  // fails with a NullPointerException on the first get() call, not at construction.
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<MultiPurchaseValidationMapper> validationMapperProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<MultiPurchaseCheckoutResultMapper> checkoutResultMapperProvider;

  private final Provider<MultiPurchaseVolumeEntityMapper> volumeEntityMapperProvider;

  private final Provider<MultiPurchaseVolumeDAO> volumeDaoProvider;

  private final Provider<MultiPurchaseVolumeMapper> volumeMapperProvider;

  private final Provider<MultiPurchaseDiscountListMapper> discountListMapperProvider;

  private final Provider<DefaultSharedPreference> preferenceProvider;

  // The order of these parameters does not have to match the repository constructor, because each
  // one is assigned to a field by name. Only the argument order in newInstance must line up with
  // the constructor.
  public MultiPurchaseRepositoryImpl_Factory(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<MultiPurchaseValidationMapper> validationMapperProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<MultiPurchaseCheckoutResultMapper> checkoutResultMapperProvider,
      Provider<MultiPurchaseVolumeEntityMapper> volumeEntityMapperProvider,
      Provider<MultiPurchaseVolumeDAO> volumeDaoProvider,
      Provider<MultiPurchaseVolumeMapper> volumeMapperProvider,
      Provider<MultiPurchaseDiscountListMapper> discountListMapperProvider,
      Provider<DefaultSharedPreference> preferenceProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.validationMapperProvider = validationMapperProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.checkoutResultMapperProvider = checkoutResultMapperProvider;
    this.volumeEntityMapperProvider = volumeEntityMapperProvider;
    this.volumeDaoProvider = volumeDaoProvider;
    this.volumeMapperProvider = volumeMapperProvider;
    this.discountListMapperProvider = discountListMapperProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public MultiPurchaseRepositoryImpl get() {
    // Java evaluates the nine provider calls left to right, so the API service is resolved first
    // and the preference last. If any provider throws, the later ones are never called and no
    // repository is created.
    return newInstance(seriesApiServiceProvider.get(), validationMapperProvider.get(), deviceIdProvider.get(), checkoutResultMapperProvider.get(), volumeEntityMapperProvider.get(), volumeDaoProvider.get(), volumeMapperProvider.get(), discountListMapperProvider.get(), preferenceProvider.get());
  }

  // Lets code that already holds the nine dependencies build the repository directly, with no
  // provider involved.
  public static MultiPurchaseRepositoryImpl newInstance(SeriesApiService seriesApiService,
      MultiPurchaseValidationMapper validationMapper, DeviceIdProvider deviceIdProvider,
      MultiPurchaseCheckoutResultMapper checkoutResultMapper,
      MultiPurchaseVolumeEntityMapper volumeEntityMapper, MultiPurchaseVolumeDAO volumeDao,
      MultiPurchaseVolumeMapper volumeMapper, MultiPurchaseDiscountListMapper discountListMapper,
      DefaultSharedPreference preference) {
    return new MultiPurchaseRepositoryImpl(seriesApiService, validationMapper, deviceIdProvider, checkoutResultMapper, volumeEntityMapper, volumeDao, volumeMapper, discountListMapper, preference);
  }
}
