/*
 * Builds the search result tab view model from three use cases and a saved state handle. The
 * constructor and create store four providers; each get call asks every provider for a value and
 * hands them to newInstance, which passes them to the view model's constructor in the same order.
 */
package com.naver.series.feature.search.result;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase;
import com.naver.series.domain.search.GetSearchGenreTagUseCase;
import com.naver.series.domain.search.ListenSearchContentsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchResultTabViewModel_Factory implements Factory<SearchResultTabViewModel> {
  private Provider<ListenSearchContentsUseCase> listenSearchContentsUseCaseProvider;

  private Provider<GetSearchGenreTagUseCase> getSearchGenreTagUseCaseProvider;

  private Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider;

  /**
   * Read fresh on every get call, like the other providers, so the factory keeps no saved state of
   * its own.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  public SearchResultTabViewModel_Factory(
      Provider<ListenSearchContentsUseCase> listenSearchContentsUseCaseProvider,
      Provider<GetSearchGenreTagUseCase> getSearchGenreTagUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.listenSearchContentsUseCaseProvider = listenSearchContentsUseCaseProvider;
    this.getSearchGenreTagUseCaseProvider = getSearchGenreTagUseCaseProvider;
    this.getUserTermsAgreementCacheUseCaseProvider = getUserTermsAgreementCacheUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Returns a new factory each time without checking the providers, so a null provider fails only
   * when get runs.
   */
  public static SearchResultTabViewModel_Factory create(
      Provider<ListenSearchContentsUseCase> listenSearchContentsUseCaseProvider,
      Provider<GetSearchGenreTagUseCase> getSearchGenreTagUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SearchResultTabViewModel_Factory(listenSearchContentsUseCaseProvider, getSearchGenreTagUseCaseProvider, getUserTermsAgreementCacheUseCaseProvider, savedStateHandleProvider);
  }

  @Override
  public SearchResultTabViewModel get() {
    // Providers are called in parameter order, so any side effects of creating a use case happen
    // in that order too.
    return newInstance(listenSearchContentsUseCaseProvider.get(), getSearchGenreTagUseCaseProvider.get(), getUserTermsAgreementCacheUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Lets callers that already hold the four values build the view model without providers;
   * argument order must match the constructor.
   */
  public static SearchResultTabViewModel newInstance(
      ListenSearchContentsUseCase listenSearchContentsUseCase,
      GetSearchGenreTagUseCase getSearchGenreTagUseCase,
      GetUserTermsAgreementCacheUseCase getUserTermsAgreementCacheUseCase,
      SavedStateHandle savedStateHandle) {
    return new SearchResultTabViewModel(listenSearchContentsUseCase, getSearchGenreTagUseCase, getUserTermsAgreementCacheUseCase, savedStateHandle);
  }
}
