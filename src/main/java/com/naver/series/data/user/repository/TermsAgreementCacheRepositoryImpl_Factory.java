/*
 * Creates TermsAgreementCacheRepositoryImpl objects whose only dependency is
 * DefaultSharedPreference. get() pulls the preference from the stored provider and wraps it in a
 * new repository through newInstance. Nothing is cached, so each call returns a different
 * repository object.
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
public final class TermsAgreementCacheRepositoryImpl_Factory implements Factory<TermsAgreementCacheRepositoryImpl> {
  private final Provider<DefaultSharedPreference> defaultSharedPreferenceProvider;

  public TermsAgreementCacheRepositoryImpl_Factory(
      Provider<DefaultSharedPreference> defaultSharedPreferenceProvider) {
    this.defaultSharedPreferenceProvider = defaultSharedPreferenceProvider;
  }

  @Override
  public TermsAgreementCacheRepositoryImpl get() {
    return newInstance(defaultSharedPreferenceProvider.get());
  }

  /**
   * Can be called directly when a DefaultSharedPreference is already available, with no provider
   * involved.
   */
  public static TermsAgreementCacheRepositoryImpl newInstance(
      DefaultSharedPreference defaultSharedPreference) {
    return new TermsAgreementCacheRepositoryImpl(defaultSharedPreference);
  }
}
