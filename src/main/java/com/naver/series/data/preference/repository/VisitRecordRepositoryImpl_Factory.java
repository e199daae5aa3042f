/*
 * Provides VisitRecordRepositoryImpl objects as a dagger Factory backed by a OneTimePreference
 * provider. The constructor is private, so create() is the only way to obtain the factory; get()
 * then reads the provider and newInstance passes the preference to the repository constructor.
 * ScopeMetadata names no scope.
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
public final class VisitRecordRepositoryImpl_Factory implements Factory<VisitRecordRepositoryImpl> {
  private Provider<OneTimePreference> preferenceProvider;

  /**
   * Stores the provider without reading it; resolution waits until get().
   */
  private VisitRecordRepositoryImpl_Factory(Provider<OneTimePreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static VisitRecordRepositoryImpl_Factory create(
      Provider<OneTimePreference> preferenceProvider) {
    return new VisitRecordRepositoryImpl_Factory(preferenceProvider);
  }

  @Override
  public VisitRecordRepositoryImpl get() {
    // Each call builds a new repository from a freshly read preference.
    return newInstance(preferenceProvider.get());
  }

  public static VisitRecordRepositoryImpl newInstance(OneTimePreference preference) {
    return new VisitRecordRepositoryImpl(preference);
  }
}
