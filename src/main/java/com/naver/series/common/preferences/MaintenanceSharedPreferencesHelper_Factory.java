/*
 * Dagger factory that builds a MaintenanceSharedPreferencesHelper from SharedPreferences supplied
 * by a provider. get asks the provider for a value on each call and hands it to newInstance, which
 * can also be called directly when the preferences are already in hand.
 */
package com.naver.series.common.preferences;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MaintenanceSharedPreferencesHelper_Factory implements Factory<MaintenanceSharedPreferencesHelper> {
  private Provider preferencesProvider;

  public MaintenanceSharedPreferencesHelper_Factory(Provider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MaintenanceSharedPreferencesHelper_Factory create(Provider preferencesProvider) {
    return new MaintenanceSharedPreferencesHelper_Factory(preferencesProvider);
  }

  public static MaintenanceSharedPreferencesHelper newInstance(SharedPreferences preferences) {
    return new MaintenanceSharedPreferencesHelper(preferences);
  }

  @Override
  public MaintenanceSharedPreferencesHelper get() {
    // The raw provider yields Object, so this cast fails at runtime if the provider supplies
    // anything other than SharedPreferences.
    return newInstance((SharedPreferences) preferencesProvider.get());
  }
}
