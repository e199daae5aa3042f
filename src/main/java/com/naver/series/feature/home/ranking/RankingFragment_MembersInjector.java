/*
 * Sets RankingFragment's four injected fields from providers handed in at construction.
 * injectMembers pulls one value from each provider and passes it to a static setter for that
 * field, and the static setters can also be called on their own to set a single field. Each setter
 * assigns the field directly on the instance, so those fields cannot be private.
 */
package com.naver.series.feature.home.ranking;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.JobSequenceDispatcher;
import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RankingFragment_MembersInjector implements MembersInjector<RankingFragment> {
  private Provider<Navigator> navigatorProvider;

  private Provider<ClientLogger> clientLoggerProvider;

  private Provider<JobSequenceDispatcher> jobSequenceDispatcherProvider;

  private Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  public RankingFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ClientLogger> clientLoggerProvider,
      Provider<JobSequenceDispatcher> jobSequenceDispatcherProvider,
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.clientLoggerProvider = clientLoggerProvider;
    this.jobSequenceDispatcherProvider = jobSequenceDispatcherProvider;
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
  }

  /**
   * Same as the public constructor; takes the providers in the same order.
   */
  public static MembersInjector<RankingFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ClientLogger> clientLoggerProvider,
      Provider<JobSequenceDispatcher> jobSequenceDispatcherProvider,
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    return new RankingFragment_MembersInjector(navigatorProvider, clientLoggerProvider, jobSequenceDispatcherProvider, stackPriorityHandlerManagerProvider);
  }

  /**
   * Calls get on every provider each time it runs, in the order navigator, clientLogger,
   * jobSequenceDispatcher, stackPriorityHandlerManager; whether a value is fresh or shared depends
   * on the provider passed in.
   */
  @Override
  public void injectMembers(RankingFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
    injectJobSequenceDispatcher(instance, jobSequenceDispatcherProvider.get());
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
  }

  /**
   * Writes the value as given with no null check, replacing any earlier value.
   */
  public static void injectClientLogger(RankingFragment instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectJobSequenceDispatcher(RankingFragment instance,
      JobSequenceDispatcher jobSequenceDispatcher) {
    instance.jobSequenceDispatcher = jobSequenceDispatcher;
  }

  public static void injectNavigator(RankingFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectStackPriorityHandlerManager(RankingFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
