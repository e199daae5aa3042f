package com.naver.series.di;

import com.naver.series.core.notification.NotificationManagerHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilityModule_ProvideNotificationManagerHelperFactory implements Factory<NotificationManagerHelper> {
  private final UtilityModule module;

  public UtilityModule_ProvideNotificationManagerHelperFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public NotificationManagerHelper get() {
    return provideNotificationManagerHelper(module);
  }

  public static NotificationManagerHelper provideNotificationManagerHelper(UtilityModule instance) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManagerHelper());
  }
}
