/*
 * Creates TermsAgreementRepositoryImpl for Dagger from one TermsAgreementHolder provider. The
 * public constructor and the static create both store that provider, and get() resolves the holder
 * and passes it to newInstance.
 */
package com.naver.series.data.common.repository;

import com.naver.series.core.preference.TermsAgreementHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TermsAgreementRepositoryImpl_Factory implements Factory<TermsAgreementRepositoryImpl> {
  private Provider<TermsAgreementHolder> holderProvider;

  public TermsAgreementRepositoryImpl_Factory(Provider<TermsAgreementHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public TermsAgreementRepositoryImpl get() {
    return newInstance(holderProvider.get());
  }

  /**
   * Wraps the holder provider unchanged in a new factory, matching the public constructor.
   */
  public static TermsAgreementRepositoryImpl_Factory create(
      Provider<TermsAgreementHolder> holderProvider) {
    return new TermsAgreementRepositoryImpl_Factory(holderProvider);
  }

  /**
   * Builds the repository from a holder already in hand, without going through any provider.
   */
  public static TermsAgreementRepositoryImpl newInstance(TermsAgreementHolder holder) {
    return new TermsAgreementRepositoryImpl(holder);
  }
}
