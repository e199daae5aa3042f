/*
 * Fills RewardActivity's injected fields from five providers. injectMembers reads each provider
 * once, in the order clock, build config, navigator, fragment creator, coordinator. It passes each
 * value to a static setter that writes the activity field directly, so those fields are not
 * private.
 */
package com.naver.series.reward;

import com.naver.series.core.architecture.SeriesBuildConfig;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.navigator.FragmentCreator;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardActivity_MembersInjector implements MembersInjector<RewardActivity> {
  // Every call queries the providers again rather than reusing earlier values.
  @Override
  public void injectMembers(RewardActivity instance) {
    injectServiceClock(instance, this.serviceClockProvider.get());
    injectSeriesBuildConfig(instance, this.seriesBuildConfigProvider.get());
    injectNavigator(instance, this.navigatorProvider.get());
    injectFragmentCreator(instance, this.fragmentCreatorProvider.get());
    // The coordinator's factory is singleton-scoped, so this activity and RewardViewModel can
    // receive the same coordinator.
    injectRewardedAdMissionCoordinator(instance, this.rewardedAdMissionCoordinatorProvider.get());
  }

  // Providers are fixed at construction; injecting another activity reuses them.
  private Provider<ServiceClock> serviceClockProvider;

  private Provider<SeriesBuildConfig> seriesBuildConfigProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FragmentCreator> fragmentCreatorProvider;

  private Provider<RewardedAdMissionCoordinator> rewardedAdMissionCoordinatorProvider;

  // Stores providers only; nothing is obtained until injectMembers.
  public RewardActivity_MembersInjector(Provider<ServiceClock> serviceClockProvider,
      Provider<SeriesBuildConfig> seriesBuildConfigProvider, Provider<Navigator> navigatorProvider,
      Provider<FragmentCreator> fragmentCreatorProvider,
      Provider<RewardedAdMissionCoordinator> rewardedAdMissionCoordinatorProvider) {
    this.serviceClockProvider = serviceClockProvider;
    this.seriesBuildConfigProvider = seriesBuildConfigProvider;
    this.navigatorProvider = navigatorProvider;
    this.fragmentCreatorProvider = fragmentCreatorProvider;
    this.rewardedAdMissionCoordinatorProvider = rewardedAdMissionCoordinatorProvider;
  }

  // Same parameters and order as the constructor.
  public static MembersInjector<RewardActivity> create(Provider<ServiceClock> serviceClockProvider,
      Provider<SeriesBuildConfig> seriesBuildConfigProvider, Provider<Navigator> navigatorProvider,
      Provider<FragmentCreator> fragmentCreatorProvider,
      Provider<RewardedAdMissionCoordinator> rewardedAdMissionCoordinatorProvider) {
    return new RewardActivity_MembersInjector(serviceClockProvider, seriesBuildConfigProvider,
        navigatorProvider, fragmentCreatorProvider, rewardedAdMissionCoordinatorProvider);
  }

  // Each setter is independent, so it can be called alone with a ready value.
  public static void injectFragmentCreator(RewardActivity instance,
      FragmentCreator fragmentCreator) {
    instance.fragmentCreator = fragmentCreator;
  }

  public static void injectNavigator(RewardActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  // No null check: the value is stored as given, replacing any earlier one.
  public static void injectRewardedAdMissionCoordinator(RewardActivity instance,
      RewardedAdMissionCoordinator rewardedAdMissionCoordinator) {
    instance.rewardedAdMissionCoordinator = rewardedAdMissionCoordinator;
  }

  public static void injectSeriesBuildConfig(RewardActivity instance,
      SeriesBuildConfig seriesBuildConfig) {
    instance.seriesBuildConfig = seriesBuildConfig;
  }

  public static void injectServiceClock(RewardActivity instance, ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }
}
