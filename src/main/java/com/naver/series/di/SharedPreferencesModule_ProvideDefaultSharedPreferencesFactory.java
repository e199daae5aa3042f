/*
 * Supplies DefaultSharedPreference from the stored SharedPreferencesModule through a static helper
 * that get() calls.
 */
package com.naver.series.di;

import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SharedPreferencesModule_ProvideDefaultSharedPreferencesFactory implements Factory<DefaultSharedPreference> {
  private SharedPreferencesModule module;

  @Override
  public DefaultSharedPreference get() {
    return provideDefaultSharedPreferences(module);
  }

  public static DefaultSharedPreference provideDefaultSharedPreferences(
      SharedPreferencesModule instance) {
    // The helper is named provideDefaultSharedPreferences, while the module method it calls is
    // provideDefaultSharedPreference. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultSharedPreference());
  }
}
