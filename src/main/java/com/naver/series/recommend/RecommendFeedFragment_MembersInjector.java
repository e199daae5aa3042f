/*
 * Fills RecommendFeedFragment's injected fields from eight providers held since construction.
 * injectMembers takes one value from each provider and hands it to the matching static inject
 * method, which writes it straight into the fragment's field, so those fields cannot be private in
 * RecommendFeedFragment. The static setters can also be called alone with a ready value, without
 * an injector instance.
 */
package com.naver.series.recommend;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.feature.oven.CookieOvenNavigationHandler;
import com.naver.series.login.SeriesLoginManager;
import com.naver.series.navigator.JobSequenceDispatcher;
import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.StackPriorityHandlerManager;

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
public final class RecommendFeedFragment_MembersInjector implements MembersInjector<RecommendFeedFragment> {
  // Each call asks every provider anew, so whether the fragment gets a shared or a fresh object
  // depends on the provider's own scope. No value is checked for null; whatever a provider returns
  // is stored.
  @Override
  public void injectMembers(RecommendFeedFragment instance) {
    injectCookieOvenNavigationHandler(instance, this.cookieOvenNavigationHandlerProvider.get());
    injectNavigator(instance, this.navigatorProvider.get());
    injectJobSequenceDispatcher(instance, this.jobSequenceDispatcherProvider.get());
    injectSeriesPreference(instance, this.seriesPreferenceProvider.get());
    injectStackPriorityHandlerManager(instance, this.stackPriorityHandlerManagerProvider.get());
    injectClientLogger(instance, this.clientLoggerProvider.get());
    injectLoginManager(instance, this.loginManagerProvider.get());
    injectServiceClock(instance, this.serviceClockProvider.get());
  }

  // Providers are kept rather than values, so nothing is obtained until injectMembers runs.
  private Provider<CookieOvenNavigationHandler> cookieOvenNavigationHandlerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<JobSequenceDispatcher> jobSequenceDispatcherProvider;

  // Declared as DefaultSharedPreference but written to the fragment field named seriesPreference.
  private Provider<DefaultSharedPreference> seriesPreferenceProvider;

  private Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  private Provider<ClientLogger> clientLoggerProvider;

  private Provider<SeriesLoginManager> loginManagerProvider;

  private Provider<ServiceClock> serviceClockProvider;

  // Only stores the providers; no provider is queried here.
  public RecommendFeedFragment_MembersInjector(
      Provider<CookieOvenNavigationHandler> cookieOvenNavigationHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<JobSequenceDispatcher> jobSequenceDispatcherProvider,
      Provider<DefaultSharedPreference> seriesPreferenceProvider,
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider,
      Provider<ClientLogger> clientLoggerProvider, Provider<SeriesLoginManager> loginManagerProvider,
      Provider<ServiceClock> serviceClockProvider) {
    this.cookieOvenNavigationHandlerProvider = cookieOvenNavigationHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.jobSequenceDispatcherProvider = jobSequenceDispatcherProvider;
    this.seriesPreferenceProvider = seriesPreferenceProvider;
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
    this.clientLoggerProvider = clientLoggerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.serviceClockProvider = serviceClockProvider;
  }

  // Static factory with the same parameters and order as the constructor; the eight provider types
  // all differ, so a swapped argument fails to compile.
  public static MembersInjector<RecommendFeedFragment> create(
      Provider<CookieOvenNavigationHandler> cookieOvenNavigationHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<JobSequenceDispatcher> jobSequenceDispatcherProvider,
      Provider<DefaultSharedPreference> seriesPreferenceProvider,
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider,
      Provider<ClientLogger> clientLoggerProvider, Provider<SeriesLoginManager> loginManagerProvider,
      Provider<ServiceClock> serviceClockProvider) {
    return new RecommendFeedFragment_MembersInjector(cookieOvenNavigationHandlerProvider,
        navigatorProvider, jobSequenceDispatcherProvider, seriesPreferenceProvider,
        stackPriorityHandlerManagerProvider, clientLoggerProvider, loginManagerProvider,
        serviceClockProvider);
  }

  // Plain field write with no guard; calling it again replaces the earlier logger.
  public static void injectClientLogger(RecommendFeedFragment instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  // Runs first in injectMembers, but no setter reads another field, so the order has no effect on
  // the stored values.
  public static void injectCookieOvenNavigationHandler(RecommendFeedFragment instance,
      CookieOvenNavigationHandler cookieOvenNavigationHandler) {
    instance.cookieOvenNavigationHandler = cookieOvenNavigationHandler;
  }

  public static void injectJobSequenceDispatcher(RecommendFeedFragment instance,
      JobSequenceDispatcher jobSequenceDispatcher) {
    instance.jobSequenceDispatcher = jobSequenceDispatcher;
  }

  public static void injectLoginManager(RecommendFeedFragment instance,
      SeriesLoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectNavigator(RecommendFeedFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSeriesPreference(RecommendFeedFragment instance,
      DefaultSharedPreference seriesPreference) {
    instance.seriesPreference = seriesPreference;
  }

  // The same clock type is also injected into RewardActivity and passed to RewardViewModel from
  // their own providers.
  public static void injectServiceClock(RecommendFeedFragment instance, ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }

  public static void injectStackPriorityHandlerManager(RecommendFeedFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
