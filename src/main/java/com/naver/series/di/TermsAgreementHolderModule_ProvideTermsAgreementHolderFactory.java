/*
 * Supplies the TermsAgreementHolder binding from a TermsAgreementHolderImpl. get() resolves the
 * impl through implProvider, then passes it with the module to the static helper. That helper
 * calls provideTermsAgreementHolder and rejects null.
 */
package com.naver.series.di;

import com.naver.series.auth.terms.TermsAgreementHolderImpl;
import com.naver.series.core.preference.TermsAgreementHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TermsAgreementHolderModule_ProvideTermsAgreementHolderFactory implements Factory<TermsAgreementHolder> {
  private TermsAgreementHolderModule module;

  /**
   * This provider is queried on every get(), so whether the same impl is reused depends on the
   * provider, not on this factory.
   */
  private Provider<TermsAgreementHolderImpl> implProvider;

  public TermsAgreementHolderModule_ProvideTermsAgreementHolderFactory(
      TermsAgreementHolderModule module, Provider<TermsAgreementHolderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static TermsAgreementHolderModule_ProvideTermsAgreementHolderFactory create(
      TermsAgreementHolderModule module, Provider<TermsAgreementHolderImpl> implProvider) {
    return new TermsAgreementHolderModule_ProvideTermsAgreementHolderFactory(module, implProvider);
  }

  @Override
  public TermsAgreementHolder get() {
    // No scope is recorded here, so each call asks the module again with the impl the provider
    // currently returns.
    return provideTermsAgreementHolder(module, implProvider.get());
  }

  public static TermsAgreementHolder provideTermsAgreementHolder(TermsAgreementHolderModule instance,
      TermsAgreementHolderImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideTermsAgreementHolder(impl));
  }
}
