/*
 * Provides SettingRepositoryImpl instances backed by DefaultSharedPreference. get() asks the
 * single stored provider for the preference object and constructs a fresh repository around it on
 * every call. newInstance does the same from a value already in hand.
 */
package com.naver.series.data.setting.repository;

import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingRepositoryImpl_Factory implements Factory<SettingRepositoryImpl> {
  private final Provider<DefaultSharedPreference> defaultSharedPreferenceProvider;

  public SettingRepositoryImpl_Factory(
      Provider<DefaultSharedPreference> defaultSharedPreferenceProvider) {
    this.defaultSharedPreferenceProvider = defaultSharedPreferenceProvider;
  }

  @Override
  public SettingRepositoryImpl get() {
    // No instance is cached here, so repeated calls return different repository objects.
    return newInstance(defaultSharedPreferenceProvider.get());
  }

  public static SettingRepositoryImpl newInstance(
      DefaultSharedPreference defaultSharedPreference) {
    return new SettingRepositoryImpl(defaultSharedPreference);
  }
}
