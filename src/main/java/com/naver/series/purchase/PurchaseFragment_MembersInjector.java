/*
 * Fills PurchaseFragment's client logger and navigator fields: injectMembers reads each stored
 * provider once and passes the value to the static setter for that field, which assigns it
 * directly.
 */
package com.naver.series.purchase;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PurchaseFragment_MembersInjector implements MembersInjector<PurchaseFragment> {
  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<Navigator> navigatorProvider;

  public PurchaseFragment_MembersInjector(Provider<ClientLogger> clientLoggerProvider,
      Provider<Navigator> navigatorProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(PurchaseFragment instance) {
    // The logger is set before the navigator, and the setters can also be called alone to replace
    // a single field.
    injectClientLogger(instance, clientLoggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectClientLogger(PurchaseFragment instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectNavigator(PurchaseFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
