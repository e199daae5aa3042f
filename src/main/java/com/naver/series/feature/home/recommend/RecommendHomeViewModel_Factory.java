/*
 * Builds RecommendHomeViewModel from 31 providers. The constructor only stores them. get asks each
 * provider for a value in declaration order and passes the results to newInstance, which calls the
 * ViewModel constructor with the same 31 arguments in the same order. Nothing is cached, so every
 * get call makes a new ViewModel and a fresh request to every provider, and what each request
 * returns depends on how that provider's own binding is scoped. Code that already holds all 31
 * dependencies can call newInstance directly.
 */
package com.naver.series.feature.home.recommend;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.common.ui.reward.RewardInAppMessageHandler;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.domain.common.usecase.ParticipateContentsChurnUseCase;
import com.naver.series.domain.common.usecase.ParticipateDestinyUseCase;
import com.naver.series.domain.common.usecase.UpdateCrmBottomSheetViewTimeUseCase;
import com.naver.series.domain.concern.UpdateConcernWithPushUseCase;
import com.naver.series.domain.member.GetUserCurrentServiceTypeUseCase;
import com.naver.series.domain.member.ListenAdultCertUseCase;
import com.naver.series.domain.member.ListenLoginUserIdUseCase;
import com.naver.series.domain.member.ListenUserCurrentServiceTypeUseCase;
import com.naver.series.domain.readrecord.ListenExistPendingReadRecordUseCase;
import com.naver.series.domain.recentread.AcknowledgeNewsContentsBannerUseCase;
import com.naver.series.domain.recentread.ArrangeRecentReadType1UseCase;
import com.naver.series.domain.recentread.ArrangeRecentReadType2UseCase;
import com.naver.series.domain.recentread.ArrangeRecentReadType3UseCase;
import com.naver.series.domain.recentread.ArrangeRecentReadUseCase;
import com.naver.series.domain.recentread.GetRecentReadSourceUseCase;
import com.naver.series.domain.recentread.ListenRecentReadIsUpdatedUseCase;
import com.naver.series.domain.recentread.ListenShuffledNewsContentsBannerListUseCase;
import com.naver.series.domain.recentread.ReplaceAcknowledgedNewsSlotUseCase;
import com.naver.series.domain.recentread.SyncRecentReadListUseCase;
import com.naver.series.domain.recommend.ClearResponsiveI2IDataUseCase;
import com.naver.series.domain.recommend.ConsumeResponsiveI2IDataUseCase;
import com.naver.series.domain.recommend.GetContentsUseCase;
import com.naver.series.domain.recommend.GetRecommendRankingComponentsUseCase;
import com.naver.series.domain.recommend.ListenAirsCrmListUseCase;
import com.naver.series.domain.recommend.ListenRecommendFeedUseCase;
import com.naver.series.domain.recommend.RecommendationRefusalModifyUseCase;
import com.naver.series.domain.reward.GetRewardFloatingBannerUseCase;
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecommendHomeViewModel_Factory implements Factory<RecommendHomeViewModel> {
  // Field order mirrors the constructor's parameters: this provider supplies argument 1 of 31 and
  // is the first one get() asks.
  private final Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider;

  // Argument 2 of the RecommendHomeViewModel constructor.
  private final Provider<ListenLoginUserIdUseCase> listenLoginUserIdUseCaseProvider;

  // Argument 3 of the constructor.
  private final Provider<ListenRecentReadIsUpdatedUseCase> listenRecentReadIsUpdatedUseCaseProvider;

  // Argument 4 of the constructor.
  private final Provider<ListenAirsCrmListUseCase> listenAirsCrmListUseCaseProvider;

  // Argument 5; the clear and consume use cases for the responsive I2I data sit next to each other
  // as arguments 5 and 6.
  private final Provider<ClearResponsiveI2IDataUseCase> clearResponsiveI2IDataUseCaseProvider;

  // Argument 6 of the constructor.
  private final Provider<ConsumeResponsiveI2IDataUseCase> consumeResponsiveI2IDataUseCaseProvider;

  // Argument 7 of the constructor.
  private final Provider<GetContentsUseCase> getContentsUseCaseProvider;

  // Argument 8 of the constructor.
  private final Provider<GetRecentReadSourceUseCase> getRecentReadSourceUseCaseProvider;

  // Argument 9; ArrangeRecentReadUseCase and the Type1, Type2 and Type3 use cases fill arguments 9
  // to 12 in that order.
  private final Provider<ArrangeRecentReadUseCase> arrangeRecentReadUseCaseProvider;

  // Argument 10 of the constructor.
  private final Provider<ArrangeRecentReadType1UseCase> arrangeRecentReadType1UseCaseProvider;

  // Argument 11 of the constructor.
  private final Provider<ArrangeRecentReadType2UseCase> arrangeRecentReadType2UseCaseProvider;

  // Argument 12 of the constructor.
  private final Provider<ArrangeRecentReadType3UseCase> arrangeRecentReadType3UseCaseProvider;

  // Argument 13 of the constructor.
  private final Provider<ReplaceAcknowledgedNewsSlotUseCase> replaceAcknowledgedNewsSlotUseCaseProvider;

  // Argument 14 of the constructor.
  private final Provider<GetRecommendRankingComponentsUseCase> getRecommendRankingComponentsUseCaseProvider;

  // Argument 15; the get and listen use cases for the current service type are split by the feed
  // use case, at positions 15 and 17.
  private final Provider<GetUserCurrentServiceTypeUseCase> getUserCurrentServiceTypeUseCaseProvider;

  // Argument 16 of the constructor.
  private final Provider<ListenRecommendFeedUseCase> listenRecommendFeedUseCaseProvider;

  // Argument 17 of the constructor.
  private final Provider<ListenUserCurrentServiceTypeUseCase> listenUserCurrentServiceTypeUseCaseProvider;

  // Argument 18 of the constructor.
  private final Provider<RecommendFeedItemUiStateMapper> recommendFeedItemUiStateMapperProvider;

  // Argument 19 of the constructor.
  private final Provider<RecommendationRefusalModifyUseCase> recommendationRefusalModifyUseCaseProvider;

  // Argument 20; unlike in RankingGroupViewModel_Factory, the handle is not first here, so its
  // position has to follow this constructor's order.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Argument 21 of the constructor.
  private final Provider<ServiceClock> serviceClockProvider;

  // Argument 22 of the constructor.
  private final Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider;

  // Argument 23 of the constructor.
  private final Provider<ParticipateDestinyUseCase> participateDestinyUseCaseProvider;

  // Argument 24 of the constructor.
  private final Provider<ListenExistPendingReadRecordUseCase> listenExistPendingReadRecordUseCaseProvider;

  // Argument 25 of the constructor.
  private final Provider<UpdateCrmBottomSheetViewTimeUseCase> updateCrmBottomSheetViewTimeUseCaseProvider;

  // Argument 26 of the constructor.
  private final Provider<GetRewardFloatingBannerUseCase> getRewardFloatingBannerUseCaseProvider;

  // Argument 27 of the constructor.
  private final Provider<RewardInAppMessageHandler> rewardInAppMessageHandlerProvider;

  // Argument 28 of the constructor.
  private final Provider<UpdateConcernWithPushUseCase> updateConcernWithPushUseCaseProvider;

  // Argument 29 of the constructor.
  private final Provider<ParticipateContentsChurnUseCase> participateContentsChurnUseCaseProvider;

  // Argument 30 of the constructor.
  private final Provider<ListenShuffledNewsContentsBannerListUseCase> listenShuffledNewsContentsBannerListUseCaseProvider;

  // Argument 31, the last provider get() asks.
  private final Provider<AcknowledgeNewsContentsBannerUseCase> acknowledgeNewsContentsBannerUseCaseProvider;

  // Only stores the providers and calls none of them, so building the factory creates no
  // dependency; there are no null checks, so a null provider fails only when get() reaches it.
  public RecommendHomeViewModel_Factory(Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider,
      Provider<ListenLoginUserIdUseCase> listenLoginUserIdUseCaseProvider,
      Provider<ListenRecentReadIsUpdatedUseCase> listenRecentReadIsUpdatedUseCaseProvider,
      Provider<ListenAirsCrmListUseCase> listenAirsCrmListUseCaseProvider,
      Provider<ClearResponsiveI2IDataUseCase> clearResponsiveI2IDataUseCaseProvider,
      Provider<ConsumeResponsiveI2IDataUseCase> consumeResponsiveI2IDataUseCaseProvider,
      Provider<GetContentsUseCase> getContentsUseCaseProvider,
      Provider<GetRecentReadSourceUseCase> getRecentReadSourceUseCaseProvider,
      Provider<ArrangeRecentReadUseCase> arrangeRecentReadUseCaseProvider,
      Provider<ArrangeRecentReadType1UseCase> arrangeRecentReadType1UseCaseProvider,
      Provider<ArrangeRecentReadType2UseCase> arrangeRecentReadType2UseCaseProvider,
      Provider<ArrangeRecentReadType3UseCase> arrangeRecentReadType3UseCaseProvider,
      Provider<ReplaceAcknowledgedNewsSlotUseCase> replaceAcknowledgedNewsSlotUseCaseProvider,
      Provider<GetRecommendRankingComponentsUseCase> getRecommendRankingComponentsUseCaseProvider,
      Provider<GetUserCurrentServiceTypeUseCase> getUserCurrentServiceTypeUseCaseProvider,
      Provider<ListenRecommendFeedUseCase> listenRecommendFeedUseCaseProvider,
      Provider<ListenUserCurrentServiceTypeUseCase> listenUserCurrentServiceTypeUseCaseProvider,
      Provider<RecommendFeedItemUiStateMapper> recommendFeedItemUiStateMapperProvider,
      Provider<RecommendationRefusalModifyUseCase> recommendationRefusalModifyUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ServiceClock> serviceClockProvider,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider,
      Provider<ParticipateDestinyUseCase> participateDestinyUseCaseProvider,
      Provider<ListenExistPendingReadRecordUseCase> listenExistPendingReadRecordUseCaseProvider,
      Provider<UpdateCrmBottomSheetViewTimeUseCase> updateCrmBottomSheetViewTimeUseCaseProvider,
      Provider<GetRewardFloatingBannerUseCase> getRewardFloatingBannerUseCaseProvider,
      Provider<RewardInAppMessageHandler> rewardInAppMessageHandlerProvider,
      Provider<UpdateConcernWithPushUseCase> updateConcernWithPushUseCaseProvider,
      Provider<ParticipateContentsChurnUseCase> participateContentsChurnUseCaseProvider,
      Provider<ListenShuffledNewsContentsBannerListUseCase> listenShuffledNewsContentsBannerListUseCaseProvider,
      Provider<AcknowledgeNewsContentsBannerUseCase> acknowledgeNewsContentsBannerUseCaseProvider) {
    // The fields are final, so the set of providers is fixed for the life of the factory.
    this.listenAdultCertUseCaseProvider = listenAdultCertUseCaseProvider;
    this.listenLoginUserIdUseCaseProvider = listenLoginUserIdUseCaseProvider;
    this.listenRecentReadIsUpdatedUseCaseProvider = listenRecentReadIsUpdatedUseCaseProvider;
    this.listenAirsCrmListUseCaseProvider = listenAirsCrmListUseCaseProvider;
    this.clearResponsiveI2IDataUseCaseProvider = clearResponsiveI2IDataUseCaseProvider;
    this.consumeResponsiveI2IDataUseCaseProvider = consumeResponsiveI2IDataUseCaseProvider;
    this.getContentsUseCaseProvider = getContentsUseCaseProvider;
    this.getRecentReadSourceUseCaseProvider = getRecentReadSourceUseCaseProvider;
    this.arrangeRecentReadUseCaseProvider = arrangeRecentReadUseCaseProvider;
    this.arrangeRecentReadType1UseCaseProvider = arrangeRecentReadType1UseCaseProvider;
    this.arrangeRecentReadType2UseCaseProvider = arrangeRecentReadType2UseCaseProvider;
    this.arrangeRecentReadType3UseCaseProvider = arrangeRecentReadType3UseCaseProvider;
    this.replaceAcknowledgedNewsSlotUseCaseProvider = replaceAcknowledgedNewsSlotUseCaseProvider;
    this.getRecommendRankingComponentsUseCaseProvider = getRecommendRankingComponentsUseCaseProvider;
    this.getUserCurrentServiceTypeUseCaseProvider = getUserCurrentServiceTypeUseCaseProvider;
    this.listenRecommendFeedUseCaseProvider = listenRecommendFeedUseCaseProvider;
    this.listenUserCurrentServiceTypeUseCaseProvider = listenUserCurrentServiceTypeUseCaseProvider;
    this.recommendFeedItemUiStateMapperProvider = recommendFeedItemUiStateMapperProvider;
    this.recommendationRefusalModifyUseCaseProvider = recommendationRefusalModifyUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.serviceClockProvider = serviceClockProvider;
    this.syncRecentReadListUseCaseProvider = syncRecentReadListUseCaseProvider;
    this.participateDestinyUseCaseProvider = participateDestinyUseCaseProvider;
    this.listenExistPendingReadRecordUseCaseProvider = listenExistPendingReadRecordUseCaseProvider;
    this.updateCrmBottomSheetViewTimeUseCaseProvider = updateCrmBottomSheetViewTimeUseCaseProvider;
    this.getRewardFloatingBannerUseCaseProvider = getRewardFloatingBannerUseCaseProvider;
    this.rewardInAppMessageHandlerProvider = rewardInAppMessageHandlerProvider;
    this.updateConcernWithPushUseCaseProvider = updateConcernWithPushUseCaseProvider;
    this.participateContentsChurnUseCaseProvider = participateContentsChurnUseCaseProvider;
    this.listenShuffledNewsContentsBannerListUseCaseProvider = listenShuffledNewsContentsBannerListUseCaseProvider;
    this.acknowledgeNewsContentsBannerUseCaseProvider = acknowledgeNewsContentsBannerUseCaseProvider;
  }

  @Override
  public RecommendHomeViewModel get() {
    // Java evaluates these arguments left to right, so providers are asked in field order. For
    // example, if the provider for argument 14 throws, arguments 1 to 13 have already been
    // resolved, 15 to 31 are never requested, and no ViewModel is built.
    return newInstance(listenAdultCertUseCaseProvider.get(), listenLoginUserIdUseCaseProvider.get(), listenRecentReadIsUpdatedUseCaseProvider.get(), listenAirsCrmListUseCaseProvider.get(), clearResponsiveI2IDataUseCaseProvider.get(), consumeResponsiveI2IDataUseCaseProvider.get(), getContentsUseCaseProvider.get(), getRecentReadSourceUseCaseProvider.get(), arrangeRecentReadUseCaseProvider.get(), arrangeRecentReadType1UseCaseProvider.get(), arrangeRecentReadType2UseCaseProvider.get(), arrangeRecentReadType3UseCaseProvider.get(), replaceAcknowledgedNewsSlotUseCaseProvider.get(), getRecommendRankingComponentsUseCaseProvider.get(), getUserCurrentServiceTypeUseCaseProvider.get(), listenRecommendFeedUseCaseProvider.get(), listenUserCurrentServiceTypeUseCaseProvider.get(), recommendFeedItemUiStateMapperProvider.get(), recommendationRefusalModifyUseCaseProvider.get(), savedStateHandleProvider.get(), serviceClockProvider.get(), syncRecentReadListUseCaseProvider.get(), participateDestinyUseCaseProvider.get(), listenExistPendingReadRecordUseCaseProvider.get(), updateCrmBottomSheetViewTimeUseCaseProvider.get(), getRewardFloatingBannerUseCaseProvider.get(), rewardInAppMessageHandlerProvider.get(), updateConcernWithPushUseCaseProvider.get(), participateContentsChurnUseCaseProvider.get(), listenShuffledNewsContentsBannerListUseCaseProvider.get(), acknowledgeNewsContentsBannerUseCaseProvider.get());
  }

  // Takes ready-made dependencies and applies no checks, so whatever is passed, including null,
  // reaches the ViewModel constructor unchanged.
  public static RecommendHomeViewModel newInstance(ListenAdultCertUseCase listenAdultCertUseCase,
      ListenLoginUserIdUseCase listenLoginUserIdUseCase,
      ListenRecentReadIsUpdatedUseCase listenRecentReadIsUpdatedUseCase,
      ListenAirsCrmListUseCase listenAirsCrmListUseCase,
      ClearResponsiveI2IDataUseCase clearResponsiveI2IDataUseCase,
      ConsumeResponsiveI2IDataUseCase consumeResponsiveI2IDataUseCase,
      GetContentsUseCase getContentsUseCase, GetRecentReadSourceUseCase getRecentReadSourceUseCase,
      ArrangeRecentReadUseCase arrangeRecentReadUseCase,
      ArrangeRecentReadType1UseCase arrangeRecentReadType1UseCase,
      ArrangeRecentReadType2UseCase arrangeRecentReadType2UseCase,
      ArrangeRecentReadType3UseCase arrangeRecentReadType3UseCase,
      ReplaceAcknowledgedNewsSlotUseCase replaceAcknowledgedNewsSlotUseCase,
      GetRecommendRankingComponentsUseCase getRecommendRankingComponentsUseCase,
      GetUserCurrentServiceTypeUseCase getUserCurrentServiceTypeUseCase,
      ListenRecommendFeedUseCase listenRecommendFeedUseCase,
      ListenUserCurrentServiceTypeUseCase listenUserCurrentServiceTypeUseCase,
      RecommendFeedItemUiStateMapper recommendFeedItemUiStateMapper,
      RecommendationRefusalModifyUseCase recommendationRefusalModifyUseCase,
      SavedStateHandle savedStateHandle, ServiceClock serviceClock,
      SyncRecentReadListUseCase syncRecentReadListUseCase,
      ParticipateDestinyUseCase participateDestinyUseCase,
      ListenExistPendingReadRecordUseCase listenExistPendingReadRecordUseCase,
      UpdateCrmBottomSheetViewTimeUseCase updateCrmBottomSheetViewTimeUseCase,
      GetRewardFloatingBannerUseCase getRewardFloatingBannerUseCase,
      RewardInAppMessageHandler rewardInAppMessageHandler,
      UpdateConcernWithPushUseCase updateConcernWithPushUseCase,
      ParticipateContentsChurnUseCase participateContentsChurnUseCase,
      ListenShuffledNewsContentsBannerListUseCase listenShuffledNewsContentsBannerListUseCase,
      AcknowledgeNewsContentsBannerUseCase acknowledgeNewsContentsBannerUseCase) {
    // Returns a new instance on every call; two ViewModels built here share only what their
    // arguments themselves share.
    return new RecommendHomeViewModel(listenAdultCertUseCase, listenLoginUserIdUseCase, listenRecentReadIsUpdatedUseCase, listenAirsCrmListUseCase, clearResponsiveI2IDataUseCase, consumeResponsiveI2IDataUseCase, getContentsUseCase, getRecentReadSourceUseCase, arrangeRecentReadUseCase, arrangeRecentReadType1UseCase, arrangeRecentReadType2UseCase, arrangeRecentReadType3UseCase, replaceAcknowledgedNewsSlotUseCase, getRecommendRankingComponentsUseCase, getUserCurrentServiceTypeUseCase, listenRecommendFeedUseCase, listenUserCurrentServiceTypeUseCase, recommendFeedItemUiStateMapper, recommendationRefusalModifyUseCase, savedStateHandle, serviceClock, syncRecentReadListUseCase, participateDestinyUseCase, listenExistPendingReadRecordUseCase, updateCrmBottomSheetViewTimeUseCase, getRewardFloatingBannerUseCase, rewardInAppMessageHandler, updateConcernWithPushUseCase, participateContentsChurnUseCase, listenShuffledNewsContentsBannerListUseCase, acknowledgeNewsContentsBannerUseCase);
  }
}
