package com.naver.series.feature.freebox;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FreeBoxFragment_MembersInjector implements MembersInjector<FreeBoxFragment> {
  /**
   * Assigns the field directly, so clientLogger must stay visible within this package.
   */
  public static void injectClientLogger(FreeBoxFragment instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  /**
   * Same direct assignment, so stackPriorityHandlerManager must not become private.
   */
  public static void injectStackPriorityHandlerManager(FreeBoxFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
