/*
 * Dagger factory that builds a ScreenStyleSharedPreferencesHelper around a SeriesPreference taken
 * from a provider; get reads the provider and delegates to newInstance.
 */
package com.naver.series.common.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded here only as metadata: this factory returns a new helper on
 * every get call, and the cast below fails if the provider supplies something other than a
 * SeriesPreference.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ScreenStyleSharedPreferencesHelper_Factory implements Factory<ScreenStyleSharedPreferencesHelper> {
  private Provider preferenceProvider;

  public ScreenStyleSharedPreferencesHelper_Factory(Provider preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static ScreenStyleSharedPreferencesHelper_Factory create(Provider preferenceProvider) {
    return new ScreenStyleSharedPreferencesHelper_Factory(preferenceProvider);
  }

  public static ScreenStyleSharedPreferencesHelper newInstance(SeriesPreference preference) {
    return new ScreenStyleSharedPreferencesHelper(preference);
  }

  @Override
  public ScreenStyleSharedPreferencesHelper get() {
    return newInstance((SeriesPreference) preferenceProvider.get());
  }
}
