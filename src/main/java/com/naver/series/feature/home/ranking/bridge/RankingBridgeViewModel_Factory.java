/*
 * Builds RankingBridgeViewModel from three providers: a SavedStateHandle and two use case objects.
 * get draws one value from each provider and passes them to newInstance, which calls the view
 * model's constructor in the same order, so every get call yields a new view model.
 */
package com.naver.series.feature.home.ranking.bridge;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase;
import com.naver.series.domain.recommendation.GetRankingContentsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingBridgeViewModel_Factory implements Factory<RankingBridgeViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<GetRankingContentsUseCase> getRankingContentsUseCaseProvider;

  private Provider<GetUserTermsAgreementCacheUseCase> termsAgreementCacheUseCaseProvider;

  /**
   * Public, so the factory can be built directly as well as through create; the providers are
   * stored as given and not read until get.
   */
  public RankingBridgeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRankingContentsUseCase> getRankingContentsUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> termsAgreementCacheUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getRankingContentsUseCaseProvider = getRankingContentsUseCaseProvider;
    this.termsAgreementCacheUseCaseProvider = termsAgreementCacheUseCaseProvider;
  }

  public static RankingBridgeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRankingContentsUseCase> getRankingContentsUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> termsAgreementCacheUseCaseProvider) {
    return new RankingBridgeViewModel_Factory(savedStateHandleProvider, getRankingContentsUseCaseProvider, termsAgreementCacheUseCaseProvider);
  }

  @Override
  public RankingBridgeViewModel get() {
    // Each call reads all three providers afresh; the argument order must match newInstance's
    // parameters.
    return newInstance(savedStateHandleProvider.get(), getRankingContentsUseCaseProvider.get(), termsAgreementCacheUseCaseProvider.get());
  }

  /**
   * Builds the view model from ready values; the parameter order mirrors RankingBridgeViewModel's
   * constructor.
   */
  public static RankingBridgeViewModel newInstance(SavedStateHandle savedStateHandle,
      GetRankingContentsUseCase getRankingContentsUseCase,
      GetUserTermsAgreementCacheUseCase termsAgreementCacheUseCase) {
    return new RankingBridgeViewModel(savedStateHandle, getRankingContentsUseCase, termsAgreementCacheUseCase);
  }
}
