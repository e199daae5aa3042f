/*
 * Supplies the androidx NotificationManagerCompat wrapper, built from a Context that get()
 * resolves through contextProvider on each call.
 */
package com.naver.series.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SystemServiceModule_NotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private SystemServiceModule module;

  /**
   * The factory holds this provider rather than a Context, so no Context is looked up until get()
   * runs.
   */
  private Provider<Context> contextProvider;

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat(module, contextProvider.get());
  }

  /**
   * This static helper is named provideNotificationManagerCompat, while the module method it calls
   * is notificationManagerCompat.
   */
  public static NotificationManagerCompat provideNotificationManagerCompat(
      SystemServiceModule instance, Context context) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.notificationManagerCompat(context));
  }
}
