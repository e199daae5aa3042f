package com.naver.series.feature.search.result;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the logger, navigator and stack priority handler fields on a SearchResultTabFragment. These
 * fields must be reachable from this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class SearchResultTabFragment_MembersInjector implements MembersInjector<SearchResultTabFragment> {
  private Provider<ClientLogger> loggerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<StackPriorityHandlerManager> priorityHandlerManagerProvider;

  @Override
  public void injectMembers(SearchResultTabFragment instance) {
    // Each provider is asked once per injection, in this order.
    injectClientLogger(instance, loggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectStackPriorityHandlerManager(instance, priorityHandlerManagerProvider.get());
  }

  /**
   * Static setters let one field be set without building this injector.
   */
  public static void injectClientLogger(SearchResultTabFragment instance, ClientLogger logger) {
    instance.clientLogger = logger;
  }

  public static void injectNavigator(SearchResultTabFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectStackPriorityHandlerManager(SearchResultTabFragment instance,
      StackPriorityHandlerManager priorityHandlerManager) {
    instance.stackPriorityHandlerManager = priorityHandlerManager;
  }
}
