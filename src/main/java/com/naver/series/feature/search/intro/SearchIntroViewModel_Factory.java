/*
 * Creates the search intro view model from five use cases and the section UI state mapper. get
 * pulls one value from each provider and passes them to newInstance, which calls the constructor
 * with the same arguments in the same order, so each call yields a new view model.
 */
package com.naver.series.feature.search.intro;

import com.naver.series.domain.member.ListenAdultCertUseCase;
import com.naver.series.domain.search.DeleteAllRecentSearchQueryUseCase;
import com.naver.series.domain.search.DeleteRecentSearchQueryUseCase;
import com.naver.series.domain.search.ListenRecentSearchQueryListUseCase;
import com.naver.series.domain.search.ListenSearchIntroDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchIntroViewModel_Factory implements Factory<SearchIntroViewModel> {
  /**
   * The six provider fields line up one to one with newInstance's parameters; adding a constructor
   * argument means adding a provider here and a matching get call in get.
   */
  private Provider<ListenSearchIntroDataUseCase> listenSearchIntroDataUseCaseProvider;

  private Provider<DeleteAllRecentSearchQueryUseCase> deleteAllRecentSearchQueryUseCaseProvider;

  private Provider<DeleteRecentSearchQueryUseCase> deleteRecentSearchQueryUseCaseProvider;

  private Provider<ListenRecentSearchQueryListUseCase> listenRecentSearchQueryListUseCaseProvider;

  private Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider;

  private Provider<SearchIntroSectionUiStateMapper> mapperProvider;

  @Override
  public SearchIntroViewModel get() {
    return newInstance(listenSearchIntroDataUseCaseProvider.get(), deleteAllRecentSearchQueryUseCaseProvider.get(), deleteRecentSearchQueryUseCaseProvider.get(), listenRecentSearchQueryListUseCaseProvider.get(), listenAdultCertUseCaseProvider.get(), mapperProvider.get());
  }

  /**
   * Static so code already holding the dependencies can build the view model without providers;
   * argument order must match the constructor.
   */
  public static SearchIntroViewModel newInstance(
      ListenSearchIntroDataUseCase listenSearchIntroDataUseCase,
      DeleteAllRecentSearchQueryUseCase deleteAllRecentSearchQueryUseCase,
      DeleteRecentSearchQueryUseCase deleteRecentSearchQueryUseCase,
      ListenRecentSearchQueryListUseCase listenRecentSearchQueryListUseCase,
      ListenAdultCertUseCase listenAdultCertUseCase, SearchIntroSectionUiStateMapper mapper) {
    return new SearchIntroViewModel(listenSearchIntroDataUseCase, deleteAllRecentSearchQueryUseCase, deleteRecentSearchQueryUseCase, listenRecentSearchQueryListUseCase, listenAdultCertUseCase, mapper);
  }
}
