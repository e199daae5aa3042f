/*
 * Declares the injection method that the activity component provides, so
 * Hilt_TermsAgreementActivity can cast its component to this type and fill a
 * TermsAgreementActivity's fields.
 */
package com.naver.series.auth.terms;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TermsAgreementActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TermsAgreementActivity_GeneratedInjector {
  void injectTermsAgreementActivity(TermsAgreementActivity termsAgreementActivity);
}
