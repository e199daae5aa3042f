/*
 * Sets each of MainActivity's injected fields through its own static method, and each method
 * assigns the given value straight to the matching field. injectMembers itself cannot be used.
 * Because these methods write the fields from another class, those fields in MainActivity cannot
 * be private.
 */
package com.naver.series.feature.main;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.common.notification.NotificationFactory;
import com.naver.series.navigator.FragmentCreator;
import com.naver.series.navigator.JobSequenceDispatcher;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
    // No providers are held here; fields are set through the static inject methods.
    throw new UnsupportedOperationException();
  }

  /**
   * Assigns without a null check, so whatever the caller passes, including null, becomes the
   * field's value; the other inject methods follow the same pattern.
   */
  public static void injectClientLogger(MainActivity instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectStackPriorityHandlerManager(MainActivity instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }

  public static void injectJobSequenceDispatcher(MainActivity instance,
      JobSequenceDispatcher jobSequenceDispatcher) {
    instance.jobSequenceDispatcher = jobSequenceDispatcher;
  }

  public static void injectFragmentCreator(MainActivity instance, FragmentCreator fragmentCreator) {
    instance.fragmentCreator = fragmentCreator;
  }

  public static void injectNotificationFactory(MainActivity instance,
      NotificationFactory notificationFactory) {
    instance.notificationFactory = notificationFactory;
  }
}
