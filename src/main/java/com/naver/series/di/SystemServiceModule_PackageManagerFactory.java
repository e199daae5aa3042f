/*
 * Supplies PackageManager. get() takes a Context from contextProvider and delegates through the
 * static packageManager helper to SystemServiceModule.packageManager.
 */
package com.naver.series.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SystemServiceModule_PackageManagerFactory implements Factory<PackageManager> {
  private SystemServiceModule module;

  private Provider<Context> contextProvider;

  @Override
  public PackageManager get() {
    return packageManager(module, contextProvider.get());
  }

  public static PackageManager packageManager(SystemServiceModule instance,
      Context context) {
    // A null from the module throws NullPointerException, and nothing is cached, so each get()
    // calls the module again.
    return Preconditions.checkNotNullFromProvides(instance.packageManager(context));
  }
}
