/*
 * Creates EndViewModel objects one content number at a time, combining a caller-supplied int with
 * 33 dependencies taken from the injection graph. The constructor and the static create store one
 * Provider per dependency. get(int) asks every provider for an instance at call time and hands
 * those instances, with the number, to newInstance, which calls the EndViewModel constructor.
 * newInstance can also be used on its own when the instances are already at hand. All four
 * parameter lists keep the same order, and the factory holds no state beyond its final provider
 * fields.
 */
package com.naver.series.end;

import com.naver.series.auth.terms.TermsAgreementHolder;
import com.naver.series.comment.usecase.CommentCountUseCase;
import com.naver.series.common.manager.ServerTimeManager;
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper;
import com.naver.series.domain.alarm.UpdatePushSettingUseCase;
import com.naver.series.domain.contents.agerestriction.AgeRestrictionCheckUseCase;
import com.naver.series.domain.contents.home.GetPromotionModelUseCase;
import com.naver.series.domain.contents.home.GetServiceIndexUseCase;
import com.naver.series.domain.contents.home.IsDailyFreeDialogVisibleUseCase;
import com.naver.series.domain.contents.home.ListenReadHistoryUseCase;
import com.naver.series.domain.contents.home.ListenRewardedAdvertisementGuide;
import com.naver.series.domain.contents.home.ParticipateCrmAbscondPromotionUseCase;
import com.naver.series.domain.contents.home.SetDailyFreeDialogVisibilityUseCase;
import com.naver.series.domain.download.GetDownloadListCountUseCase;
import com.naver.series.domain.download.ListenDownloadListByContentsUseCase;
import com.naver.series.domain.download.ListenDownloadVolumeWithRightUseCase;
import com.naver.series.domain.end.ParticipateDailyFreeUseCase;
import com.naver.series.domain.end.StopDailyFreeUseCase;
import com.naver.series.domain.freebox.ReceiveGiftBoxUseCase;
import com.naver.series.domain.freebox.ReceivePlusFreeUseCase;
import com.naver.series.domain.freebox.hourlyfree.GetHourlyFreeNoticeUseCase;
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase;
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase;
import com.naver.series.domain.locker.ChangeFavoritePushUseCase;
import com.naver.series.domain.logging.airs.FlushCommonImpressionAirsLogUseCase;
import com.naver.series.domain.my.GetPushSettingsPreferenceUseCase;
import com.naver.series.domain.purchase.GetAutoDownloadAfterPurchaseUseCase;
import com.naver.series.domain.recentread.GetRecentReadUseCase;
import com.naver.series.end.usecase.GetVolumeListUseCase;
import com.naver.series.end.usecase.InsertEndContentsUseCase;
import com.naver.series.end.usecase.IsEndTutorialShownUseCase;
import com.naver.series.end.usecase.ProvideEndContentsUseCase;
import com.naver.series.viewer.usecase.GetLatestReadTimeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unlike GetHourlyFreeInfoUseCase_Factory, this class has no Factory supertype, because its get
 * needs the content number from the caller and so cannot be a no-argument get. One instance can
 * serve any number of view models, since it keeps only the providers and changes none of them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndViewModel_Factory {
  /**
   * Every field holds a Provider rather than the dependency itself, so nothing is built when the
   * factory is constructed. Resolution waits until get, and each field is final and assigned
   * exactly once.
   */
  private final Provider<GetPromotionModelUseCase> getPromotionModelUseCaseProvider;

  private final Provider<ParticipateCrmAbscondPromotionUseCase> participateCrmAbscondPromotionUseCaseProvider;

  private final Provider<CommentCountUseCase> commentCountUseCaseProvider;

  private final Provider<FlushCommonImpressionAirsLogUseCase> flushCommonImpressionAirsLogUseCaseProvider;

  /**
   * Not every dependency is a use case. This manager, TermsAgreementHolder and
   * AgeRestrictionTypeMapper are resolved and passed through in exactly the same way as the rest.
   */
  private final Provider<ServerTimeManager> serverTimeManagerProvider;

  private final Provider<ProvideEndContentsUseCase> provideEndContentsUseCaseProvider;

  private final Provider<AgeRestrictionCheckUseCase> ageRestrictionCheckUseCaseProvider;

  private final Provider<InsertEndContentsUseCase> insertEndContentsUseCaseProvider;

  private final Provider<GetRecentReadUseCase> getRecentReadUseCaseProvider;

  private final Provider<GetLatestReadTimeUseCase> getLatestReadTimeUseCaseProvider;

  private final Provider<TermsAgreementHolder> termsAgreementHolderProvider;

  private final Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider;

  private final Provider<ReceivePlusFreeUseCase> receivePlusFreeUseCaseProvider;

  private final Provider<ReceiveGiftBoxUseCase> receiveGiftBoxUseCaseProvider;

  private final Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider;

  private final Provider<ParticipateDailyFreeUseCase> participateDailyFreeUseCaseProvider;

  private final Provider<StopDailyFreeUseCase> stopDailyFreeUseCaseProvider;

  private final Provider<GetVolumeListUseCase> getVolumeListUseCaseProvider;

  private final Provider<ListenDownloadListByContentsUseCase> listenDownloadListByContentsUseCaseProvider;

  private final Provider<ListenDownloadVolumeWithRightUseCase> listenDownloadVolumeWithRightUseCaseProvider;

  private final Provider<ListenReadHistoryUseCase> listenReadHistoryUseCaseProvider;

  private final Provider<GetAutoDownloadAfterPurchaseUseCase> getAutoDownloadAfterPurchaseUseCaseProvider;

  private final Provider<IsDailyFreeDialogVisibleUseCase> isDailyFreeDialogVisibleUseCaseProvider;

  private final Provider<SetDailyFreeDialogVisibilityUseCase> setDailyFreeDialogVisibilityUseCaseProvider;

  private final Provider<IsEndTutorialShownUseCase> isEndTutorialShownUseCaseProvider;

  private final Provider<GetPushSettingsPreferenceUseCase> getPushSettingsPreferenceUseCaseProvider;

  private final Provider<GetServiceIndexUseCase> getServiceIndexUseCaseProvider;

  private final Provider<ChangeFavoritePushUseCase> changeFavoritePushUseCaseProvider;

  private final Provider<GetDownloadListCountUseCase> getDownloadListCountUseCaseProvider;

  private final Provider<ListenRewardedAdvertisementGuide> listenRewardedAdvertisementGuideProvider;

  private final Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider;

  private final Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider;

  /**
   * This is last in the order. A new dependency added after it has to go at the same position in
   * the constructor, create, get and newInstance, and in the EndViewModel constructor, or the
   * calls between them no longer match.
   */
  private final Provider<GetHourlyFreeNoticeUseCase> getHourlyFreeNoticeUseCaseProvider;

  /**
   * Arguments are matched by position only, in the order of the EndViewModel constructor after
   * its assisted contentsNo.
   */
  public EndViewModel_Factory(Provider<GetPromotionModelUseCase> getPromotionModelUseCaseProvider,
      Provider<ParticipateCrmAbscondPromotionUseCase> participateCrmAbscondPromotionUseCaseProvider,
      Provider<CommentCountUseCase> commentCountUseCaseProvider,
      Provider<FlushCommonImpressionAirsLogUseCase> flushCommonImpressionAirsLogUseCaseProvider,
      Provider<ServerTimeManager> serverTimeManagerProvider,
      Provider<ProvideEndContentsUseCase> provideEndContentsUseCaseProvider,
      Provider<AgeRestrictionCheckUseCase> ageRestrictionCheckUseCaseProvider,
      Provider<InsertEndContentsUseCase> insertEndContentsUseCaseProvider,
      Provider<GetRecentReadUseCase> getRecentReadUseCaseProvider,
      Provider<GetLatestReadTimeUseCase> getLatestReadTimeUseCaseProvider,
      Provider<TermsAgreementHolder> termsAgreementHolderProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider,
      Provider<ReceivePlusFreeUseCase> receivePlusFreeUseCaseProvider,
      Provider<ReceiveGiftBoxUseCase> receiveGiftBoxUseCaseProvider,
      Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider,
      Provider<ParticipateDailyFreeUseCase> participateDailyFreeUseCaseProvider,
      Provider<StopDailyFreeUseCase> stopDailyFreeUseCaseProvider,
      Provider<GetVolumeListUseCase> getVolumeListUseCaseProvider,
      Provider<ListenDownloadListByContentsUseCase> listenDownloadListByContentsUseCaseProvider,
      Provider<ListenDownloadVolumeWithRightUseCase> listenDownloadVolumeWithRightUseCaseProvider,
      Provider<ListenReadHistoryUseCase> listenReadHistoryUseCaseProvider,
      Provider<GetAutoDownloadAfterPurchaseUseCase> getAutoDownloadAfterPurchaseUseCaseProvider,
      Provider<IsDailyFreeDialogVisibleUseCase> isDailyFreeDialogVisibleUseCaseProvider,
      Provider<SetDailyFreeDialogVisibilityUseCase> setDailyFreeDialogVisibilityUseCaseProvider,
      Provider<IsEndTutorialShownUseCase> isEndTutorialShownUseCaseProvider,
      Provider<GetPushSettingsPreferenceUseCase> getPushSettingsPreferenceUseCaseProvider,
      Provider<GetServiceIndexUseCase> getServiceIndexUseCaseProvider,
      Provider<ChangeFavoritePushUseCase> changeFavoritePushUseCaseProvider,
      Provider<GetDownloadListCountUseCase> getDownloadListCountUseCaseProvider,
      Provider<ListenRewardedAdvertisementGuide> listenRewardedAdvertisementGuideProvider,
      Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider,
      Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider,
      Provider<GetHourlyFreeNoticeUseCase> getHourlyFreeNoticeUseCaseProvider) {
    // Arguments are stored as given, with no null checks. A null provider is only noticed when get
    // calls it, which throws a NullPointerException at that point.
    this.getPromotionModelUseCaseProvider = getPromotionModelUseCaseProvider;
    this.participateCrmAbscondPromotionUseCaseProvider = participateCrmAbscondPromotionUseCaseProvider;
    this.commentCountUseCaseProvider = commentCountUseCaseProvider;
    this.flushCommonImpressionAirsLogUseCaseProvider = flushCommonImpressionAirsLogUseCaseProvider;
    this.serverTimeManagerProvider = serverTimeManagerProvider;
    this.provideEndContentsUseCaseProvider = provideEndContentsUseCaseProvider;
    this.ageRestrictionCheckUseCaseProvider = ageRestrictionCheckUseCaseProvider;
    this.insertEndContentsUseCaseProvider = insertEndContentsUseCaseProvider;
    this.getRecentReadUseCaseProvider = getRecentReadUseCaseProvider;
    this.getLatestReadTimeUseCaseProvider = getLatestReadTimeUseCaseProvider;
    this.termsAgreementHolderProvider = termsAgreementHolderProvider;
    this.ageRestrictionTypeMapperProvider = ageRestrictionTypeMapperProvider;
    this.receivePlusFreeUseCaseProvider = receivePlusFreeUseCaseProvider;
    this.receiveGiftBoxUseCaseProvider = receiveGiftBoxUseCaseProvider;
    this.updatePushSettingUseCaseProvider = updatePushSettingUseCaseProvider;
    this.participateDailyFreeUseCaseProvider = participateDailyFreeUseCaseProvider;
    this.stopDailyFreeUseCaseProvider = stopDailyFreeUseCaseProvider;
    this.getVolumeListUseCaseProvider = getVolumeListUseCaseProvider;
    this.listenDownloadListByContentsUseCaseProvider = listenDownloadListByContentsUseCaseProvider;
    this.listenDownloadVolumeWithRightUseCaseProvider = listenDownloadVolumeWithRightUseCaseProvider;
    this.listenReadHistoryUseCaseProvider = listenReadHistoryUseCaseProvider;
    this.getAutoDownloadAfterPurchaseUseCaseProvider = getAutoDownloadAfterPurchaseUseCaseProvider;
    this.isDailyFreeDialogVisibleUseCaseProvider = isDailyFreeDialogVisibleUseCaseProvider;
    this.setDailyFreeDialogVisibilityUseCaseProvider = setDailyFreeDialogVisibilityUseCaseProvider;
    this.isEndTutorialShownUseCaseProvider = isEndTutorialShownUseCaseProvider;
    this.getPushSettingsPreferenceUseCaseProvider = getPushSettingsPreferenceUseCaseProvider;
    this.getServiceIndexUseCaseProvider = getServiceIndexUseCaseProvider;
    this.changeFavoritePushUseCaseProvider = changeFavoritePushUseCaseProvider;
    this.getDownloadListCountUseCaseProvider = getDownloadListCountUseCaseProvider;
    this.listenRewardedAdvertisementGuideProvider = listenRewardedAdvertisementGuideProvider;
    this.getInduceRatingPropertiesUseCaseProvider = getInduceRatingPropertiesUseCaseProvider;
    this.updateLastInduceRatingTimeUseCaseProvider = updateLastInduceRatingTimeUseCaseProvider;
    this.getHourlyFreeNoticeUseCaseProvider = getHourlyFreeNoticeUseCaseProvider;
  }

  /**
   * Builds a view model for one contentsNo, resolving every provider again.
   */
  public EndViewModel get(int contentsNo) {
    // Each call resolves all 33 providers afresh and builds a separate view model, so get(5)
    // followed by get(7) yields two objects holding 5 and 7. Whether those two objects also share
    // dependency instances depends on how each binding is scoped. Java evaluates arguments left to
    // right, so providers are asked in field order. An exception from any provider means no view
    // model is built and the providers after it are not asked.
    return newInstance(contentsNo, getPromotionModelUseCaseProvider.get(), participateCrmAbscondPromotionUseCaseProvider.get(), commentCountUseCaseProvider.get(), flushCommonImpressionAirsLogUseCaseProvider.get(), serverTimeManagerProvider.get(), provideEndContentsUseCaseProvider.get(), ageRestrictionCheckUseCaseProvider.get(), insertEndContentsUseCaseProvider.get(), getRecentReadUseCaseProvider.get(), getLatestReadTimeUseCaseProvider.get(), termsAgreementHolderProvider.get(), ageRestrictionTypeMapperProvider.get(), receivePlusFreeUseCaseProvider.get(), receiveGiftBoxUseCaseProvider.get(), updatePushSettingUseCaseProvider.get(), participateDailyFreeUseCaseProvider.get(), stopDailyFreeUseCaseProvider.get(), getVolumeListUseCaseProvider.get(), listenDownloadListByContentsUseCaseProvider.get(), listenDownloadVolumeWithRightUseCaseProvider.get(), listenReadHistoryUseCaseProvider.get(), getAutoDownloadAfterPurchaseUseCaseProvider.get(), isDailyFreeDialogVisibleUseCaseProvider.get(), setDailyFreeDialogVisibilityUseCaseProvider.get(), isEndTutorialShownUseCaseProvider.get(), getPushSettingsPreferenceUseCaseProvider.get(), getServiceIndexUseCaseProvider.get(), changeFavoritePushUseCaseProvider.get(), getDownloadListCountUseCaseProvider.get(), listenRewardedAdvertisementGuideProvider.get(), getInduceRatingPropertiesUseCaseProvider.get(), updateLastInduceRatingTimeUseCaseProvider.get(), getHourlyFreeNoticeUseCaseProvider.get());
  }

  /**
   * This is the static counterpart of the constructor, with the same parameter order. Each call
   * returns a new factory wrapping the given providers, and nothing is resolved yet.
   */
  public static EndViewModel_Factory create(Provider<GetPromotionModelUseCase> getPromotionModelUseCaseProvider,
      Provider<ParticipateCrmAbscondPromotionUseCase> participateCrmAbscondPromotionUseCaseProvider,
      Provider<CommentCountUseCase> commentCountUseCaseProvider,
      Provider<FlushCommonImpressionAirsLogUseCase> flushCommonImpressionAirsLogUseCaseProvider,
      Provider<ServerTimeManager> serverTimeManagerProvider,
      Provider<ProvideEndContentsUseCase> provideEndContentsUseCaseProvider,
      Provider<AgeRestrictionCheckUseCase> ageRestrictionCheckUseCaseProvider,
      Provider<InsertEndContentsUseCase> insertEndContentsUseCaseProvider,
      Provider<GetRecentReadUseCase> getRecentReadUseCaseProvider,
      Provider<GetLatestReadTimeUseCase> getLatestReadTimeUseCaseProvider,
      Provider<TermsAgreementHolder> termsAgreementHolderProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider,
      Provider<ReceivePlusFreeUseCase> receivePlusFreeUseCaseProvider,
      Provider<ReceiveGiftBoxUseCase> receiveGiftBoxUseCaseProvider,
      Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider,
      Provider<ParticipateDailyFreeUseCase> participateDailyFreeUseCaseProvider,
      Provider<StopDailyFreeUseCase> stopDailyFreeUseCaseProvider,
      Provider<GetVolumeListUseCase> getVolumeListUseCaseProvider,
      Provider<ListenDownloadListByContentsUseCase> listenDownloadListByContentsUseCaseProvider,
      Provider<ListenDownloadVolumeWithRightUseCase> listenDownloadVolumeWithRightUseCaseProvider,
      Provider<ListenReadHistoryUseCase> listenReadHistoryUseCaseProvider,
      Provider<GetAutoDownloadAfterPurchaseUseCase> getAutoDownloadAfterPurchaseUseCaseProvider,
      Provider<IsDailyFreeDialogVisibleUseCase> isDailyFreeDialogVisibleUseCaseProvider,
      Provider<SetDailyFreeDialogVisibilityUseCase> setDailyFreeDialogVisibilityUseCaseProvider,
      Provider<IsEndTutorialShownUseCase> isEndTutorialShownUseCaseProvider,
      Provider<GetPushSettingsPreferenceUseCase> getPushSettingsPreferenceUseCaseProvider,
      Provider<GetServiceIndexUseCase> getServiceIndexUseCaseProvider,
      Provider<ChangeFavoritePushUseCase> changeFavoritePushUseCaseProvider,
      Provider<GetDownloadListCountUseCase> getDownloadListCountUseCaseProvider,
      Provider<ListenRewardedAdvertisementGuide> listenRewardedAdvertisementGuideProvider,
      Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider,
      Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider,
      Provider<GetHourlyFreeNoticeUseCase> getHourlyFreeNoticeUseCaseProvider) {
    // The providers are passed through untouched, with no validation or caching here. Two calls
    // with the same providers therefore give two separate factories that behave alike.
    return new EndViewModel_Factory(getPromotionModelUseCaseProvider, participateCrmAbscondPromotionUseCaseProvider, commentCountUseCaseProvider, flushCommonImpressionAirsLogUseCaseProvider, serverTimeManagerProvider, provideEndContentsUseCaseProvider, ageRestrictionCheckUseCaseProvider, insertEndContentsUseCaseProvider, getRecentReadUseCaseProvider, getLatestReadTimeUseCaseProvider, termsAgreementHolderProvider, ageRestrictionTypeMapperProvider, receivePlusFreeUseCaseProvider, receiveGiftBoxUseCaseProvider, updatePushSettingUseCaseProvider, participateDailyFreeUseCaseProvider, stopDailyFreeUseCaseProvider, getVolumeListUseCaseProvider, listenDownloadListByContentsUseCaseProvider, listenDownloadVolumeWithRightUseCaseProvider, listenReadHistoryUseCaseProvider, getAutoDownloadAfterPurchaseUseCaseProvider, isDailyFreeDialogVisibleUseCaseProvider, setDailyFreeDialogVisibilityUseCaseProvider, isEndTutorialShownUseCaseProvider, getPushSettingsPreferenceUseCaseProvider, getServiceIndexUseCaseProvider, changeFavoritePushUseCaseProvider, getDownloadListCountUseCaseProvider, listenRewardedAdvertisementGuideProvider, getInduceRatingPropertiesUseCaseProvider, updateLastInduceRatingTimeUseCaseProvider, getHourlyFreeNoticeUseCaseProvider);
  }

  /**
   * Builds the view model from ready instances rather than providers, so no lookup happens here.
   * Passing the same instance to two calls makes both view models share it. contentsNo goes first,
   * ahead of the dependencies, matching the EndViewModel constructor.
   */
  public static EndViewModel newInstance(int contentsNo,
      GetPromotionModelUseCase getPromotionModelUseCase,
      ParticipateCrmAbscondPromotionUseCase participateCrmAbscondPromotionUseCase,
      CommentCountUseCase commentCountUseCase,
      FlushCommonImpressionAirsLogUseCase flushCommonImpressionAirsLogUseCase,
      ServerTimeManager serverTimeManager,
      ProvideEndContentsUseCase provideEndContentsUseCase,
      AgeRestrictionCheckUseCase ageRestrictionCheckUseCase,
      InsertEndContentsUseCase insertEndContentsUseCase,
      GetRecentReadUseCase getRecentReadUseCase,
      GetLatestReadTimeUseCase getLatestReadTimeUseCase,
      TermsAgreementHolder termsAgreementHolder,
      AgeRestrictionTypeMapper ageRestrictionTypeMapper,
      ReceivePlusFreeUseCase receivePlusFreeUseCase,
      ReceiveGiftBoxUseCase receiveGiftBoxUseCase,
      UpdatePushSettingUseCase updatePushSettingUseCase,
      ParticipateDailyFreeUseCase participateDailyFreeUseCase,
      StopDailyFreeUseCase stopDailyFreeUseCase,
      GetVolumeListUseCase getVolumeListUseCase,
      ListenDownloadListByContentsUseCase listenDownloadListByContentsUseCase,
      ListenDownloadVolumeWithRightUseCase listenDownloadVolumeWithRightUseCase,
      ListenReadHistoryUseCase listenReadHistoryUseCase,
      GetAutoDownloadAfterPurchaseUseCase getAutoDownloadAfterPurchaseUseCase,
      IsDailyFreeDialogVisibleUseCase isDailyFreeDialogVisibleUseCase,
      SetDailyFreeDialogVisibilityUseCase setDailyFreeDialogVisibilityUseCase,
      IsEndTutorialShownUseCase isEndTutorialShownUseCase,
      GetPushSettingsPreferenceUseCase getPushSettingsPreferenceUseCase,
      GetServiceIndexUseCase getServiceIndexUseCase,
      ChangeFavoritePushUseCase changeFavoritePushUseCase,
      GetDownloadListCountUseCase getDownloadListCountUseCase,
      ListenRewardedAdvertisementGuide listenRewardedAdvertisementGuide,
      GetInduceRatingPropertiesUseCase getInduceRatingPropertiesUseCase,
      UpdateLastInduceRatingTimeUseCase updateLastInduceRatingTimeUseCase,
      GetHourlyFreeNoticeUseCase getHourlyFreeNoticeUseCase) {
    // Apart from contentsNo, every argument has its own distinct type. Two dependencies swapped in
    // this call would therefore fail to compile rather than reach the wrong parameter silently.
    return new EndViewModel(contentsNo, getPromotionModelUseCase, participateCrmAbscondPromotionUseCase, commentCountUseCase, flushCommonImpressionAirsLogUseCase, serverTimeManager, provideEndContentsUseCase, ageRestrictionCheckUseCase, insertEndContentsUseCase, getRecentReadUseCase, getLatestReadTimeUseCase, termsAgreementHolder, ageRestrictionTypeMapper, receivePlusFreeUseCase, receiveGiftBoxUseCase, updatePushSettingUseCase, participateDailyFreeUseCase, stopDailyFreeUseCase, getVolumeListUseCase, listenDownloadListByContentsUseCase, listenDownloadVolumeWithRightUseCase, listenReadHistoryUseCase, getAutoDownloadAfterPurchaseUseCase, isDailyFreeDialogVisibleUseCase, setDailyFreeDialogVisibilityUseCase, isEndTutorialShownUseCase, getPushSettingsPreferenceUseCase, getServiceIndexUseCase, changeFavoritePushUseCase, getDownloadListCountUseCase, listenRewardedAdvertisementGuide, getInduceRatingPropertiesUseCase, updateLastInduceRatingTimeUseCase, getHourlyFreeNoticeUseCase);
  }
}
