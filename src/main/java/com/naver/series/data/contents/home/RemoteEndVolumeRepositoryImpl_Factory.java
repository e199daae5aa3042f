/*
 * Assembles RemoteEndVolumeRepositoryImpl for Dagger from seven providers: a DeviceIdProvider, a
 * FreeMultiPurchaseMapper, the legacy API service, a NetworkStateChecker and three mappers for
 * volume lists, volume models and filter requests. get() resolves all seven in declaration order
 * and passes them to newInstance, which calls the constructor in the same order. The factory holds
 * only these providers and stores none of the resolved values.
 */
package com.naver.series.data.contents.home;

import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.data.mapper.contents.VolumeListMapper;
import com.naver.series.data.mapper.contentshome.FreeMultiPurchaseMapper;
import com.naver.series.data.mapper.contentshome.VolumeModelMapper;
import com.naver.series.data.mapper.contentshome.VolumesFilterRequestMapper;
import com.naver.series.domain.common.NetworkStateChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteEndVolumeRepositoryImpl_Factory implements Factory<RemoteEndVolumeRepositoryImpl> {
  /**
   * Holds a Provider of DeviceIdProvider, and resolving it once yields the DeviceIdProvider that
   * is passed to the repository.
   */
  private Provider<DeviceIdProvider> deviceIdProvider;

  private Provider<FreeMultiPurchaseMapper> freeMultiPurchaseMapperProvider;

  private Provider<LegacySeriesApiService> serviceProvider;

  private Provider<NetworkStateChecker> networkStateCheckerProvider;

  private Provider<VolumeListMapper> volumeListMapperProvider;

  private Provider<VolumeModelMapper> volumeModelMapperProvider;

  private Provider<VolumesFilterRequestMapper> filterRequestMapperProvider;

  public RemoteEndVolumeRepositoryImpl_Factory(Provider<DeviceIdProvider> deviceIdProvider,
      Provider<FreeMultiPurchaseMapper> freeMultiPurchaseMapperProvider,
      Provider<LegacySeriesApiService> serviceProvider,
      Provider<NetworkStateChecker> networkStateCheckerProvider,
      Provider<VolumeListMapper> volumeListMapperProvider,
      Provider<VolumeModelMapper> volumeModelMapperProvider,
      Provider<VolumesFilterRequestMapper> filterRequestMapperProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.freeMultiPurchaseMapperProvider = freeMultiPurchaseMapperProvider;
    this.serviceProvider = serviceProvider;
    this.networkStateCheckerProvider = networkStateCheckerProvider;
    this.volumeListMapperProvider = volumeListMapperProvider;
    this.volumeModelMapperProvider = volumeModelMapperProvider;
    this.filterRequestMapperProvider = filterRequestMapperProvider;
  }

  @Override
  public RemoteEndVolumeRepositoryImpl get() {
    // Arguments are evaluated left to right, so deviceIdProvider is resolved first and
    // filterRequestMapperProvider last. If any provider throws, the later ones are not asked and
    // no repository is created.
    return newInstance(deviceIdProvider.get(), freeMultiPurchaseMapperProvider.get(), serviceProvider.get(), networkStateCheckerProvider.get(), volumeListMapperProvider.get(), volumeModelMapperProvider.get(), filterRequestMapperProvider.get());
  }

  /**
   * All seven parameter types differ, so reordered arguments here or at a call site fail to
   * compile rather than putting a dependency in the wrong slot.
   */
  public static RemoteEndVolumeRepositoryImpl newInstance(DeviceIdProvider deviceIdProvider,
      FreeMultiPurchaseMapper freeMultiPurchaseMapper, LegacySeriesApiService service,
      NetworkStateChecker networkStateChecker, VolumeListMapper volumeListMapper,
      VolumeModelMapper volumeModelMapper, VolumesFilterRequestMapper filterRequestMapper) {
    return new RemoteEndVolumeRepositoryImpl(deviceIdProvider, freeMultiPurchaseMapper, service, networkStateChecker, volumeListMapper, volumeModelMapper, filterRequestMapper);
  }
}
