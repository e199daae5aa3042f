/*
 * Builds CurrentVerPreferencesImpl from a Context and a SeriesBuildConfig, each taken from a
 * provider stored at construction. get() resolves both providers on every call and hands the
 * values to the static newCurrentVerPreferencesImpl, so no instance is kept between calls.
 */
package com.naver.series.core.preference;

import android.content.Context;

import com.naver.series.core.architecture.SeriesBuildConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CurrentVerPreferencesImpl_Factory implements Factory<CurrentVerPreferencesImpl> {
  private Provider<Context> contextProvider;

  private Provider<SeriesBuildConfig> configProvider;

  public CurrentVerPreferencesImpl_Factory(Provider<Context> contextProvider,
      Provider<SeriesBuildConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CurrentVerPreferencesImpl get() {
    // The context provider is resolved before the config provider, matching the constructor's
    // argument order.
    return newCurrentVerPreferencesImpl(contextProvider.get(), configProvider.get());
  }

  public static CurrentVerPreferencesImpl newCurrentVerPreferencesImpl(Context context,
      SeriesBuildConfig config) {
    return new CurrentVerPreferencesImpl(context, config);
  }
}
