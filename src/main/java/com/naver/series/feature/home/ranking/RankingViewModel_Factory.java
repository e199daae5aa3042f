/*
 * Builds RankingViewModel from five providers: a SavedStateHandle and four use case objects. The
 * constructor is private, so create is the way to obtain the factory. get draws one value from
 * each provider and hands them to newInstance, which calls the view model's constructor with the
 * arguments in the same order. Each call to get yields a new view model.
 */
package com.naver.series.feature.home.ranking;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase;
import com.naver.series.domain.recommendation.GetRankingContentsUseCase;
import com.naver.series.domain.recommendation.ListenHomeRankingSelectionUseCase;
import com.naver.series.domain.recommendation.UpdateHomeRankingSelectionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingViewModel_Factory implements Factory<RankingViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<UpdateHomeRankingSelectionUseCase> updateSelectionUseCaseProvider;

  private Provider<GetRankingContentsUseCase> getRankingContentsUseCaseProvider;

  private Provider<GetUserTermsAgreementCacheUseCase> termsAgreementCacheUseCaseProvider;

  private Provider<ListenHomeRankingSelectionUseCase> listenSelectionUseCaseProvider;

  /**
   * Private, so callers go through create; the providers are stored as given and are not read
   * until get runs.
   */
  private RankingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpdateHomeRankingSelectionUseCase> updateSelectionUseCaseProvider,
      Provider<GetRankingContentsUseCase> getRankingContentsUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> termsAgreementCacheUseCaseProvider,
      Provider<ListenHomeRankingSelectionUseCase> listenSelectionUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.updateSelectionUseCaseProvider = updateSelectionUseCaseProvider;
    this.getRankingContentsUseCaseProvider = getRankingContentsUseCaseProvider;
    this.termsAgreementCacheUseCaseProvider = termsAgreementCacheUseCaseProvider;
    this.listenSelectionUseCaseProvider = listenSelectionUseCaseProvider;
  }

  public static RankingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpdateHomeRankingSelectionUseCase> updateSelectionUseCaseProvider,
      Provider<GetRankingContentsUseCase> getRankingContentsUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> termsAgreementCacheUseCaseProvider,
      Provider<ListenHomeRankingSelectionUseCase> listenSelectionUseCaseProvider) {
    return new RankingViewModel_Factory(savedStateHandleProvider, updateSelectionUseCaseProvider, getRankingContentsUseCaseProvider, termsAgreementCacheUseCaseProvider, listenSelectionUseCaseProvider);
  }

  @Override
  public RankingViewModel get() {
    // Reads every provider on each call, so the SavedStateHandle used is whatever its provider
    // returns at that moment; the argument order must match newInstance's parameters.
    return newInstance(savedStateHandleProvider.get(), updateSelectionUseCaseProvider.get(), getRankingContentsUseCaseProvider.get(), termsAgreementCacheUseCaseProvider.get(), listenSelectionUseCaseProvider.get());
  }

  /**
   * Builds the view model from ready values with no providers involved; the parameter order
   * mirrors RankingViewModel's constructor.
   */
  public static RankingViewModel newInstance(SavedStateHandle savedStateHandle,
      UpdateHomeRankingSelectionUseCase updateSelectionUseCase,
      GetRankingContentsUseCase getRankingContentsUseCase,
      GetUserTermsAgreementCacheUseCase termsAgreementCacheUseCase,
      ListenHomeRankingSelectionUseCase listenSelectionUseCase) {
    return new RankingViewModel(savedStateHandle, updateSelectionUseCase, getRankingContentsUseCase, termsAgreementCacheUseCase, listenSelectionUseCase);
  }
}
