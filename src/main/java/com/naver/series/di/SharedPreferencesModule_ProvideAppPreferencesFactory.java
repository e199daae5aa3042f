/*
 * Supplies SeriesPreference by delegating to SharedPreferencesModule.provideAppPreferences, with
 * get() passing the stored module to the static helper.
 */
package com.naver.series.di;

import com.naver.series.common.preferences.SeriesPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SharedPreferencesModule_ProvideAppPreferencesFactory implements Factory<SeriesPreference> {
  private SharedPreferencesModule module;

  @Override
  public SeriesPreference get() {
    return provideAppPreferences(module);
  }

  public static SeriesPreference provideAppPreferences(SharedPreferencesModule instance) {
    // No Context argument is passed, and a null result triggers NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferences());
  }
}
