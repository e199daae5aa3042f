/*
 * Fills the two injected fields of a FreeBoxFragment from a pair of providers. create or the
 * constructor stores the providers. injectMembers then asks each provider for a value and writes
 * it through a static per-field method. The static methods can also be called alone to set a
 * single field.
 */
package com.naver.series.feature.freebox;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FreeBoxFragment_MembersInjector implements MembersInjector<FreeBoxFragment> {
  /**
   * Providers are kept, not values, so each injectMembers call asks them again; whether that gives
   * the same object depends on how the binding is scoped.
   */
  private final Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  private final Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider;

  public FreeBoxFragment_MembersInjector(Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider,
      Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider) {
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
    this.clientLoggerProvider = clientLoggerProvider;
  }

  public static MembersInjector<FreeBoxFragment> create(Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider,
      Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider) {
    return new FreeBoxFragment_MembersInjector(stackPriorityHandlerManagerProvider, clientLoggerProvider);
  }

  @Override
  public void injectMembers(FreeBoxFragment instance) {
    // The handler manager is set before the logger. Both assignments finish before injectMembers
    // returns, so the fragment must not use either field until then.
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
  }

  /**
   * Writes the field directly, so the fragment field must not be private. The annotation records
   * which field this method targets.
   */
  @InjectedFieldSignature("com.naver.series.feature.freebox.FreeBoxFragment.stackPriorityHandlerManager")
  public static void injectStackPriorityHandlerManager(FreeBoxFragment instance, com.naver.series.navigator.StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }

  /**
   * Like the other injector, this assigns without a null check and simply stores whatever value it
   * is given.
   */
  @InjectedFieldSignature("com.naver.series.feature.freebox.FreeBoxFragment.clientLogger")
  public static void injectClientLogger(FreeBoxFragment instance, com.naver.series.analytics.external.core.ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
