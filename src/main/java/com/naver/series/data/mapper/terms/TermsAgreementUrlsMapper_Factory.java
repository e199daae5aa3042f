/*
 * Supplies TermsAgreementUrlsMapper objects for Dagger: the mapper has no dependencies, and
 * TermsAgreementMapper_Factory in this package takes an object of this type from a provider.
 */
package com.naver.series.data.mapper.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TermsAgreementUrlsMapper_Factory implements Factory<TermsAgreementUrlsMapper> {
  @Override
  public TermsAgreementUrlsMapper get() {
    return newInstance();
  }

  /**
   * Builds a fresh instance on each call, with nothing stored between calls.
   */
  public static TermsAgreementUrlsMapper newInstance() {
    return new TermsAgreementUrlsMapper();
  }

  private static final class InstanceHolder {
    static final TermsAgreementUrlsMapper_Factory INSTANCE = new TermsAgreementUrlsMapper_Factory();
  }
}
