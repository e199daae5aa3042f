/*
 * Fills MyActivity's five dependency fields: injectMembers asks each provider for an instance and
 * passes it to a static setter that writes the matching field. Fields are set in a fixed order,
 * login manager first and logger last. The setters can also be called on their own to set one
 * field without touching the rest. Whether repeated injections share instances depends on how each
 * provider is scoped, since get is called anew on every injectMembers call.
 */
package com.naver.series.feature.my;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.common.billing.CookiePurchaseRecoveryDelegator;
import com.naver.series.feature.oven.CookieOvenNavigationHandler;
import com.naver.series.login.SeriesLoginManager;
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
    "KotlinInternalInJava"
})
public final class MyActivity_MembersInjector implements MembersInjector<MyActivity> {
  // Providers are held instead of values so each injection resolves its dependency at that moment,
  // not when this injector is built.
  private final Provider<SeriesLoginManager> seriesLoginManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CookieOvenNavigationHandler> cookieOvenNavigationHandlerProvider;

  private final Provider<CookiePurchaseRecoveryDelegator> cookiePurchaseRecoveryDelegatorProvider;

  private final Provider<ClientLogger> clientLoggerProvider;

  public MyActivity_MembersInjector(Provider<SeriesLoginManager> seriesLoginManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CookieOvenNavigationHandler> cookieOvenNavigationHandlerProvider,
      Provider<CookiePurchaseRecoveryDelegator> cookiePurchaseRecoveryDelegatorProvider,
      Provider<ClientLogger> clientLoggerProvider) {
    this.seriesLoginManagerProvider = seriesLoginManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.cookieOvenNavigationHandlerProvider = cookieOvenNavigationHandlerProvider;
    this.cookiePurchaseRecoveryDelegatorProvider = cookiePurchaseRecoveryDelegatorProvider;
    this.clientLoggerProvider = clientLoggerProvider;
  }

  @Override
  public void injectMembers(MyActivity instance) {
    // Each value is fetched just before its field is written; if a provider throws, the fields
    // after it stay unset.
    injectSeriesLoginManager(instance, seriesLoginManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectCookieOvenNavigationHandler(instance, cookieOvenNavigationHandlerProvider.get());
    injectCookiePurchaseRecoveryDelegator(instance, cookiePurchaseRecoveryDelegatorProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
  }

  public static void injectSeriesLoginManager(MyActivity instance,
      SeriesLoginManager seriesLoginManager) {
    // Writes the field directly, so MyActivity's injected fields cannot be private and must be
    // visible from this package.
    instance.seriesLoginManager = seriesLoginManager;
  }

  public static void injectNavigator(MyActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCookieOvenNavigationHandler(MyActivity instance,
      CookieOvenNavigationHandler cookieOvenNavigationHandler) {
    instance.cookieOvenNavigationHandler = cookieOvenNavigationHandler;
  }

  public static void injectCookiePurchaseRecoveryDelegator(MyActivity instance,
      CookiePurchaseRecoveryDelegator cookiePurchaseRecoveryDelegator) {
    instance.cookiePurchaseRecoveryDelegator = cookiePurchaseRecoveryDelegator;
  }

  public static void injectClientLogger(MyActivity instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
