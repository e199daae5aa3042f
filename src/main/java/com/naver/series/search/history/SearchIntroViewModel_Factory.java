/*
 * Builds SearchIntroViewModel from five use cases: one for the intro data, three that delete or
 * insert recent search queries, and one that listens to the recent query list. The constructor
 * only stores providers. get resolves all five and forwards them to newInstance, which calls the
 * view model constructor. create is a static wrapper around the constructor. Nothing is cached, so
 * each get gives a fresh view model with freshly resolved dependencies.
 */
package com.naver.series.search.history;

import com.naver.series.search.DeleteAllRecentSearchQueryUseCase;
import com.naver.series.search.DeleteRecentSearchQueryUseCase;
import com.naver.series.search.InsertRecentSearchQueryUseCase;
import com.naver.series.search.ListenRecentSearchQueryListUseCase;
import com.naver.series.search.ListenSearchIntroDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchIntroViewModel_Factory implements Factory<SearchIntroViewModel> {
  /**
   * Kept as a Provider, not as an instance, so each view model can receive its own use case
   * objects unless that provider returns a shared one.
   */
  private final Provider<ListenSearchIntroDataUseCase> listenSearchIntroDataUseCaseProvider;

  private final Provider<DeleteAllRecentSearchQueryUseCase> deleteAllRecentSearchQueryUseCaseProvider;

  private final Provider<DeleteRecentSearchQueryUseCase> deleteRecentSearchQueryUseCaseProvider;

  private final Provider<InsertRecentSearchQueryUseCase> insertRecentSearchQueryUseCaseProvider;

  private final Provider<ListenRecentSearchQueryListUseCase> listenRecentSearchQueryListUseCaseProvider;

  /**
   * Parameter order matches newInstance and the view model constructor. Since every type differs,
   * swapping two arguments does not compile.
   */
  public SearchIntroViewModel_Factory(
      Provider<ListenSearchIntroDataUseCase> listenSearchIntroDataUseCaseProvider,
      Provider<DeleteAllRecentSearchQueryUseCase> deleteAllRecentSearchQueryUseCaseProvider,
      Provider<DeleteRecentSearchQueryUseCase> deleteRecentSearchQueryUseCaseProvider,
      Provider<InsertRecentSearchQueryUseCase> insertRecentSearchQueryUseCaseProvider,
      Provider<ListenRecentSearchQueryListUseCase> listenRecentSearchQueryListUseCaseProvider) {
    this.listenSearchIntroDataUseCaseProvider = listenSearchIntroDataUseCaseProvider;
    this.deleteAllRecentSearchQueryUseCaseProvider = deleteAllRecentSearchQueryUseCaseProvider;
    this.deleteRecentSearchQueryUseCaseProvider = deleteRecentSearchQueryUseCaseProvider;
    this.insertRecentSearchQueryUseCaseProvider = insertRecentSearchQueryUseCaseProvider;
    this.listenRecentSearchQueryListUseCaseProvider = listenRecentSearchQueryListUseCaseProvider;
  }

  @Override
  public SearchIntroViewModel get() {
    // The five get calls run left to right in the order shown, so a failing provider stops the
    // later ones from being resolved.
    return newInstance(listenSearchIntroDataUseCaseProvider.get(), deleteAllRecentSearchQueryUseCaseProvider.get(), deleteRecentSearchQueryUseCaseProvider.get(), insertRecentSearchQueryUseCaseProvider.get(), listenRecentSearchQueryListUseCaseProvider.get());
  }

  public static SearchIntroViewModel_Factory create(
      Provider<ListenSearchIntroDataUseCase> listenSearchIntroDataUseCaseProvider,
      Provider<DeleteAllRecentSearchQueryUseCase> deleteAllRecentSearchQueryUseCaseProvider,
      Provider<DeleteRecentSearchQueryUseCase> deleteRecentSearchQueryUseCaseProvider,
      Provider<InsertRecentSearchQueryUseCase> insertRecentSearchQueryUseCaseProvider,
      Provider<ListenRecentSearchQueryListUseCase> listenRecentSearchQueryListUseCaseProvider) {
    // Same as calling the constructor; it adds no caching or checks.
    return new SearchIntroViewModel_Factory(listenSearchIntroDataUseCaseProvider, deleteAllRecentSearchQueryUseCaseProvider, deleteRecentSearchQueryUseCaseProvider, insertRecentSearchQueryUseCaseProvider, listenRecentSearchQueryListUseCaseProvider);
  }

  public static SearchIntroViewModel newInstance(
      ListenSearchIntroDataUseCase listenSearchIntroDataUseCase,
      DeleteAllRecentSearchQueryUseCase deleteAllRecentSearchQueryUseCase,
      DeleteRecentSearchQueryUseCase deleteRecentSearchQueryUseCase,
      InsertRecentSearchQueryUseCase insertRecentSearchQueryUseCase,
      ListenRecentSearchQueryListUseCase listenRecentSearchQueryListUseCase) {
    // Arguments pass straight through to the view model with no null checks, so a null use case is
    // only caught by the view model itself, if it checks at all.
    return new SearchIntroViewModel(listenSearchIntroDataUseCase, deleteAllRecentSearchQueryUseCase, deleteRecentSearchQueryUseCase, insertRecentSearchQueryUseCase, listenRecentSearchQueryListUseCase);
  }
}
