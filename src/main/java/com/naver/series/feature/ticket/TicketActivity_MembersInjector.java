/*
 * Injects the navigator field of a TicketActivity. On each call, injectMembers takes one Navigator
 * from the provider and assigns it through the static injectNavigator, which callers can also use
 * directly.
 */
package com.naver.series.feature.ticket;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TicketActivity_MembersInjector implements MembersInjector<TicketActivity> {
  private Provider<Navigator> navigatorProvider;

  public TicketActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TicketActivity> create(Provider<Navigator> navigatorProvider) {
    return new TicketActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(TicketActivity instance) {
    // Each call asks the provider again, so whether instances share one Navigator depends on how
    // the provider is bound.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(TicketActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
