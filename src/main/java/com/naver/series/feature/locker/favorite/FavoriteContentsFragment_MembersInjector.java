package com.naver.series.feature.locker.favorite;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Each setter assigns its dependency straight into the fragment's field. Those fields therefore
 * cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class FavoriteContentsFragment_MembersInjector implements MembersInjector<FavoriteContentsFragment> {
  public static void injectNavigator(FavoriteContentsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectClientLogger(FavoriteContentsFragment instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectStackPriorityHandlerManager(FavoriteContentsFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
