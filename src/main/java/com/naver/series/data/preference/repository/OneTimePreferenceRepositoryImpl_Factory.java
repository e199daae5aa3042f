/*
 * Provides OneTimePreferenceRepositoryImpl objects as a dagger Factory. The factory can be built
 * through its public constructor or through create(), both of which only store the
 * OneTimePreference provider; get() reads the provider and newInstance wraps the result in a new
 * repository. ScopeMetadata names no scope.
 */
package com.naver.series.data.preference.repository;

import com.naver.series.core.preference.OneTimePreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OneTimePreferenceRepositoryImpl_Factory implements Factory<OneTimePreferenceRepositoryImpl> {
  private Provider<OneTimePreference> preferenceProvider;

  public OneTimePreferenceRepositoryImpl_Factory(Provider<OneTimePreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Same effect as calling the constructor; each call yields a separate factory.
   */
  public static OneTimePreferenceRepositoryImpl_Factory create(
      Provider<OneTimePreference> preferenceProvider) {
    return new OneTimePreferenceRepositoryImpl_Factory(preferenceProvider);
  }

  @Override
  public OneTimePreferenceRepositoryImpl get() {
    // The provider is asked on every call, so each repository gets whatever preference it returns
    // then.
    return newInstance(preferenceProvider.get());
  }

  public static OneTimePreferenceRepositoryImpl newInstance(OneTimePreference preference) {
    return new OneTimePreferenceRepositoryImpl(preference);
  }
}
