/*
 * Sets the three injected fields of a FreeBoxBaseFragment from Dagger providers. The providers are
 * captured once, through the constructor or create. Each injectMembers call pulls one value from
 * each provider and hands it to the matching static inject method, which writes the fragment's
 * field directly. Other generated code can call the static inject methods on their own when it
 * already holds a value.
 */
package com.naver.series.feature.freebox.tab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FreeBoxBaseFragment_MembersInjector implements MembersInjector<FreeBoxBaseFragment> {
  /**
   * These providers are stored once and never reassigned. Each injectMembers call asks them for a
   * value instead of caching one here, so whether an instance is shared depends on the providers.
   */
  private final Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  private final Provider<com.naver.series.navigator.Navigator> navigatorProvider;

  private final Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider;

  public FreeBoxBaseFragment_MembersInjector(Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider,
      Provider<com.naver.series.navigator.Navigator> navigatorProvider,
      Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider) {
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.clientLoggerProvider = clientLoggerProvider;
  }

  public static MembersInjector<FreeBoxBaseFragment> create(Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider,
      Provider<com.naver.series.navigator.Navigator> navigatorProvider,
      Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider) {
    return new FreeBoxBaseFragment_MembersInjector(stackPriorityHandlerManagerProvider, navigatorProvider, clientLoggerProvider);
  }

  @Override
  public void injectMembers(FreeBoxBaseFragment instance) {
    // Fields are written in a fixed order: stack priority handler manager, then navigator, then
    // client logger. If a provider throws, the fields before it are already set and the rest stay
    // untouched.
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
  }

  /**
   * The annotation names the target field, so this setter can be matched to that field. The direct
   * assignment needs the field to be visible from this package.
   */
  @InjectedFieldSignature("com.naver.series.feature.freebox.tab.FreeBoxBaseFragment.stackPriorityHandlerManager")
  public static void injectStackPriorityHandlerManager(FreeBoxBaseFragment instance, com.naver.series.navigator.StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }

  @InjectedFieldSignature("com.naver.series.feature.freebox.tab.FreeBoxBaseFragment.navigator")
  public static void injectNavigator(FreeBoxBaseFragment instance, com.naver.series.navigator.Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.naver.series.feature.freebox.tab.FreeBoxBaseFragment.clientLogger")
  public static void injectClientLogger(FreeBoxBaseFragment instance, com.naver.series.analytics.external.core.ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
