/*
 * Supplies TelephonyManager from a Context. create() and the constructor only store the module and
 * the context provider, and get() resolves the Context and routes through the static
 * telephonyManager helper.
 */
package com.naver.series.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SystemServiceModule_TelephonyManagerFactory implements Factory<TelephonyManager> {
  private SystemServiceModule module;

  private Provider<Context> contextProvider;

  public SystemServiceModule_TelephonyManagerFactory(SystemServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    // Building the factory through create() does not call contextProvider; the Context is first
    // requested here, once for each get().
    return telephonyManager(module, contextProvider.get());
  }

  public static SystemServiceModule_TelephonyManagerFactory create(SystemServiceModule module,
      Provider<Context> contextProvider) {
    return new SystemServiceModule_TelephonyManagerFactory(module, contextProvider);
  }

  public static TelephonyManager telephonyManager(SystemServiceModule instance,
      Context context) {
    // A null from SystemServiceModule.telephonyManager becomes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.telephonyManager(context));
  }
}
