/*
 * Sets the two injectable fields of LockerReadingNotesFragment, a client logger and a stack
 * priority handler manager, from providers held since construction. injectMembers asks each
 * provider for a value in declaration order and hands it to a static setter. The setters can also
 * be called on their own, for example from tests.
 */
package com.naver.series.feature.locker.scrap.contents;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LockerReadingNotesFragment_MembersInjector implements MembersInjector<LockerReadingNotesFragment> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks for a fresh get();
   * whether that yields a new object depends on the binding's scope.
   */
  private final Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider;

  private final Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  public LockerReadingNotesFragment_MembersInjector(Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider,
      Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
  }

  public static MembersInjector<LockerReadingNotesFragment> create(Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider,
      Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    return new LockerReadingNotesFragment_MembersInjector(clientLoggerProvider, stackPriorityHandlerManagerProvider);
  }

  /**
   * Logger first, then handler manager; a provider that throws leaves the later field unset.
   */
  @Override
  public void injectMembers(LockerReadingNotesFragment instance) {
    injectClientLogger(instance, clientLoggerProvider.get());
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
  }

  /**
   * The signature string names the field this setter writes, and it must match the field's
   * declared name.
   */
  @InjectedFieldSignature("com.naver.series.feature.locker.scrap.contents.LockerReadingNotesFragment.clientLogger")
  public static void injectClientLogger(LockerReadingNotesFragment instance, com.naver.series.analytics.external.core.ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  /**
   * Writes directly to a field of the fragment, so that field cannot be private.
   */
  @InjectedFieldSignature("com.naver.series.feature.locker.scrap.contents.LockerReadingNotesFragment.stackPriorityHandlerManager")
  public static void injectStackPriorityHandlerManager(LockerReadingNotesFragment instance, com.naver.series.navigator.StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
