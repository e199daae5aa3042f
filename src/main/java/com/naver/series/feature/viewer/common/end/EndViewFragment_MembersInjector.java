/*
 * Fills the ClientLogger and Navigator fields of an EndViewFragment: injectMembers pulls one
 * instance from each stored provider and writes it through the static setters, which can also be
 * called on their own.
 */
package com.naver.series.feature.viewer.common.end;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EndViewFragment_MembersInjector implements MembersInjector<EndViewFragment> {
  @Override
  public void injectMembers(EndViewFragment instance) {
    // Each call asks the providers again, so whether a fragment gets shared or fresh objects
    // depends on how those providers are scoped.
    injectClientLogger(instance, clientLoggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<Navigator> navigatorProvider;

  public EndViewFragment_MembersInjector(Provider<ClientLogger> clientLoggerProvider,
      Provider<Navigator> navigatorProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static void injectClientLogger(EndViewFragment instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectNavigator(EndViewFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
