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
  private Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider;

  private Provider<ListenLoginUserIdUseCase> listenLoginUserIdUseCaseProvider;

  private Provider<ListenRecentReadIsUpdatedUseCase> listenRecentReadIsUpdatedUseCaseProvider;

  private Provider<ListenAirsCrmListUseCase> listenAirsCrmListUseCaseProvider;

  private Provider<ClearResponsiveI2IDataUseCase> clearResponsiveI2IDataUseCaseProvider;

  private Provider<ConsumeResponsiveI2IDataUseCase> consumeResponsiveI2IDataUseCaseProvider;

  private Provider<GetContentsUseCase> getContentsUseCaseProvider;

  private Provider<GetRecentReadSourceUseCase> getRecentReadSourceUseCaseProvider;

  private Provider<ArrangeRecentReadUseCase> arrangeRecentReadUseCaseProvider;

  // ArrangeRecentReadUseCase and its Type1 to Type3 variants are separate bindings. Each one
  // resolves through its own provider.
  private Provider<ArrangeRecentReadType1UseCase> arrangeRecentReadType1UseCaseProvider;

  private Provider<ArrangeRecentReadType2UseCase> arrangeRecentReadType2UseCaseProvider;

  private Provider<ArrangeRecentReadType3UseCase> arrangeRecentReadType3UseCaseProvider;

  private Provider<ReplaceAcknowledgedNewsSlotUseCase> replaceAcknowledgedNewsSlotUseCaseProvider;

  private Provider<GetRecommendRankingComponentsUseCase> getRecommendRankingComponentsUseCaseProvider;

  private Provider<GetUserCurrentServiceTypeUseCase> getUserCurrentServiceTypeUseCaseProvider;

  private Provider<ListenRecommendFeedUseCase> listenRecommendFeedUseCaseProvider;

  private Provider<ListenUserCurrentServiceTypeUseCase> listenUserCurrentServiceTypeUseCaseProvider;

  private Provider<RecommendFeedItemUiStateMapper> recommendFeedItemUiStateMapperProvider;

  private Provider<RecommendationRefusalModifyUseCase> recommendationRefusalModifyUseCaseProvider;

  // SavedStateHandle is 20th of 31 because the order follows the RecommendHomeViewModel
  // constructor, not any grouping by type.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ServiceClock> serviceClockProvider;

  private Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider;

  private Provider<ParticipateDestinyUseCase> participateDestinyUseCaseProvider;

  private Provider<ListenExistPendingReadRecordUseCase> listenExistPendingReadRecordUseCaseProvider;

  private Provider<UpdateCrmBottomSheetViewTimeUseCase> updateCrmBottomSheetViewTimeUseCaseProvider;

  private Provider<GetRewardFloatingBannerUseCase> getRewardFloatingBannerUseCaseProvider;

  private Provider<RewardInAppMessageHandler> rewardInAppMessageHandlerProvider;

  private Provider<UpdateConcernWithPushUseCase> updateConcernWithPushUseCaseProvider;

  private Provider<ParticipateContentsChurnUseCase> participateContentsChurnUseCaseProvider;

  private Provider<ListenShuffledNewsContentsBannerListUseCase> listenShuffledNewsContentsBannerListUseCaseProvider;

  private Provider<AcknowledgeNewsContentsBannerUseCase> acknowledgeNewsContentsBannerUseCaseProvider;

  @Override
  public RecommendHomeViewModel get() {
    // Providers are called strictly left to right, so side effects happen in this order. If one
    // throws, construction stops and the earlier values are discarded.
    return newInstance(listenAdultCertUseCaseProvider.get(), listenLoginUserIdUseCaseProvider.get(), listenRecentReadIsUpdatedUseCaseProvider.get(), listenAirsCrmListUseCaseProvider.get(), clearResponsiveI2IDataUseCaseProvider.get(), consumeResponsiveI2IDataUseCaseProvider.get(), getContentsUseCaseProvider.get(), getRecentReadSourceUseCaseProvider.get(), arrangeRecentReadUseCaseProvider.get(), arrangeRecentReadType1UseCaseProvider.get(), arrangeRecentReadType2UseCaseProvider.get(), arrangeRecentReadType3UseCaseProvider.get(), replaceAcknowledgedNewsSlotUseCaseProvider.get(), getRecommendRankingComponentsUseCaseProvider.get(), getUserCurrentServiceTypeUseCaseProvider.get(), listenRecommendFeedUseCaseProvider.get(), listenUserCurrentServiceTypeUseCaseProvider.get(), recommendFeedItemUiStateMapperProvider.get(), recommendationRefusalModifyUseCaseProvider.get(), savedStateHandleProvider.get(), serviceClockProvider.get(), syncRecentReadListUseCaseProvider.get(), participateDestinyUseCaseProvider.get(), listenExistPendingReadRecordUseCaseProvider.get(), updateCrmBottomSheetViewTimeUseCaseProvider.get(), getRewardFloatingBannerUseCaseProvider.get(), rewardInAppMessageHandlerProvider.get(), updateConcernWithPushUseCaseProvider.get(), participateContentsChurnUseCaseProvider.get(), listenShuffledNewsContentsBannerListUseCaseProvider.get(), acknowledgeNewsContentsBannerUseCaseProvider.get());
  }

  // The parameter order mirrors the constructor exactly. Every parameter has a distinct type, so a
  // mismatch fails to compile rather than swapping arguments silently. A new constructor parameter
  // needs a matching field, provider call and argument here.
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
    // Each dependency goes to the constructor as supplied. This method checks nothing for null.
    return new RecommendHomeViewModel(listenAdultCertUseCase, listenLoginUserIdUseCase, listenRecentReadIsUpdatedUseCase, listenAirsCrmListUseCase, clearResponsiveI2IDataUseCase, consumeResponsiveI2IDataUseCase, getContentsUseCase, getRecentReadSourceUseCase, arrangeRecentReadUseCase, arrangeRecentReadType1UseCase, arrangeRecentReadType2UseCase, arrangeRecentReadType3UseCase, replaceAcknowledgedNewsSlotUseCase, getRecommendRankingComponentsUseCase, getUserCurrentServiceTypeUseCase, listenRecommendFeedUseCase, listenUserCurrentServiceTypeUseCase, recommendFeedItemUiStateMapper, recommendationRefusalModifyUseCase, savedStateHandle, serviceClock, syncRecentReadListUseCase, participateDestinyUseCase, listenExistPendingReadRecordUseCase, updateCrmBottomSheetViewTimeUseCase, getRewardFloatingBannerUseCase, rewardInAppMessageHandler, updateConcernWithPushUseCase, participateContentsChurnUseCase, listenShuffledNewsContentsBannerListUseCase, acknowledgeNewsContentsBannerUseCase);
  }
}
