package com.naver.series.feature.locker;

import com.naver.series.common.ui.reward.RewardInAppMessageHandler;
import com.naver.series.domain.locker.ListenHasShownLockerTutorialUseCase;
import com.naver.series.domain.locker.SetHasShownLockerTutorialUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LockerViewModel_Factory implements Factory<LockerViewModel> {
  private Provider<SetHasShownLockerTutorialUseCase> setHasShownLockerTutorialUseCaseProvider;

  private Provider<ListenHasShownLockerTutorialUseCase> listenHasShownLockerTutorialUseCaseProvider;

  private Provider<RewardInAppMessageHandler> rewardInAppMessageHandlerProvider;

  @Override
  public LockerViewModel get() {
    return newInstance(setHasShownLockerTutorialUseCaseProvider.get(), listenHasShownLockerTutorialUseCaseProvider.get(), rewardInAppMessageHandlerProvider.get());
  }

  /**
   * Used when the caller already holds the dependencies. The argument order follows the
   * LockerViewModel constructor.
   */
  public static LockerViewModel newInstance(
      SetHasShownLockerTutorialUseCase setHasShownLockerTutorialUseCase,
      ListenHasShownLockerTutorialUseCase listenHasShownLockerTutorialUseCase,
      RewardInAppMessageHandler rewardInAppMessageHandler) {
    return new LockerViewModel(setHasShownLockerTutorialUseCase, listenHasShownLockerTutorialUseCase, rewardInAppMessageHandler);
  }
}
