package com.naver.series.feature.locker.scrap.contents;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Assigns straight to the fragment's fields, so those fields must stay visible from this package
 * and must not be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class LockerReadingNotesFragment_MembersInjector implements MembersInjector<LockerReadingNotesFragment> {
  public static void injectClientLogger(LockerReadingNotesFragment instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  /**
   * Has the same field-visibility requirement as the logger setter above.
   */
  public static void injectStackPriorityHandlerManager(LockerReadingNotesFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
