/*
 * Fills HomeFragment's four injectable fields from providers. injectMembers takes one value from
 * each provider in a fixed order: logger, stack priority handler manager, fragment creator,
 * navigator. It passes each value to a static setter that writes the field directly. The static
 * setters can also be called on their own to set a single field.
 */
package com.naver.series.feature.home.home;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.FragmentCreator;
import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.StackPriorityHandlerManager;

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
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  private final Provider<FragmentCreator> fragmentCreatorProvider;

  private final Provider<Navigator> navigatorProvider;

  public HomeFragment_MembersInjector(Provider<ClientLogger> clientLoggerProvider,
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider,
      Provider<FragmentCreator> fragmentCreatorProvider, Provider<Navigator> navigatorProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
    this.fragmentCreatorProvider = fragmentCreatorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  // Each provider is queried once per call, so every fragment instance passed in gets its own
  // lookup of all four dependencies.
  @Override
  public void injectMembers(HomeFragment instance) {
    injectClientLogger(instance, clientLoggerProvider.get());
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
    injectFragmentCreator(instance, fragmentCreatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // The direct write means clientLogger must be non-private in HomeFragment, which shares this
  // package.
  public static void injectClientLogger(HomeFragment instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  // Like the other setters, this does no null check and overwrites any value already in the field.
  public static void injectStackPriorityHandlerManager(HomeFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }

  public static void injectFragmentCreator(HomeFragment instance,
      FragmentCreator fragmentCreator) {
    instance.fragmentCreator = fragmentCreator;
  }

  public static void injectNavigator(HomeFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
