/*
 * Builds GenreContentsViewModel instances by joining three values given at call time (page params,
 * sort type and an adult-only flag) with three dependencies drawn from Dagger providers. create
 * wraps the providers in a factory. get calls each provider's get on every call and hands all six
 * values to newInstance, which invokes the view model constructor in its fixed argument order.
 * GenreContentsViewModel_Factory_Impl adapts this class to the view model's Factory interface.
 */
package com.naver.series.feature.collection.genre.viewmodel;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.data.model.common.ListOptions;
import com.naver.series.domain.collection.genre.GetContentsListForGenreUseCase;
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase;
import com.naver.series.feature.collection.genre.GenreCollectionPageParams;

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
public final class GenreContentsViewModel_Factory {
  // Providers are held instead of values, so dependencies are obtained when each view model is
  // built, not when this factory is built.
  private Provider<GetContentsListForGenreUseCase> getContentsListForGenreUseCaseProvider;

  private Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider;

  private Provider<ServiceClock> serviceClockProvider;

  public GenreContentsViewModel_Factory(
      Provider<GetContentsListForGenreUseCase> getContentsListForGenreUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider,
      Provider<ServiceClock> serviceClockProvider) {
    this.getContentsListForGenreUseCaseProvider = getContentsListForGenreUseCaseProvider;
    this.getUserTermsAgreementCacheUseCaseProvider = getUserTermsAgreementCacheUseCaseProvider;
    this.serviceClockProvider = serviceClockProvider;
  }

  // Static entry point that does the same as calling the constructor directly.
  public static GenreContentsViewModel_Factory create(
      Provider<GetContentsListForGenreUseCase> getContentsListForGenreUseCaseProvider,
      Provider<GetUserTermsAgreementCacheUseCase> getUserTermsAgreementCacheUseCaseProvider,
      Provider<ServiceClock> serviceClockProvider) {
    return new GenreContentsViewModel_Factory(getContentsListForGenreUseCaseProvider, getUserTermsAgreementCacheUseCaseProvider, serviceClockProvider);
  }

  // The argument order must match the GenreContentsViewModel constructor: the runtime values come
  // first, then the two use cases, then the clock.
  public static GenreContentsViewModel newInstance(GenreCollectionPageParams params,
      ListOptions.SortTypeUiState sortType, boolean isOnlyAdult,
      GetContentsListForGenreUseCase getContentsListForGenreUseCase,
      GetUserTermsAgreementCacheUseCase getUserTermsAgreementCacheUseCase,
      ServiceClock serviceClock) {
    return new GenreContentsViewModel(params, sortType, isOnlyAdult, getContentsListForGenreUseCase, getUserTermsAgreementCacheUseCase, serviceClock);
  }

  public GenreContentsViewModel get(GenreCollectionPageParams params,
      ListOptions.SortTypeUiState sortType, boolean isOnlyAdult) {
    // Each provider is asked again on every call; whether it returns a shared object or a new one
    // depends on how that dependency is bound.
    return newInstance(params, sortType, isOnlyAdult, getContentsListForGenreUseCaseProvider.get(), getUserTermsAgreementCacheUseCaseProvider.get(), serviceClockProvider.get());
  }
}
