/*
 * Fills RecentReadFragment's injected fields. injectMembers() takes one value from each of three
 * providers and assigns it through static helpers, which write the fragment's fields directly.
 */
package com.naver.series.feature.locker.recentread;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecentReadFragment_MembersInjector implements MembersInjector<RecentReadFragment> {
  @Override
  public void injectMembers(RecentReadFragment instance) {
    // Takes a fresh provider value on each injection and assigns the clock, then the logger, then
    // the handler manager.
    injectServiceClock(instance, serviceClockProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
  }

  private final Provider<ServiceClock> serviceClockProvider;

  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  public RecentReadFragment_MembersInjector(Provider<ServiceClock> serviceClockProvider,
      Provider<ClientLogger> clientLoggerProvider,
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    this.serviceClockProvider = serviceClockProvider;
    this.clientLoggerProvider = clientLoggerProvider;
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
  }

  /**
   * These helpers assign the fields directly, so the fields must remain visible to this class
   * rather than private.
   */
  public static void injectServiceClock(RecentReadFragment instance, ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }

  public static void injectClientLogger(RecentReadFragment instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectStackPriorityHandlerManager(RecentReadFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
