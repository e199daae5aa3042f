/*
 * Builds FavoriteEditViewModel instances from four providers: a SavedStateHandle and three use
 * cases. get pulls one value from each provider and passes them to newInstance, which calls the
 * view model's constructor. Providers are held rather than their values, so each get may produce a
 * view model built from new dependency instances.
 */
package com.naver.series.feature.locker.favorite;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.concern.UpdateConcernUseCase;
import com.naver.series.domain.locker.ListenFavoriteContentsPagingUseCase;
import com.naver.series.domain.member.ListenAdultCertUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteEditViewModel_Factory implements Factory<FavoriteEditViewModel> {
  /**
   * The fields are not final, but nothing in this class reassigns them after the constructor.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ListenFavoriteContentsPagingUseCase> listenFavoriteContentsPagingUseCaseProvider;

  private Provider<UpdateConcernUseCase> updateConcernUseCaseProvider;

  private Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider;

  public FavoriteEditViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListenFavoriteContentsPagingUseCase> listenFavoriteContentsPagingUseCaseProvider,
      Provider<UpdateConcernUseCase> updateConcernUseCaseProvider,
      Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.listenFavoriteContentsPagingUseCaseProvider = listenFavoriteContentsPagingUseCaseProvider;
    this.updateConcernUseCaseProvider = updateConcernUseCaseProvider;
    this.listenAdultCertUseCaseProvider = listenAdultCertUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor; the argument order must match the constructor's.
   */
  public static FavoriteEditViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListenFavoriteContentsPagingUseCase> listenFavoriteContentsPagingUseCaseProvider,
      Provider<UpdateConcernUseCase> updateConcernUseCaseProvider,
      Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider) {
    return new FavoriteEditViewModel_Factory(savedStateHandleProvider, listenFavoriteContentsPagingUseCaseProvider, updateConcernUseCaseProvider, listenAdultCertUseCaseProvider);
  }

  @Override
  public FavoriteEditViewModel get() {
    // Calls each provider once per view model, in the order the constructor declares its
    // parameters.
    return newInstance(savedStateHandleProvider.get(), listenFavoriteContentsPagingUseCaseProvider.get(), updateConcernUseCaseProvider.get(), listenAdultCertUseCaseProvider.get());
  }

  /**
   * Lets callers that already hold the four dependencies build a view model directly, without any
   * providers.
   */
  public static FavoriteEditViewModel newInstance(SavedStateHandle savedStateHandle,
      ListenFavoriteContentsPagingUseCase listenFavoriteContentsPagingUseCase,
      UpdateConcernUseCase updateConcernUseCase, ListenAdultCertUseCase listenAdultCertUseCase) {
    return new FavoriteEditViewModel(savedStateHandle, listenFavoriteContentsPagingUseCase, updateConcernUseCase, listenAdultCertUseCase);
  }
}
