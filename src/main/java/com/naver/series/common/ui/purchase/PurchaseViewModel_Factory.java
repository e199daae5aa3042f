/*
 * Builds PurchaseViewModel instances for Dagger. get() takes one value from each of the fifteen
 * provider fields and passes them to newInstance, which calls the view model constructor. The
 * providers are the only state. Their order in the get() call has to match the parameter order of
 * newInstance and of the constructor. Several of the parameters are mappers and use cases of
 * different types, so a mismatch would fail to type-check, but two arguments of the same type
 * could be swapped without any error. Each get() call asks every provider again, so the scoping of
 * those providers decides whether dependencies are shared.
 */
package com.naver.series.common.ui.purchase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.naver.series.core.architecture.SeriesBuildConfig;
import com.naver.series.core.database.download.DownloadVolumeDao;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionRuleTypeMapper;
import com.naver.series.data.mapper.contentshome.LimitOfflineEntityMapper;
import com.naver.series.data.mapper.contentshome.RightsInfoMapper;
import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase;
import com.naver.series.domain.common.usecase.GetSuspicionUrlUseCase;
import com.naver.series.domain.contents.home.GetAdvertisementRewardedTokenUseCase;
import com.naver.series.domain.purchase.ListenPaymentPrerequisitesUseCase;
import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  /**
   * There are fifteen provider fields, one for each constructor parameter, and get() is the only
   * code here that reads them.
   */
  private Provider<GetSafetyMeasureUrlUseCase> safetyMeasureUrlUseCaseProvider;

  private Provider<GetSuspicionUrlUseCase> suspicionUrlUseCaseProvider;

  private Provider<ListenPaymentPrerequisitesUseCase> listenPaymentPrerequisitesUseCaseProvider;

  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private Provider<AgeRestrictionRuleTypeMapper> ageRestrictionRuleTypeMapperProvider;

  private Provider<DeviceIdProvider> deviceIdProviderProvider;

  private Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<GetAdvertisementRewardedTokenUseCase> advertisementRewardedTokenUseCaseProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private Provider<LimitOfflineEntityMapper> limitOfflineEntityMapperProvider;

  private Provider<SeriesLoginManager> seriesLoginManagerProvider;

  private Provider<RightsInfoMapper> rightsInfoMapperProvider;

  private Provider<SeriesApiService> seriesApiServiceProvider;

  private Provider<SeriesBuildConfig> seriesBuildConfigProvider;

  @Override
  public PurchaseViewModel get() {
    // The providers are read left to right in this order. If one of them throws, the later
    // providers are never asked and no view model is built.
    return newInstance(safetyMeasureUrlUseCaseProvider.get(), suspicionUrlUseCaseProvider.get(), listenPaymentPrerequisitesUseCaseProvider.get(), ageRestrictionMapperProvider.get(), ageRestrictionRuleTypeMapperProvider.get(), deviceIdProviderProvider.get(), downloadVolumeDaoProvider.get(), firebaseAnalyticsProvider.get(), advertisementRewardedTokenUseCaseProvider.get(), integrationLogMapperProvider.get(), limitOfflineEntityMapperProvider.get(), seriesLoginManagerProvider.get(), rightsInfoMapperProvider.get(), seriesApiServiceProvider.get(), seriesBuildConfigProvider.get());
  }

  /**
   * This static form skips the providers, so code that already holds all fifteen dependencies can
   * build the view model directly. Its argument order mirrors the constructor exactly.
   */
  public static PurchaseViewModel newInstance(GetSafetyMeasureUrlUseCase safetyMeasureUrlUseCase,
      GetSuspicionUrlUseCase suspicionUrlUseCase,
      ListenPaymentPrerequisitesUseCase listenPaymentPrerequisitesUseCase,
      AgeRestrictionMapper ageRestrictionMapper,
      AgeRestrictionRuleTypeMapper ageRestrictionRuleTypeMapper, DeviceIdProvider deviceIdProvider,
      DownloadVolumeDao downloadVolumeDao, FirebaseAnalytics firebaseAnalytics,
      GetAdvertisementRewardedTokenUseCase advertisementRewardedTokenUseCase,
      IntegrationLogMapper integrationLogMapper,
      LimitOfflineEntityMapper limitOfflineEntityMapper, SeriesLoginManager seriesLoginManager,
      RightsInfoMapper rightsInfoMapper, SeriesApiService seriesApiService,
      SeriesBuildConfig seriesBuildConfig) {
    return new PurchaseViewModel(safetyMeasureUrlUseCase, suspicionUrlUseCase, listenPaymentPrerequisitesUseCase, ageRestrictionMapper, ageRestrictionRuleTypeMapper, deviceIdProvider, downloadVolumeDao, firebaseAnalytics, advertisementRewardedTokenUseCase, integrationLogMapper, limitOfflineEntityMapper, seriesLoginManager, rightsInfoMapper, seriesApiService, seriesBuildConfig);
  }
}
