/*
 * Supplies TermsAgreementHolderImpl by calling
 * TermsAgreementHolderModule.provideTermsAgreementHolderImpl without arguments, while the
 * constructor and create() only store the module.
 */
package com.naver.series.di;

import com.naver.series.auth.terms.TermsAgreementHolderImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TermsAgreementHolderModule_ProvideTermsAgreementHolderImplFactory implements Factory<TermsAgreementHolderImpl> {
  private TermsAgreementHolderModule module;

  public TermsAgreementHolderModule_ProvideTermsAgreementHolderImplFactory(
      TermsAgreementHolderModule module) {
    this.module = module;
  }

  public static TermsAgreementHolderModule_ProvideTermsAgreementHolderImplFactory create(
      TermsAgreementHolderModule module) {
    return new TermsAgreementHolderModule_ProvideTermsAgreementHolderImplFactory(module);
  }

  @Override
  public TermsAgreementHolderImpl get() {
    // Scope metadata marks the binding Singleton, but this method keeps no instance, so each call
    // reaches the module again.
    return provideTermsAgreementHolderImpl(module);
  }

  public static TermsAgreementHolderImpl provideTermsAgreementHolderImpl(
      TermsAgreementHolderModule instance) {
    // A null from the module throws NullPointerException, so consumers never receive null from
    // this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideTermsAgreementHolderImpl());
  }
}
