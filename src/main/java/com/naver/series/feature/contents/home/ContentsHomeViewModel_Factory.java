/*
 * Builds ContentsHomeViewModel objects for Dagger from thirty-eight providers: a SavedStateHandle,
 * a RewardInAppMessageHandler and thirty-six types from the domain packages. The constructor only
 * stores the providers, and nothing is resolved until get(). get() calls each provider once and
 * passes the results to newInstance, which calls the ViewModel constructor with them. Arguments
 * travel by position through three parallel lists, which are the fields, the get() call and the
 * newInstance parameters, all in the ViewModel constructor's order. Every get() yields a new
 * ViewModel, so reuse across configuration changes comes from the ViewModelStore that requests it,
 * not from this class.
 */
package com.naver.series.feature.contents.home;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.common.ui.reward.RewardInAppMessageHandler;
import com.naver.series.domain.alarm.UpdatePushSettingUseCase;
import com.naver.series.domain.comment.GetCommentCountUseCase;
import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase;
import com.naver.series.domain.common.usecase.LoadNewsContentsBannerListUseCase;
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase;
import com.naver.series.domain.concern.SetConcernSuggestionPopupExposedUseCase;
import com.naver.series.domain.concern.UpdateConcernUseCase;
import com.naver.series.domain.contents.home.ClearMultiPurchaseEventUseCase;
import com.naver.series.domain.contents.home.GetPromotionModelUseCase;
import com.naver.series.domain.contents.home.GetServiceIndexUseCase;
import com.naver.series.domain.contents.home.GetVolumeIndexFromServiceIndexUseCase;
import com.naver.series.domain.contents.home.GetVolumeListUseCase;
import com.naver.series.domain.contents.home.IsDailyFreeDialogVisibleUseCase;
import com.naver.series.domain.contents.home.ListenContentsHomeUseCase;
import com.naver.series.domain.contents.home.ListenMultiPurchaseEventUseCase;
import com.naver.series.domain.contents.home.ListenReadHistoryUseCase;
import com.naver.series.domain.contents.home.ListenRecommendUseCase;
import com.naver.series.domain.contents.home.ListenRewardedAdvertisementGuide;
import com.naver.series.domain.contents.home.MapEndVolumePagingItemsUseCase;
import com.naver.series.domain.contents.home.ParticipateCrmAbscondPromotionUseCase;
import com.naver.series.domain.contents.home.ParticipateDailyFreeUseCase;
import com.naver.series.domain.contents.home.ParticipatePassPaybackUseCase;
import com.naver.series.domain.contents.home.SetDailyFreeDialogVisibilityUseCase;
import com.naver.series.domain.contents.home.StopDailyFreeUseCase;
import com.naver.series.domain.download.GetDownloadListCountUseCase;
import com.naver.series.domain.download.ListenDownloadListByContentsUseCase;
import com.naver.series.domain.download.ListenDownloadVolumeWithRightUseCase;
import com.naver.series.domain.freebox.giftbox.ReceiveGiftUseCase;
import com.naver.series.domain.freebox.hourlyfree.GetHourlyFreeNoticeUseCase;
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase;
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase;
import com.naver.series.domain.locker.ChangeFavoritePushUseCase;
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase;
import com.naver.series.domain.my.GetPushSettingsPreferenceUseCase;
import com.naver.series.domain.purchase.GetAutoDownloadAfterPurchaseUseCase;
import com.naver.series.domain.viewer.usecase.ListenLatestReadTimeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeViewModel_Factory implements Factory<ContentsHomeViewModel> {
  /**
   * First argument. Within Hilt's ViewModel component the SavedStateHandle binding belongs to the
   * ViewModel being created, so each ViewModel sees the state saved for its own owner.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Second argument. Every provider in this class is called exactly once per get(), so any cost of
   * producing a value is paid again on each ViewModel creation.
   */
  private final Provider<GetSafetyMeasureUrlUseCase> getSafetyMeasureUrlUseCaseProvider;

  private final Provider<ListenDownloadListByContentsUseCase> listenDownloadListByContentsUseCaseProvider;

  private final Provider<ListenDownloadVolumeWithRightUseCase> listenDownloadVolumeWithRightUseCaseProvider;

  private final Provider<ListenLatestReadTimeUseCase> listenLatestReadTimeUseCaseProvider;

  private final Provider<ListenReadHistoryUseCase> listenReadHistoryUseCaseProvider;

  /**
   * Seventh argument. Its type name lacks the UseCase suffix its neighbours carry, but it is
   * resolved and passed exactly like them.
   */
  private final Provider<ListenRewardedAdvertisementGuide> listenRewardedAdvertisementGuideProvider;

  private final Provider<ChangeFavoritePushUseCase> changeFavoritePushUseCaseProvider;

  /**
   * Ninth argument. Field names from here through dailyFreeDialogVisibleUseCaseProvider drop the
   * Get or Is prefix of their types, so match such a field to its dependency by type rather than
   * by name.
   */
  private final Provider<GetAutoDownloadAfterPurchaseUseCase> autoDownloadAfterPurchaseUseCaseProvider;

  private final Provider<GetCommentCountUseCase> commentCountUseCaseProvider;

  private final Provider<GetDownloadListCountUseCase> downloadListCountUseCaseProvider;

  private final Provider<GetHourlyFreeNoticeUseCase> hourlyFreeNoticeUseCaseProvider;

  private final Provider<GetInduceRatingPropertiesUseCase> inducRatingPropertiesUseCaseProvider;

  private final Provider<GetPromotionModelUseCase> promotionModelUseCaseProvider;

  private final Provider<GetPushSettingsPreferenceUseCase> pushSettingsPreferenceUseCaseProvider;

  private final Provider<GetServiceIndexUseCase> serviceIndexUseCaseProvider;

  private final Provider<GetUserTermsAgreementCacheUseCase> userTermsAgreementCacheUseCaseProvider;

  /**
   * Eighteenth argument. It is resolved on its own, like every other provider here, so get() never
   * feeds one dependency's value into another, for example the sixteenth into this one.
   */
  private final Provider<GetVolumeIndexFromServiceIndexUseCase> volumeIndexFromServiceIndexUseCaseProvider;

  private final Provider<GetVolumeListUseCase> volumeListUseCaseProvider;

  /**
   * Twentieth argument, the last field whose name drops its type's prefix.
   */
  private final Provider<IsDailyFreeDialogVisibleUseCase> dailyFreeDialogVisibleUseCaseProvider;

  /**
   * Twenty-first argument. From here to the last field, each name is its type name in full with
   * the first letter lowered.
   */
  private final Provider<ListenContentsHomeUseCase> listenContentsHomeUseCaseProvider;

  private final Provider<ListenRecommendUseCase> listenRecommendUseCaseProvider;

  private final Provider<MapEndVolumePagingItemsUseCase> mapEndVolumePagingItemsUseCaseProvider;

  private final Provider<ParticipateCrmAbscondPromotionUseCase> participateCrmAbscondPromotionUseCaseProvider;

  private final Provider<ParticipateDailyFreeUseCase> participateDailyFreeUseCaseProvider;

  private final Provider<ReceiveGiftUseCase> receiveGiftUseCaseProvider;

  private final Provider<SetDailyFreeDialogVisibilityUseCase> setDailyFreeDialogVisibilityUseCaseProvider;

  private final Provider<SetResponsiveI2IDataUseCase> setResponsiveI2IDataUseCaseProvider;

  private final Provider<StopDailyFreeUseCase> stopDailyFreeUseCaseProvider;

  private final Provider<UpdateConcernUseCase> updateConcernUseCaseProvider;

  private final Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider;

  private final Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider;

  /**
   * Thirty-third argument. The types in positions eight to thirty-two run in alphabetical order,
   * but this one and those after it do not. Position therefore follows the ViewModel constructor
   * only, and a new dependency must go where that constructor puts it.
   */
  private final Provider<SetConcernSuggestionPopupExposedUseCase> setConcernSuggestionPopupExposedUseCaseProvider;

  private final Provider<ParticipatePassPaybackUseCase> participatePassPaybackUseCaseProvider;

  private final Provider<ListenMultiPurchaseEventUseCase> listenMultiPurchaseEventUseCaseProvider;

  private final Provider<ClearMultiPurchaseEventUseCase> clearMultiPurchaseEventUseCaseProvider;

  /**
   * Thirty-seventh argument and the only one whose type comes from the common UI package rather
   * than the domain packages. It is still resolved in the same single pass in get().
   */
  private final Provider<RewardInAppMessageHandler> rewardInAppMessageHandlerProvider;

  /**
   * Thirty-eighth and last argument. A dependency added to the end of the ViewModel constructor
   * needs a field after this one, plus a constructor parameter, a get() argument and a newInstance
   * parameter, all at the same position.
   */
  private final Provider<LoadNewsContentsBannerListUseCase> loadNewsContentsBannerListUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so creating the factory never produces a
   * dependency value. Any failure inside a provider surfaces only when get() runs.
   */
  public ContentsHomeViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSafetyMeasureUrlUseCase> getSafetyMeasureUrlUseCaseProvider,
      Provider<ListenDownloadListByContentsUseCase> listenDownloadListByContentsUseCaseProvider,
      Provider<ListenDownloadVolumeWithRightUseCase> listenDownloadVolumeWithRightUseCaseProvider,
      Provider<ListenLatestReadTimeUseCase> listenLatestReadTimeUseCaseProvider,
      Provider<ListenReadHistoryUseCase> listenReadHistoryUseCaseProvider,
      Provider<ListenRewardedAdvertisementGuide> listenRewardedAdvertisementGuideProvider,
      Provider<ChangeFavoritePushUseCase> changeFavoritePushUseCaseProvider,
      Provider<GetAutoDownloadAfterPurchaseUseCase> autoDownloadAfterPurchaseUseCaseProvider,
      Provider<GetCommentCountUseCase> commentCountUseCaseProvider,
      Provider<GetDownloadListCountUseCase> downloadListCountUseCaseProvider,
      Provider<GetHourlyFreeNoticeUseCase> hourlyFreeNoticeUseCaseProvider,
      Provider<GetInduceRatingPropertiesUseCase> inducRatingPropertiesUseCaseProvider,
      Provider<GetPromotionModelUseCase> promotionModelUseCaseProvider,
      Provider<GetPushSettingsPreferenceUseCase> pushSettingsPreferenceUseCaseProvider,
      Provider<GetServiceIndexUseCase> serviceIndexUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> userTermsAgreementCacheUseCaseProvider,
      Provider<GetVolumeIndexFromServiceIndexUseCase> volumeIndexFromServiceIndexUseCaseProvider,
      Provider<GetVolumeListUseCase> volumeListUseCaseProvider,
      Provider<IsDailyFreeDialogVisibleUseCase> dailyFreeDialogVisibleUseCaseProvider,
      Provider<ListenContentsHomeUseCase> listenContentsHomeUseCaseProvider,
      Provider<ListenRecommendUseCase> listenRecommendUseCaseProvider,
      Provider<MapEndVolumePagingItemsUseCase> mapEndVolumePagingItemsUseCaseProvider,
      Provider<ParticipateCrmAbscondPromotionUseCase> participateCrmAbscondPromotionUseCaseProvider,
      Provider<ParticipateDailyFreeUseCase> participateDailyFreeUseCaseProvider,
      Provider<ReceiveGiftUseCase> receiveGiftUseCaseProvider,
      Provider<SetDailyFreeDialogVisibilityUseCase> setDailyFreeDialogVisibilityUseCaseProvider,
      Provider<SetResponsiveI2IDataUseCase> setResponsiveI2IDataUseCaseProvider,
      Provider<StopDailyFreeUseCase> stopDailyFreeUseCaseProvider,
      Provider<UpdateConcernUseCase> updateConcernUseCaseProvider,
      Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider,
      Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider,
      Provider<SetConcernSuggestionPopupExposedUseCase> setConcernSuggestionPopupExposedUseCaseProvider,
      Provider<ParticipatePassPaybackUseCase> participatePassPaybackUseCaseProvider,
      Provider<ListenMultiPurchaseEventUseCase> listenMultiPurchaseEventUseCaseProvider,
      Provider<ClearMultiPurchaseEventUseCase> clearMultiPurchaseEventUseCaseProvider,
      Provider<RewardInAppMessageHandler> rewardInAppMessageHandlerProvider,
      Provider<LoadNewsContentsBannerListUseCase> loadNewsContentsBannerListUseCaseProvider) {
    // Each assignment keeps one provider reference. The fields are final, so the factory always
    // uses the providers it was built with.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSafetyMeasureUrlUseCaseProvider = getSafetyMeasureUrlUseCaseProvider;
    this.listenDownloadListByContentsUseCaseProvider = listenDownloadListByContentsUseCaseProvider;
    this.listenDownloadVolumeWithRightUseCaseProvider = listenDownloadVolumeWithRightUseCaseProvider;
    this.listenLatestReadTimeUseCaseProvider = listenLatestReadTimeUseCaseProvider;
    this.listenReadHistoryUseCaseProvider = listenReadHistoryUseCaseProvider;
    this.listenRewardedAdvertisementGuideProvider = listenRewardedAdvertisementGuideProvider;
    this.changeFavoritePushUseCaseProvider = changeFavoritePushUseCaseProvider;
    this.autoDownloadAfterPurchaseUseCaseProvider = autoDownloadAfterPurchaseUseCaseProvider;
    this.commentCountUseCaseProvider = commentCountUseCaseProvider;
    this.downloadListCountUseCaseProvider = downloadListCountUseCaseProvider;
    this.hourlyFreeNoticeUseCaseProvider = hourlyFreeNoticeUseCaseProvider;
    this.inducRatingPropertiesUseCaseProvider = inducRatingPropertiesUseCaseProvider;
    this.promotionModelUseCaseProvider = promotionModelUseCaseProvider;
    this.pushSettingsPreferenceUseCaseProvider = pushSettingsPreferenceUseCaseProvider;
    this.serviceIndexUseCaseProvider = serviceIndexUseCaseProvider;
    this.userTermsAgreementCacheUseCaseProvider = userTermsAgreementCacheUseCaseProvider;
    this.volumeIndexFromServiceIndexUseCaseProvider = volumeIndexFromServiceIndexUseCaseProvider;
    this.volumeListUseCaseProvider = volumeListUseCaseProvider;
    this.dailyFreeDialogVisibleUseCaseProvider = dailyFreeDialogVisibleUseCaseProvider;
    this.listenContentsHomeUseCaseProvider = listenContentsHomeUseCaseProvider;
    this.listenRecommendUseCaseProvider = listenRecommendUseCaseProvider;
    this.mapEndVolumePagingItemsUseCaseProvider = mapEndVolumePagingItemsUseCaseProvider;
    this.participateCrmAbscondPromotionUseCaseProvider = participateCrmAbscondPromotionUseCaseProvider;
    this.participateDailyFreeUseCaseProvider = participateDailyFreeUseCaseProvider;
    this.receiveGiftUseCaseProvider = receiveGiftUseCaseProvider;
    this.setDailyFreeDialogVisibilityUseCaseProvider = setDailyFreeDialogVisibilityUseCaseProvider;
    this.setResponsiveI2IDataUseCaseProvider = setResponsiveI2IDataUseCaseProvider;
    this.stopDailyFreeUseCaseProvider = stopDailyFreeUseCaseProvider;
    this.updateConcernUseCaseProvider = updateConcernUseCaseProvider;
    this.updateLastInduceRatingTimeUseCaseProvider = updateLastInduceRatingTimeUseCaseProvider;
    this.updatePushSettingUseCaseProvider = updatePushSettingUseCaseProvider;
    this.setConcernSuggestionPopupExposedUseCaseProvider = setConcernSuggestionPopupExposedUseCaseProvider;
    this.participatePassPaybackUseCaseProvider = participatePassPaybackUseCaseProvider;
    this.listenMultiPurchaseEventUseCaseProvider = listenMultiPurchaseEventUseCaseProvider;
    this.clearMultiPurchaseEventUseCaseProvider = clearMultiPurchaseEventUseCaseProvider;
    this.rewardInAppMessageHandlerProvider = rewardInAppMessageHandlerProvider;
    this.loadNewsContentsBannerListUseCaseProvider = loadNewsContentsBannerListUseCaseProvider;
  }

  /**
   * Creates a new ViewModel on every call. Java evaluates arguments left to right, so providers
   * run in argument order. If the fifth throws, the first four values have already been produced
   * and are discarded, and no ViewModel is built.
   */
  @Override
  public ContentsHomeViewModel get() {
    // The thirty-eight get() results map one for one onto newInstance's parameters. Because all
    // thirty-eight parameter types differ, a slip in order fails to compile rather than passing
    // the wrong dependency.
    return newInstance(savedStateHandleProvider.get(), getSafetyMeasureUrlUseCaseProvider.get(), listenDownloadListByContentsUseCaseProvider.get(), listenDownloadVolumeWithRightUseCaseProvider.get(), listenLatestReadTimeUseCaseProvider.get(), listenReadHistoryUseCaseProvider.get(), listenRewardedAdvertisementGuideProvider.get(), changeFavoritePushUseCaseProvider.get(), autoDownloadAfterPurchaseUseCaseProvider.get(), commentCountUseCaseProvider.get(), downloadListCountUseCaseProvider.get(), hourlyFreeNoticeUseCaseProvider.get(), inducRatingPropertiesUseCaseProvider.get(), promotionModelUseCaseProvider.get(), pushSettingsPreferenceUseCaseProvider.get(), serviceIndexUseCaseProvider.get(), userTermsAgreementCacheUseCaseProvider.get(), volumeIndexFromServiceIndexUseCaseProvider.get(), volumeListUseCaseProvider.get(), dailyFreeDialogVisibleUseCaseProvider.get(), listenContentsHomeUseCaseProvider.get(), listenRecommendUseCaseProvider.get(), mapEndVolumePagingItemsUseCaseProvider.get(), participateCrmAbscondPromotionUseCaseProvider.get(), participateDailyFreeUseCaseProvider.get(), receiveGiftUseCaseProvider.get(), setDailyFreeDialogVisibilityUseCaseProvider.get(), setResponsiveI2IDataUseCaseProvider.get(), stopDailyFreeUseCaseProvider.get(), updateConcernUseCaseProvider.get(), updateLastInduceRatingTimeUseCaseProvider.get(), updatePushSettingUseCaseProvider.get(), setConcernSuggestionPopupExposedUseCaseProvider.get(), participatePassPaybackUseCaseProvider.get(), listenMultiPurchaseEventUseCaseProvider.get(), clearMultiPurchaseEventUseCaseProvider.get(), rewardInAppMessageHandlerProvider.get(), loadNewsContentsBannerListUseCaseProvider.get());
  }

  /**
   * Static route that bypasses the providers, so a caller already holding every dependency can
   * build the ViewModel directly. It adds nothing beyond the constructor call.
   */
  public static ContentsHomeViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSafetyMeasureUrlUseCase getSafetyMeasureUrlUseCase,
      ListenDownloadListByContentsUseCase listenDownloadListByContentsUseCase,
      ListenDownloadVolumeWithRightUseCase listenDownloadVolumeWithRightUseCase,
      ListenLatestReadTimeUseCase listenLatestReadTimeUseCase,
      ListenReadHistoryUseCase listenReadHistoryUseCase,
      ListenRewardedAdvertisementGuide listenRewardedAdvertisementGuide,
      ChangeFavoritePushUseCase changeFavoritePushUseCase,
      GetAutoDownloadAfterPurchaseUseCase autoDownloadAfterPurchaseUseCase,
      GetCommentCountUseCase commentCountUseCase, GetDownloadListCountUseCase downloadListCountUseCase,
      GetHourlyFreeNoticeUseCase hourlyFreeNoticeUseCase,
      GetInduceRatingPropertiesUseCase inducRatingPropertiesUseCase,
      GetPromotionModelUseCase promotionModelUseCase,
      GetPushSettingsPreferenceUseCase pushSettingsPreferenceUseCase,
      GetServiceIndexUseCase serviceIndexUseCase,
      GetUserTermsAgreementCacheUseCase userTermsAgreementCacheUseCase,
      GetVolumeIndexFromServiceIndexUseCase volumeIndexFromServiceIndexUseCase,
      GetVolumeListUseCase volumeListUseCase,
      IsDailyFreeDialogVisibleUseCase dailyFreeDialogVisibleUseCase,
      ListenContentsHomeUseCase listenContentsHomeUseCase,
      ListenRecommendUseCase listenRecommendUseCase,
      MapEndVolumePagingItemsUseCase mapEndVolumePagingItemsUseCase,
      ParticipateCrmAbscondPromotionUseCase participateCrmAbscondPromotionUseCase,
      ParticipateDailyFreeUseCase participateDailyFreeUseCase,
      ReceiveGiftUseCase receiveGiftUseCase,
      SetDailyFreeDialogVisibilityUseCase setDailyFreeDialogVisibilityUseCase,
      SetResponsiveI2IDataUseCase setResponsiveI2IDataUseCase,
      StopDailyFreeUseCase stopDailyFreeUseCase, UpdateConcernUseCase updateConcernUseCase,
      UpdateLastInduceRatingTimeUseCase updateLastInduceRatingTimeUseCase,
      UpdatePushSettingUseCase updatePushSettingUseCase,
      SetConcernSuggestionPopupExposedUseCase setConcernSuggestionPopupExposedUseCase,
      ParticipatePassPaybackUseCase participatePassPaybackUseCase,
      ListenMultiPurchaseEventUseCase listenMultiPurchaseEventUseCase,
      ClearMultiPurchaseEventUseCase clearMultiPurchaseEventUseCase,
      RewardInAppMessageHandler rewardInAppMessageHandler,
      LoadNewsContentsBannerListUseCase loadNewsContentsBannerListUseCase) {
    // Arguments are forwarded in declaration order with no null checks or defaults, so a null
    // dependency reaches the ViewModel constructor unchanged.
    return new ContentsHomeViewModel(savedStateHandle, getSafetyMeasureUrlUseCase, listenDownloadListByContentsUseCase, listenDownloadVolumeWithRightUseCase, listenLatestReadTimeUseCase, listenReadHistoryUseCase, listenRewardedAdvertisementGuide, changeFavoritePushUseCase, autoDownloadAfterPurchaseUseCase, commentCountUseCase, downloadListCountUseCase, hourlyFreeNoticeUseCase, inducRatingPropertiesUseCase, promotionModelUseCase, pushSettingsPreferenceUseCase, serviceIndexUseCase, userTermsAgreementCacheUseCase, volumeIndexFromServiceIndexUseCase, volumeListUseCase, dailyFreeDialogVisibleUseCase, listenContentsHomeUseCase, listenRecommendUseCase, mapEndVolumePagingItemsUseCase, participateCrmAbscondPromotionUseCase, participateDailyFreeUseCase, receiveGiftUseCase, setDailyFreeDialogVisibilityUseCase, setResponsiveI2IDataUseCase, stopDailyFreeUseCase, updateConcernUseCase, updateLastInduceRatingTimeUseCase, updatePushSettingUseCase, setConcernSuggestionPopupExposedUseCase, participatePassPaybackUseCase, listenMultiPurchaseEventUseCase, clearMultiPurchaseEventUseCase, rewardInAppMessageHandler, loadNewsContentsBannerListUseCase);
  }
}
