/*
 * Builds LegendViewModel instances that combine two injected use cases with a service type and
 * landing type given at call time. The instance method takes a value from each provider on every
 * call and passes all four arguments to the static newInstance, which runs the LegendViewModel
 * constructor. LegendViewModel_LegendViewModelFactory_Impl is the caller of the instance method.
 */
package com.naver.series.feature.legend;

import com.naver.series.domain.contents.GetLegendContentsListUseCase;
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase;
import com.naver.series.domain.model.common.ServiceType;
import com.naver.series.domain.model.contents.legend.LegendLandingType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegendViewModel_Factory {
  /**
   * Holds the provider itself rather than its value, so each newInstance call asks it again.
   */
  private final Provider setGetLegendContentsListUseCaseProvider;

  private final Provider setGetUserTermsAgreementCacheUseCaseProvider;

  public LegendViewModel_Factory(Provider setGetLegendContentsListUseCaseProvider,
      Provider setGetUserTermsAgreementCacheUseCaseProvider) {
    this.setGetLegendContentsListUseCaseProvider = setGetLegendContentsListUseCaseProvider;
    this.setGetUserTermsAgreementCacheUseCaseProvider = setGetUserTermsAgreementCacheUseCaseProvider;
  }

  /**
   * The providers are untyped, so each get() result is cast; a provider that yields another type
   * fails here with a ClassCastException.
   */
  public LegendViewModel newInstance(ServiceType serviceType, LegendLandingType legendLandingType) {
    return LegendViewModel_Factory.newInstance((GetLegendContentsListUseCase) setGetLegendContentsListUseCaseProvider.get(), (GetUserTermsAgreementCacheUseCase) setGetUserTermsAgreementCacheUseCaseProvider.get(), serviceType, legendLandingType);
  }

  /**
   * Lets code that already holds both use cases build the ViewModel without going through the
   * providers.
   */
  public static LegendViewModel newInstance(GetLegendContentsListUseCase getLegendContentsListUseCase,
      GetUserTermsAgreementCacheUseCase getUserTermsAgreementCacheUseCase, ServiceType serviceType,
      LegendLandingType legendLandingType) {
    return new LegendViewModel(getLegendContentsListUseCase, getUserTermsAgreementCacheUseCase, serviceType, legendLandingType);
  }
}
