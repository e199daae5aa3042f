/*
 * Fills StorageManagerFragment's stackPriorityHandlerManager and clientLogger fields from
 * providers. injectMembers pulls a value from each provider at call time and hands it to the
 * matching static setter. The static setters also let a caller assign one field directly, without
 * going through the providers.
 */
package com.naver.series.locker.storage;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageManagerFragment_MembersInjector implements MembersInjector<StorageManagerFragment> {
  @Override
  public void injectMembers(StorageManagerFragment instance) {
    // Each get happens at injection time, so whether the value is shared or new is decided by the
    // provider, not by this class.
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
  }

  private final Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  private final Provider<ClientLogger> clientLoggerProvider;

  public StorageManagerFragment_MembersInjector(
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider,
      Provider<ClientLogger> clientLoggerProvider) {
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
    this.clientLoggerProvider = clientLoggerProvider;
  }

  public static void injectStackPriorityHandlerManager(StorageManagerFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    // Writes the field directly, so the field in StorageManagerFragment must not be private.
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }

  public static void injectClientLogger(StorageManagerFragment instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
