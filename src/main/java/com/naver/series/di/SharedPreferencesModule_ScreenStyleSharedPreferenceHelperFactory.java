/*
 * Supplies ScreenStyleSharedPreferencesHelper by forwarding the stored module to a static helper.
 */
package com.naver.series.di;

import com.naver.series.common.preferences.ScreenStyleSharedPreferencesHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SharedPreferencesModule_ScreenStyleSharedPreferenceHelperFactory implements Factory<ScreenStyleSharedPreferencesHelper> {
  private SharedPreferencesModule module;

  /**
   * No Context is passed here, so the module produces the helper from its own state alone.
   */
  @Override
  public ScreenStyleSharedPreferencesHelper get() {
    return provideScreenStyleSharedPreferenceHelper(module);
  }

  public static ScreenStyleSharedPreferencesHelper provideScreenStyleSharedPreferenceHelper(
      SharedPreferencesModule instance) {
    // The module method called is screenStyleSharedPreferenceHelper, which has no provide prefix
    // and a singular Preference. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.screenStyleSharedPreferenceHelper());
  }
}
