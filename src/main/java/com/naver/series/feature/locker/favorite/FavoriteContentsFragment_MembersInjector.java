/*
 * Fills three fields of a FavoriteContentsFragment (navigator, stack priority handler manager and
 * client logger) from providers supplied at creation. injectMembers pulls one value from each
 * provider and hands it to a static setter for that field. The static setters can also be called
 * alone to set a single field, and each writes the field directly, so those fields cannot be
 * private.
 */
package com.naver.series.feature.locker.favorite;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FavoriteContentsFragment_MembersInjector implements MembersInjector<FavoriteContentsFragment> {
  /**
   * Each provider is held, not its value, so every injectMembers call asks it again and may get a
   * new instance.
   */
  private final Provider<com.naver.series.navigator.Navigator> navigatorProvider;

  private final Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  private final Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider;

  public FavoriteContentsFragment_MembersInjector(Provider<com.naver.series.navigator.Navigator> navigatorProvider,
      Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider,
      Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
    this.clientLoggerProvider = clientLoggerProvider;
  }

  public static MembersInjector<FavoriteContentsFragment> create(Provider<com.naver.series.navigator.Navigator> navigatorProvider,
      Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider,
      Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider) {
    // Same as the constructor; the provider order must match the navigator, manager and logger
    // order.
    return new FavoriteContentsFragment_MembersInjector(navigatorProvider, stackPriorityHandlerManagerProvider, clientLoggerProvider);
  }

  @Override
  public void injectMembers(FavoriteContentsFragment instance) {
    // Fields are set in a fixed order, navigator, then manager, then logger, each from its own
    // provider.
    injectNavigator(instance, navigatorProvider.get());
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
  }

  /**
   * Names the field this setter writes, so the write can be matched to its field declaration.
   */
  @InjectedFieldSignature("com.naver.series.feature.locker.favorite.FavoriteContentsFragment.navigator")
  public static void injectNavigator(FavoriteContentsFragment instance, com.naver.series.navigator.Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.naver.series.feature.locker.favorite.FavoriteContentsFragment.stackPriorityHandlerManager")
  public static void injectStackPriorityHandlerManager(FavoriteContentsFragment instance, com.naver.series.navigator.StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }

  @InjectedFieldSignature("com.naver.series.feature.locker.favorite.FavoriteContentsFragment.clientLogger")
  public static void injectClientLogger(FavoriteContentsFragment instance, com.naver.series.analytics.external.core.ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
