/*
 * Builds RewardViewModel objects for Dagger. get reads one value from each of seventeen providers
 * and passes them, in constructor order, to newInstance, which calls the view model's constructor;
 * newInstance can also be called directly with ready values. Nothing is cached here, so each get
 * yields a new view model, and the provider scopes decide which dependencies are shared.
 */
package com.naver.series.reward;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.domain.alarm.UpdatePushSettingUseCase;
import com.naver.series.domain.common.usecase.ParticipateContentsChurnUseCase;
import com.naver.series.domain.common.usecase.ParticipateDestinyUseCase;
import com.naver.series.domain.common.usecase.UpdateCrmBottomSheetViewTimeUseCase;
import com.naver.series.domain.member.ListenUserCurrentServiceTypeUseCase;
import com.naver.series.domain.purchase.GetAutoDownloadAfterPurchaseUseCase;
import com.naver.series.domain.reward.ExchangeRewardCookiePieceUseCase;
import com.naver.series.domain.reward.GetRewardMissionAdTokenUseCase;
import com.naver.series.domain.reward.GetRewardOnboardingShownUseCase;
import com.naver.series.domain.reward.GetRewardPageUseCase;
import com.naver.series.domain.reward.ReceiveRewardCookiePieceUseCase;
import com.naver.series.domain.reward.SetRewardOnboardingShownUseCase;
import com.naver.series.domain.reward.SetRewardPushEnableShownUseCase;
import com.naver.series.domain.reward.ShouldShowRewardPushEnableDialogUseCase;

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
    "rawtypes"
})
public final class RewardViewModel_Factory implements Factory<RewardViewModel> {
  // Listed first because it is the view model's first constructor parameter; the field order
  // mirrors the argument order in get.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  // Removing a constructor parameter means removing its field, its get call and its newInstance
  // parameter together.
  private Provider<GetRewardPageUseCase> getRewardPageUseCaseProvider;

  private Provider<ReceiveRewardCookiePieceUseCase> receiveRewardCookiePieceUseCaseProvider;

  private Provider<ExchangeRewardCookiePieceUseCase> exchangeRewardCookiePieceUseCaseProvider;

  private Provider<GetRewardMissionAdTokenUseCase> getRewardMissionAdTokenUseCaseProvider;

  private Provider<GetRewardOnboardingShownUseCase> getRewardOnboardingShownUseCaseProvider;

  private Provider<SetRewardOnboardingShownUseCase> setRewardOnboardingShownUseCaseProvider;

  private Provider<ShouldShowRewardPushEnableDialogUseCase> shouldShowRewardPushEnableDialogUseCaseProvider;

  private Provider<SetRewardPushEnableShownUseCase> setRewardPushEnableShownUseCaseProvider;

  private Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider;

  private Provider<ParticipateDestinyUseCase> participateDestinyUseCaseProvider;

  private Provider<ListenUserCurrentServiceTypeUseCase> listenUserCurrentServiceTypeUseCaseProvider;

  private Provider<UpdateCrmBottomSheetViewTimeUseCase> updateCrmBottomSheetViewTimeUseCaseProvider;

  private Provider<GetAutoDownloadAfterPurchaseUseCase> getAutoDownloadAfterPurchaseUseCaseProvider;

  // The same clock type also reaches RewardActivity and RecommendFeedFragment through their member
  // injectors.
  private Provider<ServiceClock> serviceClockProvider;

  private Provider<ParticipateContentsChurnUseCase> participateContentsChurnUseCaseProvider;

  // Its factory is singleton-scoped, so the view model and RewardActivity can share one
  // coordinator.
  private Provider<RewardedAdMissionCoordinator> rewardedAdMissionCoordinatorProvider;

  // Providers are read left to right in one expression, so any provider side effects happen in
  // that order; if one throws, no view model is built and later providers are not read.
  @Override
  public RewardViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getRewardPageUseCaseProvider.get(), receiveRewardCookiePieceUseCaseProvider.get(), exchangeRewardCookiePieceUseCaseProvider.get(), getRewardMissionAdTokenUseCaseProvider.get(), getRewardOnboardingShownUseCaseProvider.get(), setRewardOnboardingShownUseCaseProvider.get(), shouldShowRewardPushEnableDialogUseCaseProvider.get(), setRewardPushEnableShownUseCaseProvider.get(), updatePushSettingUseCaseProvider.get(), participateDestinyUseCaseProvider.get(), listenUserCurrentServiceTypeUseCaseProvider.get(), updateCrmBottomSheetViewTimeUseCaseProvider.get(), getAutoDownloadAfterPurchaseUseCaseProvider.get(), serviceClockProvider.get(), participateContentsChurnUseCaseProvider.get(), rewardedAdMissionCoordinatorProvider.get());
  }

  // All seventeen parameter types differ, so passing arguments in the wrong order fails to compile
  // rather than silently swapping dependencies.
  public static RewardViewModel newInstance(SavedStateHandle savedStateHandle,
      GetRewardPageUseCase getRewardPageUseCase,
      ReceiveRewardCookiePieceUseCase receiveRewardCookiePieceUseCase,
      ExchangeRewardCookiePieceUseCase exchangeRewardCookiePieceUseCase,
      GetRewardMissionAdTokenUseCase getRewardMissionAdTokenUseCase,
      GetRewardOnboardingShownUseCase getRewardOnboardingShownUseCase,
      SetRewardOnboardingShownUseCase setRewardOnboardingShownUseCase,
      ShouldShowRewardPushEnableDialogUseCase shouldShowRewardPushEnableDialogUseCase,
      SetRewardPushEnableShownUseCase setRewardPushEnableShownUseCase,
      UpdatePushSettingUseCase updatePushSettingUseCase,
      ParticipateDestinyUseCase participateDestinyUseCase,
      ListenUserCurrentServiceTypeUseCase listenUserCurrentServiceTypeUseCase,
      UpdateCrmBottomSheetViewTimeUseCase updateCrmBottomSheetViewTimeUseCase,
      GetAutoDownloadAfterPurchaseUseCase getAutoDownloadAfterPurchaseUseCase,
      ServiceClock serviceClock, ParticipateContentsChurnUseCase participateContentsChurnUseCase,
      RewardedAdMissionCoordinator rewardedAdMissionCoordinator) {
    // A plain constructor call; no argument is checked here, so a null value reaches the view
    // model unchanged.
    return new RewardViewModel(savedStateHandle, getRewardPageUseCase, receiveRewardCookiePieceUseCase, exchangeRewardCookiePieceUseCase, getRewardMissionAdTokenUseCase, getRewardOnboardingShownUseCase, setRewardOnboardingShownUseCase, shouldShowRewardPushEnableDialogUseCase, setRewardPushEnableShownUseCase, updatePushSettingUseCase, participateDestinyUseCase, listenUserCurrentServiceTypeUseCase, updateCrmBottomSheetViewTimeUseCase, getAutoDownloadAfterPurchaseUseCase, serviceClock, participateContentsChurnUseCase, rewardedAdMissionCoordinator);
  }
}
