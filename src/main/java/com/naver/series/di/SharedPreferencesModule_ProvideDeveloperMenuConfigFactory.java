/*
 * Supplies DeveloperMenuConfiguration, which the module builds from a Context. On each call, get()
 * resolves that Context from contextProvider and passes it, with the module, to the static helper.
 */
package com.naver.series.di;

import android.content.Context;

import com.naver.series.core.preference.developer.DeveloperMenuConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SharedPreferencesModule_ProvideDeveloperMenuConfigFactory implements Factory<DeveloperMenuConfiguration> {
  private SharedPreferencesModule module;

  private Provider<Context> contextProvider;

  @Override
  public DeveloperMenuConfiguration get() {
    return provideDeveloperMenuConfig(module, contextProvider.get());
  }

  public static DeveloperMenuConfiguration provideDeveloperMenuConfig(SharedPreferencesModule instance,
      Context context) {
    // A null return from the module becomes a NullPointerException at this point, rather than at
    // the place where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDeveloperMenuConfig(context));
  }
}
