/*
 * Supplies PowerManager. The constructor stores the module and the context provider, and each
 * get() resolves a Context and forwards both to the static powerManager helper.
 */
package com.naver.series.di;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SystemServiceModule_PowerManagerFactory implements Factory<PowerManager> {
  private SystemServiceModule module;

  private Provider<Context> contextProvider;

  public SystemServiceModule_PowerManagerFactory(SystemServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    // The Context is requested when get() is called, not in the constructor, so building this
    // factory does not touch the context provider.
    return powerManager(module, contextProvider.get());
  }

  public static PowerManager powerManager(SystemServiceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.powerManager(context));
  }
}
