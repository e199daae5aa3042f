/*
 * Supplies ConnectivityManager by passing a freshly resolved Context and the module to the static
 * connectivity helper, which calls SystemServiceModule.connectivity.
 */
package com.naver.series.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SystemServiceModule_ConnectivityFactory implements Factory<ConnectivityManager> {
  private SystemServiceModule module;

  private Provider<Context> contextProvider;

  @Override
  public ConnectivityManager get() {
    return connectivity(module, contextProvider.get());
  }

  public static ConnectivityManager connectivity(SystemServiceModule instance,
      Context context) {
    // The module's result is checked for null, and a null becomes NullPointerException instead of
    // an injected null ConnectivityManager.
    return Preconditions.checkNotNullFromProvides(instance.connectivity(context));
  }
}
