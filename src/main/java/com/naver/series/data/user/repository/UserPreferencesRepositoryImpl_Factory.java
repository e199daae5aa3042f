/*
 * Creates UserPreferencesRepositoryImpl objects from DefaultSharedPreference. get() resolves the
 * one stored provider and builds a new repository around the result through newInstance. Each call
 * therefore returns a separate object, wrapping whatever preference the provider hands back.
 */
package com.naver.series.data.user.repository;

import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPreferencesRepositoryImpl_Factory implements Factory<UserPreferencesRepositoryImpl> {
  private final Provider<DefaultSharedPreference> defaultSharedPreferenceProvider;

  public UserPreferencesRepositoryImpl_Factory(
      Provider<DefaultSharedPreference> defaultSharedPreferenceProvider) {
    this.defaultSharedPreferenceProvider = defaultSharedPreferenceProvider;
  }

  @Override
  public UserPreferencesRepositoryImpl get() {
    // No null check is made on the resolved preference before it is passed on.
    return newInstance(defaultSharedPreferenceProvider.get());
  }

  public static UserPreferencesRepositoryImpl newInstance(
      DefaultSharedPreference defaultSharedPreference) {
    return new UserPreferencesRepositoryImpl(defaultSharedPreference);
  }
}
