/*
 * Assembles ViewerInfoRepositoryImpl from twenty-two dependencies, the most of any factory here.
 * They mix a ViewerSetupRepository, the API service, a login manager, a device id repository,
 * shared preferences, four DAOs and thirteen mappers. The constructor and create store twenty-two
 * providers. get resolves every one in a fixed order and passes them to newInstance, which calls
 * the repository constructor in the same order. Providers are read only inside get, so creating
 * the factory touches no database, network or login object. @ScopeMetadata records Singleton, yet
 * this class holds no built repository.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.database.download.DownloadStateDao;
import com.naver.series.core.database.download.DownloadVolumeDao;
import com.naver.series.core.database.end.EndContentsDao;
import com.naver.series.core.database.viewer.ViewerSetupModelDao;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.contents.ContentsMapper;
import com.naver.series.data.mapper.contentshome.DailyFreeParticipateMapper;
import com.naver.series.data.mapper.contentshome.ViewerEndRecommendBannerIssueMapper;
import com.naver.series.data.mapper.download.DownloadVolumeMapper;
import com.naver.series.data.mapper.viewer.EndContentsEntityToViewerContentsMapper;
import com.naver.series.data.mapper.viewer.common.ContentRightMapper;
import com.naver.series.data.mapper.viewer.common.ContentsPassEventPushReceivedInfoMapper;
import com.naver.series.data.mapper.viewer.common.DownloadVolumeEntityToMetaVolumeMapper;
import com.naver.series.data.mapper.viewer.common.MetaVolumeMapper;
import com.naver.series.data.mapper.viewer.common.StarScoreMapper;
import com.naver.series.data.mapper.viewer.common.ViewerDataMapper;
import com.naver.series.data.mapper.viewer.common.ViewerSetupEntityMapper;
import com.naver.series.data.mapper.viewer.end.ViewerContextMapper;
import com.naver.series.domain.repository.device.DeviceIdRepository;
import com.naver.series.domain.repository.viewer.ViewerSetupRepository;
import com.naver.series.login.SeriesLoginManager;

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
public final class ViewerInfoRepositoryImpl_Factory implements Factory<ViewerInfoRepositoryImpl> {
  // Takes the ViewerSetupRepository type from the domain repository package rather than a concrete
  // setup repository class, so which object arrives depends on how that type is bound.
  private final Provider<ViewerSetupRepository> viewerSetupRepositoryProvider;

  // ContentRightMapper comes before ContentsMapper here, the reverse of
  // OldViewerInfoRepositoryImpl_Factory. Order only matters within each factory, and there the
  // distinct types keep a wrong order from compiling.
  private final Provider<ContentRightMapper> contentRightMapperProvider;

  private final Provider<ContentsMapper> contentsMapperProvider;

  private final Provider<ContentsPassEventPushReceivedInfoMapper> passEventMapperProvider;

  private final Provider<DailyFreeParticipateMapper> freeParticipateMapperProvider;

  private final Provider<DefaultSharedPreference> sharedPreferenceProvider;

  // A DeviceIdRepository from the domain package, unlike the DeviceIdProvider that
  // OldViewerInfoRepositoryImpl_Factory and ReadRecordRepositoryImpl_Factory take.
  private final Provider<DeviceIdRepository> deviceIdRepositoryProvider;

  // The download-state and download-volume DAOs are separate providers, resolved eighth and ninth.
  private final Provider<DownloadStateDao> stateDaoProvider;

  private final Provider<DownloadVolumeDao> volumeDaoProvider;

  // Two volume mappers are resolved tenth and eleventh: DownloadVolumeEntityToMetaVolumeMapper and
  // DownloadVolumeMapper. MetaVolumeMapper, at fourteenth, is a third, separate volume-related
  // mapper.
  private final Provider<DownloadVolumeEntityToMetaVolumeMapper> volumeEntityMapperProvider;

  private final Provider<DownloadVolumeMapper> volumeMapperProvider;

  // EndContentsDao and its EndContentsEntityToViewerContentsMapper sit side by side at positions
  // twelve and thirteen.
  private final Provider<EndContentsDao> endContentsDaoProvider;

  private final Provider<EndContentsEntityToViewerContentsMapper> endContentsMapperProvider;

  private final Provider<MetaVolumeMapper> metaVolumeMapperProvider;

  // The API service is fifteenth here, in the middle of the list, while most of the smaller
  // factories in this package take it first.
  private final Provider<SeriesApiService> serviceProvider;

  // The SeriesLoginManager comes from the login package, outside the data and domain packages, and
  // is resolved sixteenth.
  private final Provider<SeriesLoginManager> loginManagerProvider;

  private final Provider<StarScoreMapper> starScoreMapperProvider;

  private final Provider<ViewerDataMapper> viewerDataMapperProvider;

  private final Provider<ViewerEndRecommendBannerIssueMapper> endRecommendBannerMapperProvider;

  // ViewerSetupEntityMapper and ViewerSetupModelDao come twentieth and twenty-first, the same pair
  // that OldViewerInfoRepositoryImpl_Factory takes.
  private final Provider<ViewerSetupEntityMapper> entityMapperProvider;

  private final Provider<ViewerSetupModelDao> setupModelDaoProvider;

  // The only dependency from the viewer end mapper package. It is the twenty-second and final
  // argument everywhere.
  private final Provider<ViewerContextMapper> viewerContextMapperProvider;

  // Only stores the providers and calls none of them. A null or failing provider therefore shows
  // up later, in get.
  public ViewerInfoRepositoryImpl_Factory(
      Provider<ViewerSetupRepository> viewerSetupRepositoryProvider,
      Provider<ContentRightMapper> contentRightMapperProvider,
      Provider<ContentsMapper> contentsMapperProvider,
      Provider<ContentsPassEventPushReceivedInfoMapper> passEventMapperProvider,
      Provider<DailyFreeParticipateMapper> freeParticipateMapperProvider,
      Provider<DefaultSharedPreference> sharedPreferenceProvider,
      Provider<DeviceIdRepository> deviceIdRepositoryProvider,
      Provider<DownloadStateDao> stateDaoProvider,
      Provider<DownloadVolumeDao> volumeDaoProvider,
      Provider<DownloadVolumeEntityToMetaVolumeMapper> volumeEntityMapperProvider,
      Provider<DownloadVolumeMapper> volumeMapperProvider,
      Provider<EndContentsDao> endContentsDaoProvider,
      Provider<EndContentsEntityToViewerContentsMapper> endContentsMapperProvider,
      Provider<MetaVolumeMapper> metaVolumeMapperProvider, Provider<SeriesApiService> serviceProvider,
      Provider<SeriesLoginManager> loginManagerProvider,
      Provider<StarScoreMapper> starScoreMapperProvider,
      Provider<ViewerDataMapper> viewerDataMapperProvider,
      Provider<ViewerEndRecommendBannerIssueMapper> endRecommendBannerMapperProvider,
      Provider<ViewerSetupEntityMapper> entityMapperProvider,
      Provider<ViewerSetupModelDao> setupModelDaoProvider,
      Provider<ViewerContextMapper> viewerContextMapperProvider) {
    this.viewerSetupRepositoryProvider = viewerSetupRepositoryProvider;
    this.contentRightMapperProvider = contentRightMapperProvider;
    this.contentsMapperProvider = contentsMapperProvider;
    this.passEventMapperProvider = passEventMapperProvider;
    this.freeParticipateMapperProvider = freeParticipateMapperProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.deviceIdRepositoryProvider = deviceIdRepositoryProvider;
    this.stateDaoProvider = stateDaoProvider;
    this.volumeDaoProvider = volumeDaoProvider;
    this.volumeEntityMapperProvider = volumeEntityMapperProvider;
    this.volumeMapperProvider = volumeMapperProvider;
    this.endContentsDaoProvider = endContentsDaoProvider;
    this.endContentsMapperProvider = endContentsMapperProvider;
    this.metaVolumeMapperProvider = metaVolumeMapperProvider;
    this.serviceProvider = serviceProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.starScoreMapperProvider = starScoreMapperProvider;
    this.viewerDataMapperProvider = viewerDataMapperProvider;
    this.endRecommendBannerMapperProvider = endRecommendBannerMapperProvider;
    this.entityMapperProvider = entityMapperProvider;
    this.setupModelDaoProvider = setupModelDaoProvider;
    this.viewerContextMapperProvider = viewerContextMapperProvider;
  }

  // Calls all twenty-two providers on each invocation, viewerSetupRepositoryProvider first and
  // viewerContextMapperProvider last, then builds a fresh repository. Java evaluates arguments
  // from left to right, so if a provider throws at, say, position eight (stateDaoProvider),
  // positions nine to twenty-two are never queried and no repository is made.
  @Override public ViewerInfoRepositoryImpl get() {
    return newInstance(viewerSetupRepositoryProvider.get(), contentRightMapperProvider.get(), contentsMapperProvider.get(), passEventMapperProvider.get(), freeParticipateMapperProvider.get(), sharedPreferenceProvider.get(), deviceIdRepositoryProvider.get(), stateDaoProvider.get(), volumeDaoProvider.get(), volumeEntityMapperProvider.get(), volumeMapperProvider.get(), endContentsDaoProvider.get(), endContentsMapperProvider.get(), metaVolumeMapperProvider.get(), serviceProvider.get(), loginManagerProvider.get(), starScoreMapperProvider.get(), viewerDataMapperProvider.get(), endRecommendBannerMapperProvider.get(), entityMapperProvider.get(), setupModelDaoProvider.get(), viewerContextMapperProvider.get());
  }

  // Has the same effect as calling the constructor with the same twenty-two providers in the same
  // order.
  public static ViewerInfoRepositoryImpl_Factory create(
      Provider<ViewerSetupRepository> viewerSetupRepositoryProvider,
      Provider<ContentRightMapper> contentRightMapperProvider,
      Provider<ContentsMapper> contentsMapperProvider,
      Provider<ContentsPassEventPushReceivedInfoMapper> passEventMapperProvider,
      Provider<DailyFreeParticipateMapper> freeParticipateMapperProvider,
      Provider<DefaultSharedPreference> sharedPreferenceProvider,
      Provider<DeviceIdRepository> deviceIdRepositoryProvider,
      Provider<DownloadStateDao> stateDaoProvider,
      Provider<DownloadVolumeDao> volumeDaoProvider,
      Provider<DownloadVolumeEntityToMetaVolumeMapper> volumeEntityMapperProvider,
      Provider<DownloadVolumeMapper> volumeMapperProvider,
      Provider<EndContentsDao> endContentsDaoProvider,
      Provider<EndContentsEntityToViewerContentsMapper> endContentsMapperProvider,
      Provider<MetaVolumeMapper> metaVolumeMapperProvider, Provider<SeriesApiService> serviceProvider,
      Provider<SeriesLoginManager> loginManagerProvider,
      Provider<StarScoreMapper> starScoreMapperProvider,
      Provider<ViewerDataMapper> viewerDataMapperProvider,
      Provider<ViewerEndRecommendBannerIssueMapper> endRecommendBannerMapperProvider,
      Provider<ViewerSetupEntityMapper> entityMapperProvider,
      Provider<ViewerSetupModelDao> setupModelDaoProvider,
      Provider<ViewerContextMapper> viewerContextMapperProvider) {
    return new ViewerInfoRepositoryImpl_Factory(viewerSetupRepositoryProvider, contentRightMapperProvider, contentsMapperProvider, passEventMapperProvider, freeParticipateMapperProvider, sharedPreferenceProvider, deviceIdRepositoryProvider, stateDaoProvider, volumeDaoProvider, volumeEntityMapperProvider, volumeMapperProvider, endContentsDaoProvider, endContentsMapperProvider, metaVolumeMapperProvider, serviceProvider, loginManagerProvider, starScoreMapperProvider, viewerDataMapperProvider, endRecommendBannerMapperProvider, entityMapperProvider, setupModelDaoProvider, viewerContextMapperProvider);
  }

  // Public and static, so a repository can be built from ready objects without providers. All
  // twenty-two parameter types differ, so arguments in the wrong order fail to compile instead of
  // wiring the wrong object.
  public static ViewerInfoRepositoryImpl newInstance(ViewerSetupRepository viewerSetupRepository,
      ContentRightMapper contentRightMapper, ContentsMapper contentsMapper,
      ContentsPassEventPushReceivedInfoMapper passEventMapper,
      DailyFreeParticipateMapper freeParticipateMapper,
      DefaultSharedPreference sharedPreference, DeviceIdRepository deviceIdRepository,
      DownloadStateDao stateDao, DownloadVolumeDao volumeDao,
      DownloadVolumeEntityToMetaVolumeMapper volumeEntityMapper, DownloadVolumeMapper volumeMapper,
      EndContentsDao endContentsDao, EndContentsEntityToViewerContentsMapper endContentsMapper,
      MetaVolumeMapper metaVolumeMapper, SeriesApiService service,
      SeriesLoginManager loginManager, StarScoreMapper starScoreMapper,
      ViewerDataMapper viewerDataMapper,
      ViewerEndRecommendBannerIssueMapper endRecommendBannerMapper,
      ViewerSetupEntityMapper entityMapper, ViewerSetupModelDao setupModelDao,
      ViewerContextMapper viewerContextMapper) {
    // The fields, constructor, create, get and newInstance all list the dependencies in this one
    // order. A change to the repository constructor must therefore be reflected in each of them.
    return new ViewerInfoRepositoryImpl(viewerSetupRepository, contentRightMapper, contentsMapper, passEventMapper, freeParticipateMapper, sharedPreference, deviceIdRepository, stateDao, volumeDao, volumeEntityMapper, volumeMapper, endContentsDao, endContentsMapper, metaVolumeMapper, service, loginManager, starScoreMapper, viewerDataMapper, endRecommendBannerMapper, entityMapper, setupModelDao, viewerContextMapper);
  }
}
