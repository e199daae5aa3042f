package com.naver.series.di;

import com.naver.series.auth.terms.TermsAgreementHolderImpl;
import com.naver.series.core.preference.TermsAgreementHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TermsAgreementHolderModule_BindTermsAgreementHolderFactory implements Factory<TermsAgreementHolder> {
  private final TermsAgreementHolderModule module;

  private final Provider<TermsAgreementHolderImpl> implProvider;

  public TermsAgreementHolderModule_BindTermsAgreementHolderFactory(
      TermsAgreementHolderModule module, Provider<TermsAgreementHolderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TermsAgreementHolder get() {
    return bindTermsAgreementHolder(module, implProvider.get());
  }

  public static TermsAgreementHolderModule_BindTermsAgreementHolderFactory create(
      TermsAgreementHolderModule module, Provider<TermsAgreementHolderImpl> implProvider) {
    return new TermsAgreementHolderModule_BindTermsAgreementHolderFactory(module, implProvider);
  }

  public static TermsAgreementHolder bindTermsAgreementHolder(TermsAgreementHolderModule instance,
      TermsAgreementHolderImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindTermsAgreementHolder(impl));
  }
}
