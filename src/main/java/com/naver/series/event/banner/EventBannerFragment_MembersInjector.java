/*
 * Fills three fields of an EventBannerFragment: a client logger, a navigator and a stack-priority
 * handler manager. The constructor and create keep one provider per field. injectMembers asks each
 * provider for a value and passes it to the matching static setter, which writes the fragment's
 * package-visible field directly.
 */
package com.naver.series.event.banner;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventBannerFragment_MembersInjector implements MembersInjector<EventBannerFragment> {
  private Provider<ClientLogger> clientLoggerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  public EventBannerFragment_MembersInjector(Provider<ClientLogger> clientLoggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
  }

  public static MembersInjector<EventBannerFragment> create(
      Provider<ClientLogger> clientLoggerProvider, Provider<Navigator> navigatorProvider,
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    return new EventBannerFragment_MembersInjector(clientLoggerProvider, navigatorProvider, stackPriorityHandlerManagerProvider);
  }

  /**
   * Each call asks every provider again, in the order logger, navigator, handler manager; whether
   * the same objects come back depends on how the providers are bound.
   */
  @Override
  public void injectMembers(EventBannerFragment instance) {
    injectClientLogger(instance, clientLoggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
  }

  /**
   * These static setters assign one field without going through providers, so a caller that
   * already holds an instance can set that field alone.
   */
  public static void injectClientLogger(EventBannerFragment instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectNavigator(EventBannerFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectStackPriorityHandlerManager(EventBannerFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
