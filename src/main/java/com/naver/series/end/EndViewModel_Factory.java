package com.naver.series.end;

import com.naver.series.auth.SLoginManager;
import com.naver.series.auth.terms.TermsAgreementHolder;
import com.naver.series.comment.usecase.CommentCountUseCase;
import com.naver.series.common.manager.ServerTimeManager;
import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper;
import com.naver.series.data.repository.alarm.PushSettingRepository;
import com.naver.series.domain.alarm.UpdatePushSettingUseCase;
import com.naver.series.domain.contents.agerestriction.AgeRestrictionCheckUseCase;
import com.naver.series.domain.end.ParticipateDailyFreeUseCase;
import com.naver.series.domain.end.StopDailyFreeUseCase;
import com.naver.series.domain.freebox.ReceiveGiftBoxUseCase;
import com.naver.series.domain.freebox.ReceivePlusFreeUseCase;
import com.naver.series.domain.logging.airs.FlushCommonImpressionAirsLogUseCase;
import com.naver.series.domain.logging.airs.SendCommonImpressionAirsLogUseCase;
import com.naver.series.domain.recentread.GetRecentReadUseCase;
import com.naver.series.download.repository.DownloadRepository;
import com.naver.series.end.bundle.CheckNonSerialInBundlePurchaseHistoryUseCase;
import com.naver.series.end.repository.BundleVolumeListRepository;
import com.naver.series.end.repository.EndModelRepository;
import com.naver.series.end.repository.LegacyDownloadVolumeRepository;
import com.naver.series.end.usecase.GetVolumeListUseCase;
import com.naver.series.end.usecase.ProvideEndContentsUseCase;
import com.naver.series.viewer.usecase.GetLatestReadTimeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndViewModel_Factory {
  /**
   * All providers are final and set once in the constructor. None of them is resolved until
   * get(int) runs.
   */
  private final Provider<EndModelRepository> endModelRepositoryProvider;

  private final Provider<PushSettingRepository> pushSettingRepositoryProvider;

  private final Provider<CommentCountUseCase> commentCountUseCaseProvider;

  private final Provider<SendCommonImpressionAirsLogUseCase> sendImpressionAirsLogUseCaseProvider;

  private final Provider<FlushCommonImpressionAirsLogUseCase> flushImpressionAirsLogUseCaseProvider;

  private final Provider<SeriesPreference> seriesPreferenceProvider;

  private final Provider<ServerTimeManager> serverTimeManagerProvider;

  private final Provider<ProvideEndContentsUseCase> provideEndContentsUseCaseProvider;

  private final Provider<AgeRestrictionCheckUseCase> ageRestrictionCheckUseCaseProvider;

  private final Provider<SLoginManager> sLoginManagerProvider;

  private final Provider<BundleVolumeListRepository> bundleVolumeListRepositoryProvider;

  private final Provider<CheckNonSerialInBundlePurchaseHistoryUseCase> nonSerialBundlePurchaseUseCaseProvider;

  private final Provider<GetRecentReadUseCase> getRecentReadUseCaseProvider;

  private final Provider<GetLatestReadTimeUseCase> getLatestReadTimeUseCaseProvider;

  private final Provider<TermsAgreementHolder> termsAgreementHolderProvider;

  /**
   * This has the same type as seriesPreferenceProvider. The compiler cannot catch the two being
   * swapped, so it must stay 16th in the constructor, in create and in get(int).
   */
  private final Provider<SeriesPreference> secondSeriesPreferenceProvider;

  private final Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider;

  private final Provider<ReceivePlusFreeUseCase> receivePlusFreeUseCaseProvider;

  private final Provider<ReceiveGiftBoxUseCase> receiveGiftBoxUseCaseProvider;

  private final Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider;

  private final Provider<ParticipateDailyFreeUseCase> participateDailyFreeUseCaseProvider;

  private final Provider<StopDailyFreeUseCase> stopDailyFreeUseCaseProvider;

  private final Provider<GetVolumeListUseCase> getVolumeListUseCaseProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<LegacyDownloadVolumeRepository> legacyDownloadVolumeRepositoryProvider;

  /**
   * Arguments are matched by position only. create and get(int) pass them in this exact order, so
   * inserting, removing or reordering a parameter means updating all three lists together.
   */
  public EndViewModel_Factory(Provider<EndModelRepository> endModelRepositoryProvider,
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<CommentCountUseCase> commentCountUseCaseProvider,
      Provider<SendCommonImpressionAirsLogUseCase> sendImpressionAirsLogUseCaseProvider,
      Provider<FlushCommonImpressionAirsLogUseCase> flushImpressionAirsLogUseCaseProvider,
      Provider<SeriesPreference> seriesPreferenceProvider,
      Provider<ServerTimeManager> serverTimeManagerProvider,
      Provider<ProvideEndContentsUseCase> provideEndContentsUseCaseProvider,
      Provider<AgeRestrictionCheckUseCase> ageRestrictionCheckUseCaseProvider,
      Provider<SLoginManager> sLoginManagerProvider,
      Provider<BundleVolumeListRepository> bundleVolumeListRepositoryProvider,
      Provider<CheckNonSerialInBundlePurchaseHistoryUseCase> nonSerialBundlePurchaseUseCaseProvider,
      Provider<GetRecentReadUseCase> getRecentReadUseCaseProvider,
      Provider<GetLatestReadTimeUseCase> getLatestReadTimeUseCaseProvider,
      Provider<TermsAgreementHolder> termsAgreementHolderProvider,
      Provider<SeriesPreference> secondSeriesPreferenceProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider,
      Provider<ReceivePlusFreeUseCase> receivePlusFreeUseCaseProvider,
      Provider<ReceiveGiftBoxUseCase> receiveGiftBoxUseCaseProvider,
      Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider,
      Provider<ParticipateDailyFreeUseCase> participateDailyFreeUseCaseProvider,
      Provider<StopDailyFreeUseCase> stopDailyFreeUseCaseProvider,
      Provider<GetVolumeListUseCase> getVolumeListUseCaseProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<LegacyDownloadVolumeRepository> legacyDownloadVolumeRepositoryProvider) {
    this.endModelRepositoryProvider = endModelRepositoryProvider;
    this.pushSettingRepositoryProvider = pushSettingRepositoryProvider;
    this.commentCountUseCaseProvider = commentCountUseCaseProvider;
    this.sendImpressionAirsLogUseCaseProvider = sendImpressionAirsLogUseCaseProvider;
    this.flushImpressionAirsLogUseCaseProvider = flushImpressionAirsLogUseCaseProvider;
    this.seriesPreferenceProvider = seriesPreferenceProvider;
    this.serverTimeManagerProvider = serverTimeManagerProvider;
    this.provideEndContentsUseCaseProvider = provideEndContentsUseCaseProvider;
    this.ageRestrictionCheckUseCaseProvider = ageRestrictionCheckUseCaseProvider;
    this.sLoginManagerProvider = sLoginManagerProvider;
    this.bundleVolumeListRepositoryProvider = bundleVolumeListRepositoryProvider;
    this.nonSerialBundlePurchaseUseCaseProvider = nonSerialBundlePurchaseUseCaseProvider;
    this.getRecentReadUseCaseProvider = getRecentReadUseCaseProvider;
    this.getLatestReadTimeUseCaseProvider = getLatestReadTimeUseCaseProvider;
    this.termsAgreementHolderProvider = termsAgreementHolderProvider;
    this.secondSeriesPreferenceProvider = secondSeriesPreferenceProvider;
    this.ageRestrictionTypeMapperProvider = ageRestrictionTypeMapperProvider;
    this.receivePlusFreeUseCaseProvider = receivePlusFreeUseCaseProvider;
    this.receiveGiftBoxUseCaseProvider = receiveGiftBoxUseCaseProvider;
    this.updatePushSettingUseCaseProvider = updatePushSettingUseCaseProvider;
    this.participateDailyFreeUseCaseProvider = participateDailyFreeUseCaseProvider;
    this.stopDailyFreeUseCaseProvider = stopDailyFreeUseCaseProvider;
    this.getVolumeListUseCaseProvider = getVolumeListUseCaseProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.legacyDownloadVolumeRepositoryProvider = legacyDownloadVolumeRepositoryProvider;
  }

  /**
   * Static entry point that forwards the 25 providers unchanged and in the same order to the
   * constructor.
   */
  public static EndViewModel_Factory create(
      Provider<EndModelRepository> endModelRepositoryProvider,
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<CommentCountUseCase> commentCountUseCaseProvider,
      Provider<SendCommonImpressionAirsLogUseCase> sendImpressionAirsLogUseCaseProvider,
      Provider<FlushCommonImpressionAirsLogUseCase> flushImpressionAirsLogUseCaseProvider,
      Provider<SeriesPreference> seriesPreferenceProvider,
      Provider<ServerTimeManager> serverTimeManagerProvider,
      Provider<ProvideEndContentsUseCase> provideEndContentsUseCaseProvider,
      Provider<AgeRestrictionCheckUseCase> ageRestrictionCheckUseCaseProvider,
      Provider<SLoginManager> sLoginManagerProvider,
      Provider<BundleVolumeListRepository> bundleVolumeListRepositoryProvider,
      Provider<CheckNonSerialInBundlePurchaseHistoryUseCase> nonSerialBundlePurchaseUseCaseProvider,
      Provider<GetRecentReadUseCase> getRecentReadUseCaseProvider,
      Provider<GetLatestReadTimeUseCase> getLatestReadTimeUseCaseProvider,
      Provider<TermsAgreementHolder> termsAgreementHolderProvider,
      Provider<SeriesPreference> secondSeriesPreferenceProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider,
      Provider<ReceivePlusFreeUseCase> receivePlusFreeUseCaseProvider,
      Provider<ReceiveGiftBoxUseCase> receiveGiftBoxUseCaseProvider,
      Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider,
      Provider<ParticipateDailyFreeUseCase> participateDailyFreeUseCaseProvider,
      Provider<StopDailyFreeUseCase> stopDailyFreeUseCaseProvider,
      Provider<GetVolumeListUseCase> getVolumeListUseCaseProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<LegacyDownloadVolumeRepository> legacyDownloadVolumeRepositoryProvider) {
    return new EndViewModel_Factory(endModelRepositoryProvider, pushSettingRepositoryProvider, commentCountUseCaseProvider, sendImpressionAirsLogUseCaseProvider, flushImpressionAirsLogUseCaseProvider, seriesPreferenceProvider, serverTimeManagerProvider, provideEndContentsUseCaseProvider, ageRestrictionCheckUseCaseProvider, sLoginManagerProvider, bundleVolumeListRepositoryProvider, nonSerialBundlePurchaseUseCaseProvider, getRecentReadUseCaseProvider, getLatestReadTimeUseCaseProvider, termsAgreementHolderProvider, secondSeriesPreferenceProvider, ageRestrictionTypeMapperProvider, receivePlusFreeUseCaseProvider, receiveGiftBoxUseCaseProvider, updatePushSettingUseCaseProvider, participateDailyFreeUseCaseProvider, stopDailyFreeUseCaseProvider, getVolumeListUseCaseProvider, downloadRepositoryProvider, legacyDownloadVolumeRepositoryProvider);
  }

  /**
   * Builds the view model from instances that are already resolved, without touching any provider.
   * volumeId goes first, then the dependencies in the order this method passes them on. Two
   * parameters share the SeriesPreference type, so a reordering can still compile while handing
   * each slot the wrong preference object.
   */
  public static EndViewModel newInstance(int volumeId, EndModelRepository endModelRepository,
      PushSettingRepository pushSettingRepository, CommentCountUseCase commentCountUseCase,
      SendCommonImpressionAirsLogUseCase sendImpressionAirsLogUseCase,
      FlushCommonImpressionAirsLogUseCase flushImpressionAirsLogUseCase,
      SeriesPreference seriesPreference, ServerTimeManager serverTimeManager,
      ProvideEndContentsUseCase provideEndContentsUseCase,
      AgeRestrictionCheckUseCase ageRestrictionCheckUseCase, SLoginManager sLoginManager,
      BundleVolumeListRepository bundleVolumeListRepository,
      CheckNonSerialInBundlePurchaseHistoryUseCase nonSerialBundlePurchaseUseCase,
      GetRecentReadUseCase getRecentReadUseCase,
      GetLatestReadTimeUseCase getLatestReadTimeUseCase, TermsAgreementHolder termsAgreementHolder,
      SeriesPreference secondSeriesPreference, AgeRestrictionTypeMapper ageRestrictionTypeMapper,
      ReceivePlusFreeUseCase receivePlusFreeUseCase, ReceiveGiftBoxUseCase receiveGiftBoxUseCase,
      UpdatePushSettingUseCase updatePushSettingUseCase,
      ParticipateDailyFreeUseCase participateDailyFreeUseCase,
      StopDailyFreeUseCase stopDailyFreeUseCase, GetVolumeListUseCase getVolumeListUseCase,
      DownloadRepository downloadRepository,
      LegacyDownloadVolumeRepository legacyDownloadVolumeRepository) {
    return new EndViewModel(volumeId, endModelRepository, pushSettingRepository, commentCountUseCase, sendImpressionAirsLogUseCase, flushImpressionAirsLogUseCase, seriesPreference, serverTimeManager, provideEndContentsUseCase, ageRestrictionCheckUseCase, sLoginManager, bundleVolumeListRepository, nonSerialBundlePurchaseUseCase, getRecentReadUseCase, getLatestReadTimeUseCase, termsAgreementHolder, secondSeriesPreference, ageRestrictionTypeMapper, receivePlusFreeUseCase, receiveGiftBoxUseCase, updatePushSettingUseCase, participateDailyFreeUseCase, stopDailyFreeUseCase, getVolumeListUseCase, downloadRepository, legacyDownloadVolumeRepository);
  }

  /**
   * Calls get() on every provider for each view model built. Whether two view models share an
   * instance is decided by each provider's binding, not here. volumeId is passed through
   * unchecked, so any int, including zero or a negative value, reaches EndViewModel.
   */
  public EndViewModel get(int volumeId) {
    // Providers are resolved left to right in field order. If one throws, construction stops and
    // no EndViewModel is created.
    return newInstance(volumeId, endModelRepositoryProvider.get(), pushSettingRepositoryProvider.get(), commentCountUseCaseProvider.get(), sendImpressionAirsLogUseCaseProvider.get(), flushImpressionAirsLogUseCaseProvider.get(), seriesPreferenceProvider.get(), serverTimeManagerProvider.get(), provideEndContentsUseCaseProvider.get(), ageRestrictionCheckUseCaseProvider.get(), sLoginManagerProvider.get(), bundleVolumeListRepositoryProvider.get(), nonSerialBundlePurchaseUseCaseProvider.get(), getRecentReadUseCaseProvider.get(), getLatestReadTimeUseCaseProvider.get(), termsAgreementHolderProvider.get(), secondSeriesPreferenceProvider.get(), ageRestrictionTypeMapperProvider.get(), receivePlusFreeUseCaseProvider.get(), receiveGiftBoxUseCaseProvider.get(), updatePushSettingUseCaseProvider.get(), participateDailyFreeUseCaseProvider.get(), stopDailyFreeUseCaseProvider.get(), getVolumeListUseCaseProvider.get(), downloadRepositoryProvider.get(), legacyDownloadVolumeRepositoryProvider.get());
  }
}
