/*
 * Creates LockerViewModel instances from three injected providers. get() asks each provider for a
 * value on every call and passes the values, in constructor order, to newInstance. create and
 * newInstance are static entry points: one builds the factory, the other builds the ViewModel from
 * values already in hand.
 */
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
  /**
   * Providers are kept rather than their values, so each get() call asks every provider again.
   */
  private Provider<SetHasShownLockerTutorialUseCase> setHasShownLockerTutorialUseCaseProvider;

  private Provider<ListenHasShownLockerTutorialUseCase> listenHasShownLockerTutorialUseCaseProvider;

  private Provider<RewardInAppMessageHandler> rewardInAppMessageHandlerProvider;

  public LockerViewModel_Factory(
      Provider<SetHasShownLockerTutorialUseCase> setHasShownLockerTutorialUseCaseProvider,
      Provider<ListenHasShownLockerTutorialUseCase> listenHasShownLockerTutorialUseCaseProvider,
      Provider<RewardInAppMessageHandler> rewardInAppMessageHandlerProvider) {
    this.setHasShownLockerTutorialUseCaseProvider = setHasShownLockerTutorialUseCaseProvider;
    this.listenHasShownLockerTutorialUseCaseProvider = listenHasShownLockerTutorialUseCaseProvider;
    this.rewardInAppMessageHandlerProvider = rewardInAppMessageHandlerProvider;
  }

  /**
   * Same as calling the constructor; it gives callers a static way to build the factory.
   */
  public static LockerViewModel_Factory create(
      Provider<SetHasShownLockerTutorialUseCase> setHasShownLockerTutorialUseCaseProvider,
      Provider<ListenHasShownLockerTutorialUseCase> listenHasShownLockerTutorialUseCaseProvider,
      Provider<RewardInAppMessageHandler> rewardInAppMessageHandlerProvider) {
    return new LockerViewModel_Factory(setHasShownLockerTutorialUseCaseProvider, listenHasShownLockerTutorialUseCaseProvider, rewardInAppMessageHandlerProvider);
  }

  @Override
  public LockerViewModel get() {
    // Each call returns a new LockerViewModel; nothing is cached in this factory.
    return newInstance(setHasShownLockerTutorialUseCaseProvider.get(), listenHasShownLockerTutorialUseCaseProvider.get(), rewardInAppMessageHandlerProvider.get());
  }

  /**
   * Builds the ViewModel directly from resolved dependencies, without any provider.
   */
  public static LockerViewModel newInstance(
      SetHasShownLockerTutorialUseCase setHasShownLockerTutorialUseCase,
      ListenHasShownLockerTutorialUseCase listenHasShownLockerTutorialUseCase,
      RewardInAppMessageHandler rewardInAppMessageHandler) {
    return new LockerViewModel(setHasShownLockerTutorialUseCase, listenHasShownLockerTutorialUseCase, rewardInAppMessageHandler);
  }
}
