/*
 * Supplies ActivityManager by resolving a Context on each get() and handing it to
 * SystemServiceModule.activityManager through the static helper.
 */
package com.naver.series.di;

import android.app.ActivityManager;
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
public final class SystemServiceModule_ActivityManagerFactory implements Factory<ActivityManager> {
  private SystemServiceModule module;

  /**
   * This provider is queried on every get() rather than once.
   */
  private Provider<Context> contextProvider;

  @Override
  public ActivityManager get() {
    return activityManager(module, contextProvider.get());
  }

  public static ActivityManager activityManager(SystemServiceModule instance,
      Context context) {
    // A null from the module becomes a NullPointerException here; otherwise the result is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.activityManager(context));
  }
}
