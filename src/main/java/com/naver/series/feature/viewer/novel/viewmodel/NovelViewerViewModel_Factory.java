/*
 * Builds NovelViewerViewModel instances for Dagger. The constructor stores 42 dependency
 * providers. get() asks each provider for a value in a fixed order and passes all of them to the
 * static newInstance, which calls the ViewModel constructor with the same arguments in the same
 * positions. Between calls the class keeps only the stored providers and caches nothing, so every
 * get() yields a new ViewModel. The fields, constructor parameters, get() arguments and
 * newInstance parameters all share one ordering, and that ordering must stay aligned with
 * NovelViewerViewModel's constructor.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.core.architecture.SeriesBuildConfig;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference;
import com.naver.series.data.mapper.viewer.novel.ViewerThemeTypeMapper;
import com.naver.series.data.viewer.repository.OldViewerInfoRepositoryImpl;
import com.naver.series.domain.alarm.UpdatePushSettingUseCase;
import com.naver.series.domain.comment.GetCommentCountUseCase;
import com.naver.series.domain.comment.GetPreviewCommentUseCase;
import com.naver.series.domain.common.NetworkStateChecker;
import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase;
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase;
import com.naver.series.domain.concern.UpdateConcernUseCase;
import com.naver.series.domain.developersetting.ListenDeveloperSettingsUseCase;
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.rating.CheckStarScoreAbuserUseCase;
import com.naver.series.domain.readrecord.ListenExistPendingReadRecordUseCase;
import com.naver.series.domain.recentread.SyncRecentReadListUseCase;
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository;
import com.naver.series.domain.repository.viewer.LicenseRepository;
import com.naver.series.domain.reward.GetRewardMissionViewerCloseUseCase;
import com.naver.series.domain.reward.SetRewardMissionViewerCloseSuppressedUseCase;
import com.naver.series.domain.scrap.ListenViewerScrapUseCase;
import com.naver.series.domain.setting.IsViewerStatusBarVisibleUseCase;
import com.naver.series.domain.setting.ListenVideoAutoPlaySettingUseCase;
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase;
import com.naver.series.domain.viewer.PrepareDrmFileReplacementIfRecoverableUseCase;
import com.naver.series.domain.viewer.usecase.ParticipateContentsPassMissionUseCase;
import com.naver.series.domain.viewer.usecase.PutStarScoreUseCase;
import com.naver.series.domain.viewer.usecase.SaveReadRecordUseCase;
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase;
import com.naver.series.domain.viewer.usecase.ViewerScrapSaveUseCase;
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase;
import com.naver.series.domain.viewer.usecase.novel.GetDownloadPathUseCase;
import com.naver.series.domain.viewer.usecase.novel.GetViewerExtractEnabledUseCase;
import com.naver.series.domain.viewer.usecase.novel.ProvideContentsViewerDataUseCase;
import com.naver.series.domain.viewer.usecase.novel.ProvideNovelReadLocationUseCase;
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper;
import com.naver.series.feature.viewer.common.mapper.ViewerThemeTypeToBindableViewerThemeTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata and QualifierMetadata are empty, which records that the binding has no scope and
 * that none of its inputs is qualified; get() therefore builds a fresh object on every call
 * instead of returning a held one. The suppressed warnings cover the raw and unchecked provider
 * handling and the Kotlin-internal access this kind of factory can involve.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelViewerViewModel_Factory implements Factory<NovelViewerViewModel> {
  // Each of these 42 provider fields is assigned once in the constructor and read only in get().
  // No provider is asked for its value before get() runs, so creating the factory builds none of
  // the dependencies. Whether a provider hands back a shared or a fresh instance depends on that
  // dependency's own binding, not on this class.
  private final Provider<DeviceIdProvider> deviceIdProviderProvider;

  private final Provider<GetSafetyMeasureUrlUseCase> safetyMeasureUrlUseCaseProvider;

  private final Provider<IsViewerStatusBarVisibleUseCase> viewerStatusBarVisibleUseCaseProvider;

  private final Provider<ListenDeveloperSettingsUseCase> developerSettingsUseCaseProvider;

  private final Provider<ListenExistPendingReadRecordUseCase> existPendingReadRecordUseCaseProvider;

  private final Provider<ListenLoginStateUseCase> loginStateUseCaseProvider;

  private final Provider<ListenVideoAutoPlaySettingUseCase> videoAutoPlaySettingUseCaseProvider;

  private final Provider<NovelViewerSettingsPreference> novelViewerSettingsPreferenceProvider;

  private final Provider<CheckNovelDownloadStateUseCase> checkNovelDownloadStateUseCaseProvider;

  private final Provider<ViewerScrapDeleteUseCase> viewerScrapDeleteUseCaseProvider;

  // The mapper and the other plain collaborators in this list are held as providers like every use
  // case, so even a cheap object is not created until a ViewModel is requested.
  private final Provider<EndViewItemListToEndViewSectionUiStateListMapper> endViewSectionMapperProvider;

  private final Provider<NovelViewerDownloadRepository> novelViewerDownloadRepositoryProvider;

  private final Provider<GetCommentCountUseCase> commentCountUseCaseProvider;

  private final Provider<GetDownloadPathUseCase> downloadPathUseCaseProvider;

  private final Provider<GetRewardMissionViewerCloseUseCase> rewardMissionViewerCloseUseCaseProvider;

  private final Provider<SetRewardMissionViewerCloseSuppressedUseCase> rewardMissionViewerCloseSuppressedUseCaseProvider;

  private final Provider<GetViewerExtractEnabledUseCase> viewerExtractEnabledUseCaseProvider;

  private final Provider<ViewerScrapSaveUseCase> viewerScrapSaveUseCaseProvider;

  private final Provider<LicenseRepository> licenseRepositoryProvider;

  private final Provider<ListenViewerScrapUseCase> listenViewerScrapUseCaseProvider;

  private final Provider<NetworkStateChecker> networkStateCheckerProvider;

  private final Provider<ParticipateContentsPassMissionUseCase> participateContentsPassMissionUseCaseProvider;

  private final Provider<PrepareDrmFileReplacementIfRecoverableUseCase> prepareDrmFileReplacementUseCaseProvider;

  private final Provider<ProvideContentsViewerDataUseCase> provideContentsViewerDataUseCaseProvider;

  private final Provider<ProvideNovelReadLocationUseCase> provideNovelReadLocationUseCaseProvider;

  private final Provider<SaveReadRecordUseCase> saveReadRecordUseCaseProvider;

  // The SavedStateHandle is expected to belong to the ViewModel being built, which is why this
  // binding is resolved inside the ViewModel-level component rather than held at a wider level.
  // Reading it only in get() keeps each ViewModel tied to its own handle.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DefaultSharedPreference> defaultSharedPreferenceProvider;

  private final Provider<ServiceClock> serviceClockProvider;

  private final Provider<SetResponsiveI2IDataUseCase> setResponsiveI2IDataUseCaseProvider;

  private final Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider;

  private final Provider<UpdateMobileDataAlertSettingUseCase> updateMobileDataAlertSettingUseCaseProvider;

  private final Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider;

  // This provider is typed with the concrete OldViewerInfoRepositoryImpl class, not an interface.
  // The binding must therefore supply that class or a subclass, and moving to an abstraction means
  // changing the field, the constructor, get() and newInstance together.
  private final Provider<OldViewerInfoRepositoryImpl> oldViewerInfoRepositoryProvider;

  private final Provider<ViewerThemeTypeMapper> viewerThemeTypeMapperProvider;

  private final Provider<GetPreviewCommentUseCase> getPreviewCommentUseCaseProvider;

  private final Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider;

  private final Provider<UpdateConcernUseCase> updateConcernUseCaseProvider;

  private final Provider<PutStarScoreUseCase> putStarScoreUseCaseProvider;

  private final Provider<CheckStarScoreAbuserUseCase> checkStarScoreAbuserUseCaseProvider;

  // SeriesBuildConfig comes through a provider like the runtime services, so the ViewModel
  // receives it from the graph rather than reading build settings directly.
  private final Provider<SeriesBuildConfig> seriesBuildConfigProvider;

  // Last position in the shared ordering; a new dependency added after it must be appended at the
  // same position in the constructor, the get() argument list and both newInstance signatures.
  private final Provider<ViewerThemeTypeToBindableViewerThemeTypeMapper> bindableViewerThemeTypeMapperProvider;

  // Takes the providers in the exact order of the fields. It only stores them: it calls no get(),
  // does no validation and has no side effects, so it is cheap and cannot fail because of a
  // dependency.
  public NovelViewerViewModel_Factory(
      Provider<DeviceIdProvider> deviceIdProviderProvider,
      Provider<GetSafetyMeasureUrlUseCase> safetyMeasureUrlUseCaseProvider,
      Provider<IsViewerStatusBarVisibleUseCase> viewerStatusBarVisibleUseCaseProvider,
      Provider<ListenDeveloperSettingsUseCase> developerSettingsUseCaseProvider,
      Provider<ListenExistPendingReadRecordUseCase> existPendingReadRecordUseCaseProvider,
      Provider<ListenLoginStateUseCase> loginStateUseCaseProvider,
      Provider<ListenVideoAutoPlaySettingUseCase> videoAutoPlaySettingUseCaseProvider,
      Provider<NovelViewerSettingsPreference> novelViewerSettingsPreferenceProvider,
      Provider<CheckNovelDownloadStateUseCase> checkNovelDownloadStateUseCaseProvider,
      Provider<ViewerScrapDeleteUseCase> viewerScrapDeleteUseCaseProvider,
      Provider<EndViewItemListToEndViewSectionUiStateListMapper> endViewSectionMapperProvider,
      Provider<NovelViewerDownloadRepository> novelViewerDownloadRepositoryProvider,
      Provider<GetCommentCountUseCase> commentCountUseCaseProvider,
      Provider<GetDownloadPathUseCase> downloadPathUseCaseProvider,
      Provider<GetRewardMissionViewerCloseUseCase> rewardMissionViewerCloseUseCaseProvider,
      Provider<SetRewardMissionViewerCloseSuppressedUseCase> rewardMissionViewerCloseSuppressedUseCaseProvider,
      Provider<GetViewerExtractEnabledUseCase> viewerExtractEnabledUseCaseProvider,
      Provider<ViewerScrapSaveUseCase> viewerScrapSaveUseCaseProvider,
      Provider<LicenseRepository> licenseRepositoryProvider,
      Provider<ListenViewerScrapUseCase> listenViewerScrapUseCaseProvider,
      Provider<NetworkStateChecker> networkStateCheckerProvider,
      Provider<ParticipateContentsPassMissionUseCase> participateContentsPassMissionUseCaseProvider,
      Provider<PrepareDrmFileReplacementIfRecoverableUseCase> prepareDrmFileReplacementUseCaseProvider,
      Provider<ProvideContentsViewerDataUseCase> provideContentsViewerDataUseCaseProvider,
      Provider<ProvideNovelReadLocationUseCase> provideNovelReadLocationUseCaseProvider,
      Provider<SaveReadRecordUseCase> saveReadRecordUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DefaultSharedPreference> defaultSharedPreferenceProvider,
      Provider<ServiceClock> serviceClockProvider,
      Provider<SetResponsiveI2IDataUseCase> setResponsiveI2IDataUseCaseProvider,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider,
      Provider<UpdateMobileDataAlertSettingUseCase> updateMobileDataAlertSettingUseCaseProvider,
      Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider,
      Provider<OldViewerInfoRepositoryImpl> oldViewerInfoRepositoryProvider,
      Provider<ViewerThemeTypeMapper> viewerThemeTypeMapperProvider,
      Provider<GetPreviewCommentUseCase> getPreviewCommentUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider,
      Provider<UpdateConcernUseCase> updateConcernUseCaseProvider,
      Provider<PutStarScoreUseCase> putStarScoreUseCaseProvider,
      Provider<CheckStarScoreAbuserUseCase> checkStarScoreAbuserUseCaseProvider,
      Provider<SeriesBuildConfig> seriesBuildConfigProvider,
      Provider<ViewerThemeTypeToBindableViewerThemeTypeMapper> bindableViewerThemeTypeMapperProvider) {
    // No null check is made here. A null provider is stored silently and only fails later with a
    // NullPointerException when get() dereferences it, and by then the providers ahead of it in
    // the argument list have already been asked for their values.
    this.deviceIdProviderProvider = deviceIdProviderProvider;
    this.safetyMeasureUrlUseCaseProvider = safetyMeasureUrlUseCaseProvider;
    this.viewerStatusBarVisibleUseCaseProvider = viewerStatusBarVisibleUseCaseProvider;
    this.developerSettingsUseCaseProvider = developerSettingsUseCaseProvider;
    this.existPendingReadRecordUseCaseProvider = existPendingReadRecordUseCaseProvider;
    this.loginStateUseCaseProvider = loginStateUseCaseProvider;
    this.videoAutoPlaySettingUseCaseProvider = videoAutoPlaySettingUseCaseProvider;
    this.novelViewerSettingsPreferenceProvider = novelViewerSettingsPreferenceProvider;
    this.checkNovelDownloadStateUseCaseProvider = checkNovelDownloadStateUseCaseProvider;
    this.viewerScrapDeleteUseCaseProvider = viewerScrapDeleteUseCaseProvider;
    this.endViewSectionMapperProvider = endViewSectionMapperProvider;
    this.novelViewerDownloadRepositoryProvider = novelViewerDownloadRepositoryProvider;
    this.commentCountUseCaseProvider = commentCountUseCaseProvider;
    this.downloadPathUseCaseProvider = downloadPathUseCaseProvider;
    this.rewardMissionViewerCloseUseCaseProvider = rewardMissionViewerCloseUseCaseProvider;
    this.rewardMissionViewerCloseSuppressedUseCaseProvider = rewardMissionViewerCloseSuppressedUseCaseProvider;
    this.viewerExtractEnabledUseCaseProvider = viewerExtractEnabledUseCaseProvider;
    this.viewerScrapSaveUseCaseProvider = viewerScrapSaveUseCaseProvider;
    this.licenseRepositoryProvider = licenseRepositoryProvider;
    this.listenViewerScrapUseCaseProvider = listenViewerScrapUseCaseProvider;
    this.networkStateCheckerProvider = networkStateCheckerProvider;
    this.participateContentsPassMissionUseCaseProvider = participateContentsPassMissionUseCaseProvider;
    this.prepareDrmFileReplacementUseCaseProvider = prepareDrmFileReplacementUseCaseProvider;
    this.provideContentsViewerDataUseCaseProvider = provideContentsViewerDataUseCaseProvider;
    this.provideNovelReadLocationUseCaseProvider = provideNovelReadLocationUseCaseProvider;
    this.saveReadRecordUseCaseProvider = saveReadRecordUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultSharedPreferenceProvider = defaultSharedPreferenceProvider;
    this.serviceClockProvider = serviceClockProvider;
    this.setResponsiveI2IDataUseCaseProvider = setResponsiveI2IDataUseCaseProvider;
    this.syncRecentReadListUseCaseProvider = syncRecentReadListUseCaseProvider;
    this.updateMobileDataAlertSettingUseCaseProvider = updateMobileDataAlertSettingUseCaseProvider;
    this.updatePushSettingUseCaseProvider = updatePushSettingUseCaseProvider;
    this.oldViewerInfoRepositoryProvider = oldViewerInfoRepositoryProvider;
    this.viewerThemeTypeMapperProvider = viewerThemeTypeMapperProvider;
    this.getPreviewCommentUseCaseProvider = getPreviewCommentUseCaseProvider;
    this.getUserTermsAgreementCacheUseCaseProvider = getUserTermsAgreementCacheUseCaseProvider;
    this.updateConcernUseCaseProvider = updateConcernUseCaseProvider;
    this.putStarScoreUseCaseProvider = putStarScoreUseCaseProvider;
    this.checkStarScoreAbuserUseCaseProvider = checkStarScoreAbuserUseCaseProvider;
    this.seriesBuildConfigProvider = seriesBuildConfigProvider;
    // After this assignment all 42 fields are set, and none is reassigned afterwards, since every
    // field is final.
    this.bindableViewerThemeTypeMapperProvider = bindableViewerThemeTypeMapperProvider;
  }

  // Resolves every dependency and delegates construction to newInstance, so a ViewModel built here
  // and one built by calling newInstance directly receive identical constructor arguments.
  @Override
  public NovelViewerViewModel get() {
    // Java evaluates arguments left to right, so providers are asked in list order from
    // deviceIdProviderProvider to bindableViewerThemeTypeMapperProvider. For example, if
    // licenseRepositoryProvider.get(), the 19th call, throws, the first 18 dependencies have
    // already been obtained, the remaining 23 are never requested and no ViewModel is created. Any
    // side effect of creating a dependency therefore happens in this order.
    return newInstance(deviceIdProviderProvider.get(), safetyMeasureUrlUseCaseProvider.get(), viewerStatusBarVisibleUseCaseProvider.get(), developerSettingsUseCaseProvider.get(), existPendingReadRecordUseCaseProvider.get(), loginStateUseCaseProvider.get(), videoAutoPlaySettingUseCaseProvider.get(), novelViewerSettingsPreferenceProvider.get(), checkNovelDownloadStateUseCaseProvider.get(), viewerScrapDeleteUseCaseProvider.get(), endViewSectionMapperProvider.get(), novelViewerDownloadRepositoryProvider.get(), commentCountUseCaseProvider.get(), downloadPathUseCaseProvider.get(), rewardMissionViewerCloseUseCaseProvider.get(), rewardMissionViewerCloseSuppressedUseCaseProvider.get(), viewerExtractEnabledUseCaseProvider.get(), viewerScrapSaveUseCaseProvider.get(), licenseRepositoryProvider.get(), listenViewerScrapUseCaseProvider.get(), networkStateCheckerProvider.get(), participateContentsPassMissionUseCaseProvider.get(), prepareDrmFileReplacementUseCaseProvider.get(), provideContentsViewerDataUseCaseProvider.get(), provideNovelReadLocationUseCaseProvider.get(), saveReadRecordUseCaseProvider.get(), savedStateHandleProvider.get(), defaultSharedPreferenceProvider.get(), serviceClockProvider.get(), setResponsiveI2IDataUseCaseProvider.get(), syncRecentReadListUseCaseProvider.get(), updateMobileDataAlertSettingUseCaseProvider.get(), updatePushSettingUseCaseProvider.get(), oldViewerInfoRepositoryProvider.get(), viewerThemeTypeMapperProvider.get(), getPreviewCommentUseCaseProvider.get(), getUserTermsAgreementCacheUseCaseProvider.get(), updateConcernUseCaseProvider.get(), putStarScoreUseCaseProvider.get(), checkStarScoreAbuserUseCaseProvider.get(), seriesBuildConfigProvider.get(), bindableViewerThemeTypeMapperProvider.get());
  }

  // A static entry point that needs no factory instance and no providers, so any caller that
  // already holds resolved instances can build the ViewModel directly. Its parameter order must
  // match NovelViewerViewModel's constructor position by position, and the compiler catches a swap
  // only where the two types cannot be assigned to each other.
  public static NovelViewerViewModel newInstance(DeviceIdProvider deviceIdProvider,
      GetSafetyMeasureUrlUseCase safetyMeasureUrlUseCase,
      IsViewerStatusBarVisibleUseCase viewerStatusBarVisibleUseCase,
      ListenDeveloperSettingsUseCase developerSettingsUseCase,
      ListenExistPendingReadRecordUseCase existPendingReadRecordUseCase,
      ListenLoginStateUseCase loginStateUseCase,
      ListenVideoAutoPlaySettingUseCase videoAutoPlaySettingUseCase,
      NovelViewerSettingsPreference novelViewerSettingsPreference,
      CheckNovelDownloadStateUseCase checkNovelDownloadStateUseCase,
      ViewerScrapDeleteUseCase viewerScrapDeleteUseCase,
      EndViewItemListToEndViewSectionUiStateListMapper endViewSectionMapper,
      NovelViewerDownloadRepository novelViewerDownloadRepository,
      GetCommentCountUseCase commentCountUseCase, GetDownloadPathUseCase downloadPathUseCase,
      GetRewardMissionViewerCloseUseCase rewardMissionViewerCloseUseCase,
      SetRewardMissionViewerCloseSuppressedUseCase rewardMissionViewerCloseSuppressedUseCase,
      GetViewerExtractEnabledUseCase viewerExtractEnabledUseCase,
      ViewerScrapSaveUseCase viewerScrapSaveUseCase, LicenseRepository licenseRepository,
      ListenViewerScrapUseCase listenViewerScrapUseCase, NetworkStateChecker networkStateChecker,
      ParticipateContentsPassMissionUseCase participateContentsPassMissionUseCase,
      PrepareDrmFileReplacementIfRecoverableUseCase prepareDrmFileReplacementUseCase,
      ProvideContentsViewerDataUseCase provideContentsViewerDataUseCase,
      ProvideNovelReadLocationUseCase provideNovelReadLocationUseCase,
      SaveReadRecordUseCase saveReadRecordUseCase, SavedStateHandle savedStateHandle,
      DefaultSharedPreference defaultSharedPreference, ServiceClock serviceClock,
      SetResponsiveI2IDataUseCase setResponsiveI2IDataUseCase,
      SyncRecentReadListUseCase syncRecentReadListUseCase,
      UpdateMobileDataAlertSettingUseCase updateMobileDataAlertSettingUseCase,
      UpdatePushSettingUseCase updatePushSettingUseCase,
      OldViewerInfoRepositoryImpl oldViewerInfoRepository, ViewerThemeTypeMapper viewerThemeTypeMapper,
      GetPreviewCommentUseCase getPreviewCommentUseCase,
      GetUserTermsAgreementCacheUseCase getUserTermsAgreementCacheUseCase,
      UpdateConcernUseCase updateConcernUseCase, PutStarScoreUseCase putStarScoreUseCase,
      CheckStarScoreAbuserUseCase checkStarScoreAbuserUseCase, SeriesBuildConfig seriesBuildConfig,
      ViewerThemeTypeToBindableViewerThemeTypeMapper bindableViewerThemeTypeMapper) {
    // Passes every argument through unchanged and unchecked, so a null given here reaches the
    // ViewModel constructor as null.
    return new NovelViewerViewModel(deviceIdProvider, safetyMeasureUrlUseCase, viewerStatusBarVisibleUseCase, developerSettingsUseCase, existPendingReadRecordUseCase, loginStateUseCase, videoAutoPlaySettingUseCase, novelViewerSettingsPreference, checkNovelDownloadStateUseCase, viewerScrapDeleteUseCase, endViewSectionMapper, novelViewerDownloadRepository, commentCountUseCase, downloadPathUseCase, rewardMissionViewerCloseUseCase, rewardMissionViewerCloseSuppressedUseCase, viewerExtractEnabledUseCase, viewerScrapSaveUseCase, licenseRepository, listenViewerScrapUseCase, networkStateChecker, participateContentsPassMissionUseCase, prepareDrmFileReplacementUseCase, provideContentsViewerDataUseCase, provideNovelReadLocationUseCase, saveReadRecordUseCase, savedStateHandle, defaultSharedPreference, serviceClock, setResponsiveI2IDataUseCase, syncRecentReadListUseCase, updateMobileDataAlertSettingUseCase, updatePushSettingUseCase, oldViewerInfoRepository, viewerThemeTypeMapper, getPreviewCommentUseCase, getUserTermsAgreementCacheUseCase, updateConcernUseCase, putStarScoreUseCase, checkStarScoreAbuserUseCase, seriesBuildConfig, bindableViewerThemeTypeMapper);
  }
}
