/*
 * Supplies a NotificationFactory by forwarding to NotificationModule.provideNotificationFactory,
 * with get() and the static helper sharing one code path.
 */
package com.naver.series.di;

import com.naver.series.common.notification.NotificationFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationModule_ProvideNotificationFactoryFactory implements Factory<NotificationFactory> {
  private NotificationModule module;

  public NotificationModule_ProvideNotificationFactoryFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public NotificationFactory get() {
    return provideNotificationFactory(module);
  }

  public static NotificationFactory provideNotificationFactory(NotificationModule instance) {
    // The module's result passes through checkNotNullFromProvides, which throws
    // NullPointerException on null and otherwise returns the factory unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationFactory());
  }
}
