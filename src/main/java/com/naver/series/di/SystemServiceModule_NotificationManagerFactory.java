/*
 * Supplies the platform NotificationManager by resolving a Context and passing it, with the
 * module, to the static notificationManager helper.
 */
package com.naver.series.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SystemServiceModule_NotificationManagerFactory implements Factory<NotificationManager> {
  private SystemServiceModule module;

  private Provider<Context> contextProvider;

  @Override
  public NotificationManager get() {
    return notificationManager(module, contextProvider.get());
  }

  public static NotificationManager notificationManager(SystemServiceModule instance,
      Context context) {
    // checkNotNullFromProvides guards the result, so a null from
    // SystemServiceModule.notificationManager becomes NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.notificationManager(context));
  }
}
