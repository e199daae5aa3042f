/*
 * Builds ViewerViewModel objects from seventeen dependencies, which come from Dagger Providers,
 * plus a ServiceType that the caller passes in each time. The Providers are stored when the
 * factory is made, through either the constructor or the static create. They are resolved only
 * when get runs, so each ViewModel gets whatever each Provider returns at that moment. get
 * resolves every Provider and passes the results, with the ServiceType, to the static newInstance,
 * the one place that calls the ViewerViewModel constructor.
 * ViewerViewModel_ViewerViewModelFactory_Impl wraps an instance of this class to expose get
 * through the ViewerViewModelFactory interface.
 */
package com.naver.series.viewer;

import com.naver.series.auth.SLoginManager;
import com.naver.series.comment.usecase.CommentCountUseCase;
import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper;
import com.naver.series.data.repository.alarm.PushSettingRepository;
import com.naver.series.domain.developersetting.ListenDeveloperSettingsUseCase;
import com.naver.series.domain.logging.airs.FlushViewerImpressionAirsLogUseCase;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.domain.readrecord.GetExistPendingReadRecordUseCase;
import com.naver.series.domain.usecase.SyncRecentReadListUseCase;
import com.naver.series.download.LicenseRepository;
import com.naver.series.viewer.domain.usecase.PutStarScoreUseCase;
import com.naver.series.viewer.usecase.GetViewerExtractEnabledUseCase;
import com.naver.series.viewer.usecase.LegacySaveReadRecordUseCase;
import com.naver.series.viewer.usecase.ProvideContentsViewerDataUseCase;
import com.naver.series.viewer.usecase.SaveReadRecordUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The class does not implement Provider itself, because a plain no-argument get could not supply
 * the ServiceType that every ViewerViewModel is built with.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerViewModel_Factory {
  /**
   * Holds a Provider rather than a resolved object, so nothing is fetched until a ViewModel is
   * requested; every field below follows the same pattern.
   */
  private final Provider<SLoginManager> loginManager;

  private final Provider<ViewerInfoRepository> viewerInfoRepository;

  private final Provider<PushSettingRepository> pushSettingRepository;

  private final Provider<SeriesPreference> seriesPreference;

  private final Provider<ProvideContentsViewerDataUseCase> provideContentsViewerDataUseCase;

  private final Provider<CommentCountUseCase> commentCountUseCase;

  private final Provider<PutStarScoreUseCase> putStarScoreUseCase;

  private final Provider<SaveReadRecordUseCase> saveReadRecordUseCase;

  private final Provider<LegacySaveReadRecordUseCase> legacySaveReadRecordUseCase;

  private final Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCase;

  private final Provider<FlushViewerImpressionAirsLogUseCase> flushViewerImpressionAirsLogUseCase;

  private final Provider<ServiceClock> serviceClock;

  private final Provider<GetExistPendingReadRecordUseCase> getExistPendingReadRecordUseCase;

  private final Provider<SyncRecentReadListUseCase> syncRecentReadListUseCase;

  private final Provider<GetViewerExtractEnabledUseCase> getViewerExtractEnabledUseCase;

  private final Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapper;

  private final Provider<LicenseRepository> licenseRepository;

  /**
   * Takes the Providers in the same order as newInstance takes the resolved values, which leaves
   * out only the trailing ServiceType.
   */
  public ViewerViewModel_Factory(Provider<SLoginManager> loginManager,
      Provider<ViewerInfoRepository> viewerInfoRepository,
      Provider<PushSettingRepository> pushSettingRepository,
      Provider<SeriesPreference> seriesPreference,
      Provider<ProvideContentsViewerDataUseCase> provideContentsViewerDataUseCase,
      Provider<CommentCountUseCase> commentCountUseCase,
      Provider<PutStarScoreUseCase> putStarScoreUseCase,
      Provider<SaveReadRecordUseCase> saveReadRecordUseCase,
      Provider<LegacySaveReadRecordUseCase> legacySaveReadRecordUseCase,
      Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCase,
      Provider<FlushViewerImpressionAirsLogUseCase> flushViewerImpressionAirsLogUseCase,
      Provider<ServiceClock> serviceClock,
      Provider<GetExistPendingReadRecordUseCase> getExistPendingReadRecordUseCase,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCase,
      Provider<GetViewerExtractEnabledUseCase> getViewerExtractEnabledUseCase,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapper,
      Provider<LicenseRepository> licenseRepository) {
    // Every field is final, so the set of Providers a factory uses cannot change after
    // construction.
    this.loginManager = loginManager;
    this.viewerInfoRepository = viewerInfoRepository;
    this.pushSettingRepository = pushSettingRepository;
    this.seriesPreference = seriesPreference;
    this.provideContentsViewerDataUseCase = provideContentsViewerDataUseCase;
    this.commentCountUseCase = commentCountUseCase;
    this.putStarScoreUseCase = putStarScoreUseCase;
    this.saveReadRecordUseCase = saveReadRecordUseCase;
    this.legacySaveReadRecordUseCase = legacySaveReadRecordUseCase;
    this.listenDeveloperSettingsUseCase = listenDeveloperSettingsUseCase;
    this.flushViewerImpressionAirsLogUseCase = flushViewerImpressionAirsLogUseCase;
    this.serviceClock = serviceClock;
    this.getExistPendingReadRecordUseCase = getExistPendingReadRecordUseCase;
    this.syncRecentReadListUseCase = syncRecentReadListUseCase;
    this.getViewerExtractEnabledUseCase = getViewerExtractEnabledUseCase;
    this.ageRestrictionTypeMapper = ageRestrictionTypeMapper;
    this.licenseRepository = licenseRepository;
  }

  /**
   * Static counterpart of the constructor, with the same seventeen parameters and no added checks
   * or behaviour.
   */
  public static ViewerViewModel_Factory create(Provider<SLoginManager> loginManager,
      Provider<ViewerInfoRepository> viewerInfoRepository,
      Provider<PushSettingRepository> pushSettingRepository,
      Provider<SeriesPreference> seriesPreference,
      Provider<ProvideContentsViewerDataUseCase> provideContentsViewerDataUseCase,
      Provider<CommentCountUseCase> commentCountUseCase,
      Provider<PutStarScoreUseCase> putStarScoreUseCase,
      Provider<SaveReadRecordUseCase> saveReadRecordUseCase,
      Provider<LegacySaveReadRecordUseCase> legacySaveReadRecordUseCase,
      Provider<ListenDeveloperSettingsUseCase> listenDeveloperSettingsUseCase,
      Provider<FlushViewerImpressionAirsLogUseCase> flushViewerImpressionAirsLogUseCase,
      Provider<ServiceClock> serviceClock,
      Provider<GetExistPendingReadRecordUseCase> getExistPendingReadRecordUseCase,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCase,
      Provider<GetViewerExtractEnabledUseCase> getViewerExtractEnabledUseCase,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapper,
      Provider<LicenseRepository> licenseRepository) {
    // Each call makes a new factory object; the Providers are passed by reference, so two
    // factories built from the same Providers share them.
    return new ViewerViewModel_Factory(loginManager, viewerInfoRepository, pushSettingRepository, seriesPreference, provideContentsViewerDataUseCase, commentCountUseCase, putStarScoreUseCase, saveReadRecordUseCase, legacySaveReadRecordUseCase, listenDeveloperSettingsUseCase, flushViewerImpressionAirsLogUseCase, serviceClock, getExistPendingReadRecordUseCase, syncRecentReadListUseCase, getViewerExtractEnabledUseCase, ageRestrictionTypeMapper, licenseRepository);
  }

  /**
   * Calls the ViewerViewModel constructor directly with values already resolved, so a ViewModel
   * can be built without any Provider; serviceTypeArg is always the last argument.
   */
  public static ViewerViewModel newInstance(SLoginManager loginManager,
      ViewerInfoRepository viewerInfoRepository, PushSettingRepository pushSettingRepository,
      SeriesPreference seriesPreference, ProvideContentsViewerDataUseCase provideContentsViewerDataUseCase,
      CommentCountUseCase commentCountUseCase, PutStarScoreUseCase putStarScoreUseCase,
      SaveReadRecordUseCase saveReadRecordUseCase,
      LegacySaveReadRecordUseCase legacySaveReadRecordUseCase,
      ListenDeveloperSettingsUseCase listenDeveloperSettingsUseCase,
      FlushViewerImpressionAirsLogUseCase flushViewerImpressionAirsLogUseCase,
      ServiceClock serviceClock, GetExistPendingReadRecordUseCase getExistPendingReadRecordUseCase,
      SyncRecentReadListUseCase syncRecentReadListUseCase,
      GetViewerExtractEnabledUseCase getViewerExtractEnabledUseCase,
      AgeRestrictionTypeMapper ageRestrictionTypeMapper, LicenseRepository licenseRepository,
      ServiceType serviceTypeArg) {
    // Each value reaches the ViewerViewModel constructor exactly as it was given, with no checks
    // made here.
    return new ViewerViewModel(loginManager, viewerInfoRepository, pushSettingRepository, seriesPreference, provideContentsViewerDataUseCase, commentCountUseCase, putStarScoreUseCase, saveReadRecordUseCase, legacySaveReadRecordUseCase, listenDeveloperSettingsUseCase, flushViewerImpressionAirsLogUseCase, serviceClock, getExistPendingReadRecordUseCase, syncRecentReadListUseCase, getViewerExtractEnabledUseCase, ageRestrictionTypeMapper, licenseRepository, serviceTypeArg);
  }

  /**
   * Resolves every Provider exactly once per call, in field order, then passes the results and
   * serviceTypeArg to newInstance. For example, two calls with the same ServiceType give two
   * separate ViewerViewModel objects. Whether those two share a dependency such as the
   * LicenseRepository depends only on how that Provider is bound.
   */
  public ViewerViewModel get(ServiceType serviceTypeArg) {
    // Java evaluates the arguments left to right, so if one Provider's get throws, no ViewModel is
    // built and the Providers before it have already been resolved.
    return newInstance(loginManager.get(), viewerInfoRepository.get(), pushSettingRepository.get(), seriesPreference.get(), provideContentsViewerDataUseCase.get(), commentCountUseCase.get(), putStarScoreUseCase.get(), saveReadRecordUseCase.get(), legacySaveReadRecordUseCase.get(), listenDeveloperSettingsUseCase.get(), flushViewerImpressionAirsLogUseCase.get(), serviceClock.get(), getExistPendingReadRecordUseCase.get(), syncRecentReadListUseCase.get(), getViewerExtractEnabledUseCase.get(), ageRestrictionTypeMapper.get(), licenseRepository.get(), serviceTypeArg);
  }
}
