/*
 * Copies a client logger, a navigator and a stack priority handler manager into fields of the
 * search result tab fragment. The constructor and the static create method only store the three
 * providers; nothing is fetched until injectMembers runs, which calls each provider once per
 * injection and passes the value to the matching static setter.
 */
package com.naver.series.feature.search.result;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchResultTabFragment_MembersInjector implements MembersInjector<SearchResultTabFragment> {
  private Provider<ClientLogger> loggerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<StackPriorityHandlerManager> priorityHandlerManagerProvider;

  public SearchResultTabFragment_MembersInjector(Provider<ClientLogger> loggerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StackPriorityHandlerManager> priorityHandlerManagerProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.priorityHandlerManagerProvider = priorityHandlerManagerProvider;
  }

  public static MembersInjector<SearchResultTabFragment> create(
      Provider<ClientLogger> loggerProvider, Provider<Navigator> navigatorProvider,
      Provider<StackPriorityHandlerManager> priorityHandlerManagerProvider) {
    return new SearchResultTabFragment_MembersInjector(loggerProvider, navigatorProvider, priorityHandlerManagerProvider);
  }

  /**
   * Fields are set in the order logger, navigator, priority handler manager; if one provider
   * throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(SearchResultTabFragment instance) {
    injectClientLogger(instance, loggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectStackPriorityHandlerManager(instance, priorityHandlerManagerProvider.get());
  }

  /**
   * Each setter writes the fragment's field directly, so those fields must not be private; the
   * static form lets a single field be set without providers.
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
