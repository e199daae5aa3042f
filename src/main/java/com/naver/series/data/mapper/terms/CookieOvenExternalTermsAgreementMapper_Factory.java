/*
 * Creates CookieOvenExternalTermsAgreementMapper objects for Dagger: get() delegates to the static
 * newInstance(), which calls the no-argument constructor.
 */
package com.naver.series.data.mapper.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieOvenExternalTermsAgreementMapper_Factory implements Factory<CookieOvenExternalTermsAgreementMapper> {
  @Override
  public CookieOvenExternalTermsAgreementMapper get() {
    return newInstance();
  }

  /**
   * Can be called without a factory instance, and because it builds a new object on each call, it
   * never keeps one shared mapper for the Singleton scope.
   */
  public static CookieOvenExternalTermsAgreementMapper newInstance() {
    return new CookieOvenExternalTermsAgreementMapper();
  }

  private static final class InstanceHolder {
    static final CookieOvenExternalTermsAgreementMapper_Factory INSTANCE = new CookieOvenExternalTermsAgreementMapper_Factory();
  }
}
