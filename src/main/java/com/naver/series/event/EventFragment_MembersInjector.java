/*
 * Sets the two injected fields of an EventFragment: the client logger and the stack priority
 * handler manager. injectMembers resolves each provider once per call and assigns the results
 * through static setters that write the fields directly.
 */
package com.naver.series.event;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  /**
   * Providers stay unresolved until injectMembers runs, so building this injector needs no
   * dependency instances.
   */
  private final Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider;

  private final Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  public EventFragment_MembersInjector(Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider,
      Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
  }

  public static MembersInjector<EventFragment> create(Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider,
      Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    return new EventFragment_MembersInjector(clientLoggerProvider, stackPriorityHandlerManagerProvider);
  }

  @Override
  public void injectMembers(EventFragment instance) {
    // The logger is set before the handler manager; if the second provider throws, the logger is
    // already assigned.
    injectClientLogger(instance, clientLoggerProvider.get());
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.event.EventFragment.clientLogger")
  public static void injectClientLogger(EventFragment instance, com.naver.series.analytics.external.core.ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  /**
   * Static, so one field can be set without an injector instance; the annotation names the target
   * field.
   */
  @InjectedFieldSignature("com.naver.series.event.EventFragment.stackPriorityHandlerManager")
  public static void injectStackPriorityHandlerManager(EventFragment instance, com.naver.series.navigator.StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
