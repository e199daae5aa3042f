/*
 * Populates the Navigator, ClientLogger and CookieOvenNavigationHandler fields of a
 * GnbToolBarFragment. create wraps three providers in an injector. injectMembers then reads each
 * provider once and hands the value to a static setter, which writes the field directly, in the
 * order navigator, logger, navigation handler. The setters are public and static, so one field can
 * be set without touching the other two.
 */
package com.naver.series.common.ui.toolbar;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.feature.oven.CookieOvenNavigationHandler;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GnbToolBarFragment_MembersInjector implements MembersInjector<GnbToolBarFragment> {
  private Provider<Navigator> navigatorProvider;

  private Provider<ClientLogger> clientLoggerProvider;

  private Provider<CookieOvenNavigationHandler> cookieOvenNavigationHandlerProvider;

  public GnbToolBarFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ClientLogger> clientLoggerProvider,
      Provider<CookieOvenNavigationHandler> cookieOvenNavigationHandlerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.clientLoggerProvider = clientLoggerProvider;
    this.cookieOvenNavigationHandlerProvider = cookieOvenNavigationHandlerProvider;
  }

  // Same as calling the constructor, but the return type is the MembersInjector interface, so
  // callers depend only on injectMembers.
  public static MembersInjector<GnbToolBarFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ClientLogger> clientLoggerProvider,
      Provider<CookieOvenNavigationHandler> cookieOvenNavigationHandlerProvider) {
    return new GnbToolBarFragment_MembersInjector(navigatorProvider, clientLoggerProvider, cookieOvenNavigationHandlerProvider);
  }

  @Override
  public void injectMembers(GnbToolBarFragment instance) {
    // Nothing here is rolled back. If a provider throws, the fields before it are already set and
    // the ones after it stay untouched.
    injectNavigator(instance, navigatorProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
    injectCookieOvenNavigationHandler(instance, cookieOvenNavigationHandlerProvider.get());
  }

  public static void injectNavigator(GnbToolBarFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectClientLogger(GnbToolBarFragment instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectCookieOvenNavigationHandler(GnbToolBarFragment instance,
      CookieOvenNavigationHandler cookieOvenNavigationHandler) {
    instance.cookieOvenNavigationHandler = cookieOvenNavigationHandler;
  }
}
