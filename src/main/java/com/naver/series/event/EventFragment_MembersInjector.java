package com.naver.series.event;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  /**
   * These are direct field writes with no null checks. The injected fields must remain visible to
   * this class for these setters to compile.
   */
  public static void injectClientLogger(EventFragment instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectStackPriorityHandlerManager(EventFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
