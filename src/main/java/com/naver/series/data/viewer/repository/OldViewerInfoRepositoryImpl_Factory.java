/*
 * Builds OldViewerInfoRepositoryImpl from ten dependencies. They are the API service, a device id
 * source, two DAOs (download volumes and viewer setup models), and six mappers covering contents,
 * content rights, pass-event push info, daily free participation, meta volumes and viewer setup
 * entities. The constructor and create capture the ten providers. get resolves every one and
 * forwards them to newInstance, which calls the repository constructor in the same order.
 * Providers are read only when get runs, and @ScopeMetadata records Singleton, though this class
 * stores no repository.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.database.download.DownloadVolumeDao;
import com.naver.series.core.database.viewer.ViewerSetupModelDao;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.ContentsMapper;
import com.naver.series.data.mapper.contentshome.DailyFreeParticipateMapper;
import com.naver.series.data.mapper.viewer.common.ContentRightMapper;
import com.naver.series.data.mapper.viewer.common.ContentsPassEventPushReceivedInfoMapper;
import com.naver.series.data.mapper.viewer.common.MetaVolumeMapper;
import com.naver.series.data.mapper.viewer.common.ViewerSetupEntityMapper;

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
public final class OldViewerInfoRepositoryImpl_Factory implements Factory<OldViewerInfoRepositoryImpl> {
  private final Provider<ContentsMapper> contentsMapperProvider;

  private final Provider<ContentRightMapper> contentRightMapperProvider;

  // Supplies the ContentsPassEventPushReceivedInfoMapper, which is the third argument everywhere.
  private final Provider<ContentsPassEventPushReceivedInfoMapper> passEventMapperProvider;

  private final Provider<DailyFreeParticipateMapper> freeParticipateMapperProvider;

  // Named deviceIdProviderProvider because it is a Provider whose value is itself a
  // DeviceIdProvider. Calling get on it yields that DeviceIdProvider object.
  private final Provider<DeviceIdProvider> deviceIdProviderProvider;

  // Two DAOs are held: volumeDaoProvider for DownloadVolumeDao and setupModelDaoProvider for
  // ViewerSetupModelDao. They are passed sixth and tenth.
  private final Provider<DownloadVolumeDao> volumeDaoProvider;

  private final Provider<MetaVolumeMapper> metaVolumeMapperProvider;

  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<ViewerSetupEntityMapper> entityMapperProvider;

  private final Provider<ViewerSetupModelDao> setupModelDaoProvider;

  public OldViewerInfoRepositoryImpl_Factory(Provider<ContentsMapper> contentsMapperProvider,
      Provider<ContentRightMapper> contentRightMapperProvider,
      Provider<ContentsPassEventPushReceivedInfoMapper> passEventMapperProvider,
      Provider<DailyFreeParticipateMapper> freeParticipateMapperProvider,
      Provider<DeviceIdProvider> deviceIdProviderProvider,
      Provider<DownloadVolumeDao> volumeDaoProvider,
      Provider<MetaVolumeMapper> metaVolumeMapperProvider,
      Provider<SeriesApiService> serviceProvider,
      Provider<ViewerSetupEntityMapper> entityMapperProvider,
      Provider<ViewerSetupModelDao> setupModelDaoProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
    this.contentRightMapperProvider = contentRightMapperProvider;
    this.passEventMapperProvider = passEventMapperProvider;
    this.freeParticipateMapperProvider = freeParticipateMapperProvider;
    this.deviceIdProviderProvider = deviceIdProviderProvider;
    this.volumeDaoProvider = volumeDaoProvider;
    this.metaVolumeMapperProvider = metaVolumeMapperProvider;
    this.serviceProvider = serviceProvider;
    this.entityMapperProvider = entityMapperProvider;
    this.setupModelDaoProvider = setupModelDaoProvider;
  }

  // All ten providers are queried on each call, contentsMapperProvider first and
  // setupModelDaoProvider last. If one throws, the later ones are skipped and no repository is
  // made.
  @Override public OldViewerInfoRepositoryImpl get() {
    return newInstance(contentsMapperProvider.get(), contentRightMapperProvider.get(), passEventMapperProvider.get(), freeParticipateMapperProvider.get(), deviceIdProviderProvider.get(), volumeDaoProvider.get(), metaVolumeMapperProvider.get(), serviceProvider.get(), entityMapperProvider.get(), setupModelDaoProvider.get());
  }

  // Only wraps the constructor, so create and the constructor give equivalent factories for the
  // same ten providers.
  public static OldViewerInfoRepositoryImpl_Factory create(
      Provider<ContentsMapper> contentsMapperProvider,
      Provider<ContentRightMapper> contentRightMapperProvider,
      Provider<ContentsPassEventPushReceivedInfoMapper> passEventMapperProvider,
      Provider<DailyFreeParticipateMapper> freeParticipateMapperProvider,
      Provider<DeviceIdProvider> deviceIdProviderProvider,
      Provider<DownloadVolumeDao> volumeDaoProvider,
      Provider<MetaVolumeMapper> metaVolumeMapperProvider,
      Provider<SeriesApiService> serviceProvider,
      Provider<ViewerSetupEntityMapper> entityMapperProvider,
      Provider<ViewerSetupModelDao> setupModelDaoProvider) {
    return new OldViewerInfoRepositoryImpl_Factory(contentsMapperProvider, contentRightMapperProvider, passEventMapperProvider, freeParticipateMapperProvider, deviceIdProviderProvider, volumeDaoProvider, metaVolumeMapperProvider, serviceProvider, entityMapperProvider, setupModelDaoProvider);
  }

  // Public, so a repository can be made directly from ready objects without providers. The ten
  // parameter types are all distinct, so a call with arguments out of order will not compile.
  public static OldViewerInfoRepositoryImpl newInstance(ContentsMapper contentsMapper,
      ContentRightMapper contentRightMapper,
      ContentsPassEventPushReceivedInfoMapper passEventMapper,
      DailyFreeParticipateMapper freeParticipateMapper, DeviceIdProvider deviceIdProvider,
      DownloadVolumeDao volumeDao, MetaVolumeMapper metaVolumeMapper, SeriesApiService service,
      ViewerSetupEntityMapper entityMapper, ViewerSetupModelDao setupModelDao) {
    return new OldViewerInfoRepositoryImpl(contentsMapper, contentRightMapper, passEventMapper, freeParticipateMapper, deviceIdProvider, volumeDao, metaVolumeMapper, service, entityMapper, setupModelDao);
  }
}
