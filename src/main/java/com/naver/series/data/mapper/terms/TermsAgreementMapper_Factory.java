/*
 * Builds TermsAgreementMapper objects for Dagger: get() fetches a TermsAgreementUrlsMapper from
 * urlsMapperProvider and hands it to newInstance().
 */
package com.naver.series.data.mapper.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TermsAgreementMapper_Factory implements Factory<TermsAgreementMapper> {
  private Provider urlsMapperProvider;

  @Override
  public TermsAgreementMapper get() {
    return newInstance((TermsAgreementUrlsMapper) urlsMapperProvider.get());
  }

  /**
   * Passes the given urls mapper straight to the constructor, and the static form lets a caller
   * supply that dependency directly.
   */
  public static TermsAgreementMapper newInstance(TermsAgreementUrlsMapper urlsMapper) {
    return new TermsAgreementMapper(urlsMapper);
  }
}
