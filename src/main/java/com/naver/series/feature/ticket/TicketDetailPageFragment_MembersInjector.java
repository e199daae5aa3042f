/*
 * Injects three fields of a TicketDetailPageFragment: the service clock, the navigator and the
 * client logger. injectMembers pulls one value from each provider and assigns them in that order
 * through the static setters, which can also be called one by one. Each setter writes the field
 * directly, so the fields must be visible within this package.
 */
package com.naver.series.feature.ticket;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TicketDetailPageFragment_MembersInjector implements MembersInjector<TicketDetailPageFragment> {
  private Provider<ServiceClock> serviceClockProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ClientLogger> clientLoggerProvider;

  public TicketDetailPageFragment_MembersInjector(Provider<ServiceClock> serviceClockProvider,
      Provider<Navigator> navigatorProvider, Provider<ClientLogger> clientLoggerProvider) {
    this.serviceClockProvider = serviceClockProvider;
    this.navigatorProvider = navigatorProvider;
    this.clientLoggerProvider = clientLoggerProvider;
  }

  /**
   * Does the same as the constructor and passes the three providers through in the same order.
   */
  public static MembersInjector<TicketDetailPageFragment> create(
      Provider<ServiceClock> serviceClockProvider, Provider<Navigator> navigatorProvider,
      Provider<ClientLogger> clientLoggerProvider) {
    return new TicketDetailPageFragment_MembersInjector(serviceClockProvider, navigatorProvider, clientLoggerProvider);
  }

  @Override
  public void injectMembers(TicketDetailPageFragment instance) {
    // The order is clock, navigator, logger. If a provider throws, the fields after it stay
    // unassigned while the earlier ones are already set.
    injectServiceClock(instance, serviceClockProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
  }

  public static void injectServiceClock(TicketDetailPageFragment instance,
      ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }

  public static void injectNavigator(TicketDetailPageFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectClientLogger(TicketDetailPageFragment instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
