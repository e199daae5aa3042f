/*
 * Builds RankingGroupViewModel from five providers. get pulls one value from each, in constructor
 * order, and passes them to newInstance, which calls the constructor. The providers are fixed when
 * the factory is made through the constructor or create. newInstance can also be called directly
 * with dependencies that are already built.
 */
package com.naver.series.feature.home.ranking.group;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RankingGroupViewModel_Factory implements Factory<RankingGroupViewModel> {
  // Supplies the first constructor argument; because get asks again on every call, each ViewModel
  // receives whatever handle the provider returns at that time.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<UpdateHomeRankingSelectionUseCase> updateHomeRankingSelectionUseCaseProvider;

  private Provider<GetRankingContentsUseCase> getRankingContentsUseCaseProvider;

  private Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider;

  private Provider<ListenHomeRankingSelectionUseCase> listenHomeRankingSelectionUseCaseProvider;

  // Only stores the providers without calling any of them, so building the factory resolves no
  // dependencies; a null provider surfaces later as a NullPointerException inside get().
  public RankingGroupViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpdateHomeRankingSelectionUseCase> updateHomeRankingSelectionUseCaseProvider,
      Provider<GetRankingContentsUseCase> getRankingContentsUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider,
      Provider<ListenHomeRankingSelectionUseCase> listenHomeRankingSelectionUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.updateHomeRankingSelectionUseCaseProvider = updateHomeRankingSelectionUseCaseProvider;
    this.getRankingContentsUseCaseProvider = getRankingContentsUseCaseProvider;
    this.getUserTermsAgreementCacheUseCaseProvider = getUserTermsAgreementCacheUseCaseProvider;
    this.listenHomeRankingSelectionUseCaseProvider = listenHomeRankingSelectionUseCaseProvider;
  }

  // Static equivalent of the constructor, taking the providers in the same order.
  public static RankingGroupViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpdateHomeRankingSelectionUseCase> updateHomeRankingSelectionUseCaseProvider,
      Provider<GetRankingContentsUseCase> getRankingContentsUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider,
      Provider<ListenHomeRankingSelectionUseCase> listenHomeRankingSelectionUseCaseProvider) {
    return new RankingGroupViewModel_Factory(savedStateHandleProvider, updateHomeRankingSelectionUseCaseProvider, getRankingContentsUseCaseProvider, getUserTermsAgreementCacheUseCaseProvider, listenHomeRankingSelectionUseCaseProvider);
  }

  @Override
  public RankingGroupViewModel get() {
    // Java evaluates these arguments left to right, so providers are asked in field order. For
    // example, if getRankingContentsUseCaseProvider throws, the handle and the update use case
    // have already been fetched, the last two providers are never asked, and no ViewModel is
    // built.
    return newInstance(savedStateHandleProvider.get(), updateHomeRankingSelectionUseCaseProvider.get(), getRankingContentsUseCaseProvider.get(), getUserTermsAgreementCacheUseCaseProvider.get(), listenHomeRankingSelectionUseCaseProvider.get());
  }

  // Applies no checks, so whatever is passed, including null, reaches the RankingGroupViewModel
  // constructor unchanged, and each call returns a new instance.
  public static RankingGroupViewModel newInstance(SavedStateHandle savedStateHandle,
      UpdateHomeRankingSelectionUseCase updateHomeRankingSelectionUseCase,
      GetRankingContentsUseCase getRankingContentsUseCase,
      GetUserTermsAgreementCacheUseCase getUserTermsAgreementCacheUseCase,
      ListenHomeRankingSelectionUseCase listenHomeRankingSelectionUseCase) {
    return new RankingGroupViewModel(savedStateHandle, updateHomeRankingSelectionUseCase, getRankingContentsUseCase, getUserTermsAgreementCacheUseCase, listenHomeRankingSelectionUseCase);
  }
}
