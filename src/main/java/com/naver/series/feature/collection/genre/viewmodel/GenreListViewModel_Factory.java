/*
 * Creates GenreListViewModel objects from a parent genre number, a service type and an adult-only
 * flag given at call time, plus two use cases taken from Dagger providers. get asks each provider
 * for its value on every call and passes all five values to newInstance, which calls the
 * constructor directly.
 */
package com.naver.series.feature.collection.genre.viewmodel;

import com.naver.series.domain.collection.genre.ListenSubGenreListUseCase;
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase;
import com.naver.series.domain.model.common.ServiceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenreListViewModel_Factory {
  private Provider<ListenSubGenreListUseCase> listenSubGenreListUseCaseProvider;

  private Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider;

  public GenreListViewModel_Factory(
      Provider<ListenSubGenreListUseCase> listenSubGenreListUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider) {
    this.listenSubGenreListUseCaseProvider = listenSubGenreListUseCaseProvider;
    this.getUserTermsAgreementCacheUseCaseProvider = getUserTermsAgreementCacheUseCaseProvider;
  }

  // parentGenreNo is a boxed Integer, so a null can pass straight through to the view model.
  public static GenreListViewModel newInstance(Integer parentGenreNo, ServiceType serviceType,
      boolean isOnlyAdult, ListenSubGenreListUseCase listenSubGenreListUseCase,
      GetUserTermsAgreementCacheUseCase getUserTermsAgreementCacheUseCase) {
    return new GenreListViewModel(parentGenreNo, serviceType, isOnlyAdult, listenSubGenreListUseCase, getUserTermsAgreementCacheUseCase);
  }

  public GenreListViewModel get(Integer parentGenreNo, ServiceType serviceType,
      boolean isOnlyAdult) {
    // Provider values are fetched on each call, so two view models built this way may or may not
    // share use-case instances, depending on the bindings.
    return newInstance(parentGenreNo, serviceType, isOnlyAdult, listenSubGenreListUseCaseProvider.get(), getUserTermsAgreementCacheUseCaseProvider.get());
  }
}
