package com.naver.series.feature.freebox.tab;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Each static method writes one field directly, so these fields must stay non-private in
 * FreeBoxBaseFragment. No method checks its argument for null.
 */
@QualifierMetadata
@DaggerGenerated
public final class FreeBoxBaseFragment_MembersInjector implements MembersInjector<FreeBoxBaseFragment> {
  public static void injectClientLogger(FreeBoxBaseFragment instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectStackPriorityHandlerManager(FreeBoxBaseFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }

  public static void injectNavigator(FreeBoxBaseFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
