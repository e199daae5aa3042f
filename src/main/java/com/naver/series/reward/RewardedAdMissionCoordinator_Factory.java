/*
 * Creates RewardedAdMissionCoordinator from a navigator, a service clock and a post-watch use
 * case; get reads each provider once and calls newInstance.
 */
package com.naver.series.reward;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.domain.reward.PostRewardMissionAdWatchUseCase;
import com.naver.series.navigator.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope metadata: the component keeps the first coordinator built and reuses it, while
 * this factory itself makes a new one on every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardedAdMissionCoordinator_Factory implements Factory<RewardedAdMissionCoordinator> {
  private Provider<Navigator> navigatorProvider;

  private Provider<ServiceClock> serviceClockProvider;

  private Provider<PostRewardMissionAdWatchUseCase> postRewardMissionAdWatchUseCaseProvider;

  // Stores providers only; no dependency is requested until get.
  public RewardedAdMissionCoordinator_Factory(Provider<Navigator> navigatorProvider,
      Provider<ServiceClock> serviceClockProvider,
      Provider<PostRewardMissionAdWatchUseCase> postRewardMissionAdWatchUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.serviceClockProvider = serviceClockProvider;
    this.postRewardMissionAdWatchUseCaseProvider = postRewardMissionAdWatchUseCaseProvider;
  }

  // Providers are read in argument order: navigator, clock, use case.
  @Override
  public RewardedAdMissionCoordinator get() {
    return newInstance(navigatorProvider.get(), serviceClockProvider.get(), postRewardMissionAdWatchUseCaseProvider.get());
  }

  // Static factory with the same parameter order as the constructor.
  public static RewardedAdMissionCoordinator_Factory create(Provider<Navigator> navigatorProvider,
      Provider<ServiceClock> serviceClockProvider,
      Provider<PostRewardMissionAdWatchUseCase> postRewardMissionAdWatchUseCaseProvider) {
    return new RewardedAdMissionCoordinator_Factory(navigatorProvider, serviceClockProvider, postRewardMissionAdWatchUseCaseProvider);
  }

  // Also usable with ready values, bypassing the providers.
  public static RewardedAdMissionCoordinator newInstance(Navigator navigator,
      ServiceClock serviceClock,
      PostRewardMissionAdWatchUseCase postRewardMissionAdWatchUseCase) {
    return new RewardedAdMissionCoordinator(navigator, serviceClock, postRewardMissionAdWatchUseCase);
  }
}
