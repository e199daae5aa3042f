/*
 * Fills the logging, oven-navigation and navigation fields of a CookieChargeBaseActivity from
 * Dagger providers. injectMembers pulls one value from each provider, in the order logger, oven
 * handler, navigator. It hands each value to the matching static setter, which assigns the
 * activity field directly.
 */
package com.naver.series.feature.cookie.charge;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.feature.oven.CookieOvenNavigationHandler;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CookieChargeBaseActivity_MembersInjector implements MembersInjector<CookieChargeBaseActivity> {
  private Provider<ClientLogger> clientLoggerProvider;

  private Provider<CookieOvenNavigationHandler> cookieOvenNavigationHandlerProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Keeps the three providers as given. Nothing is resolved until injectMembers runs.
   */
  public CookieChargeBaseActivity_MembersInjector(Provider<ClientLogger> clientLoggerProvider,
      Provider<CookieOvenNavigationHandler> cookieOvenNavigationHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.cookieOvenNavigationHandlerProvider = cookieOvenNavigationHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(CookieChargeBaseActivity instance) {
    // Each get happens at injection time, so an exception from one provider leaves the remaining
    // fields unset.
    injectClientLogger(instance, clientLoggerProvider.get());
    injectCookieOvenNavigationHandler(instance, cookieOvenNavigationHandlerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectClientLogger(CookieChargeBaseActivity instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectCookieOvenNavigationHandler(CookieChargeBaseActivity instance,
      CookieOvenNavigationHandler ovenNavigationHandler) {
    instance.cookieOvenNavigationHandler = ovenNavigationHandler;
  }

  /**
   * Can be called alone to set only the navigator. The other two fields are left as they are.
   */
  public static void injectNavigator(CookieChargeBaseActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
