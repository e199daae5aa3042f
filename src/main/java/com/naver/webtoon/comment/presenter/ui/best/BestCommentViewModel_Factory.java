/*
 * Builds BestCommentViewModel objects from four dependencies, all supplied by the graph, with no
 * argument from the caller. create or the constructor stores four providers, get resolves each of
 * them at call time, and newInstance passes the resolved values to the constructor in a fixed
 * order: saved state handle, pick comments use case, best comment paging use case, then my-user
 * use case.
 */
package com.naver.webtoon.comment.presenter.ui.best;

import androidx.lifecycle.SavedStateHandle;

import com.naver.webtoon.comment.domain.usecase.GetBestCommentPagingUseCase;
import com.naver.webtoon.comment.domain.usecase.GetMyUserUseCase;
import com.naver.webtoon.comment.domain.usecase.GetPickCommentsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BestCommentViewModel_Factory implements Factory<BestCommentViewModel> {
  /**
   * Each provider is held unresolved, so every get call produces a new view model with freshly
   * requested dependencies.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<GetPickCommentsUseCase> getPickCommentsUseCaseProvider;

  private Provider<GetBestCommentPagingUseCase> getBestCommentPagingUseCaseProvider;

  private Provider<GetMyUserUseCase> getMyUserUseCaseProvider;

  public BestCommentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPickCommentsUseCase> getPickCommentsUseCaseProvider,
      Provider<GetBestCommentPagingUseCase> getBestCommentPagingUseCaseProvider,
      Provider<GetMyUserUseCase> getMyUserUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPickCommentsUseCaseProvider = getPickCommentsUseCaseProvider;
    this.getBestCommentPagingUseCaseProvider = getBestCommentPagingUseCaseProvider;
    this.getMyUserUseCaseProvider = getMyUserUseCaseProvider;
  }

  /**
   * A static entry point that matches the public constructor. It only stores the four providers
   * and resolves nothing yet.
   */
  public static BestCommentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPickCommentsUseCase> getPickCommentsUseCaseProvider,
      Provider<GetBestCommentPagingUseCase> getBestCommentPagingUseCaseProvider,
      Provider<GetMyUserUseCase> getMyUserUseCaseProvider) {
    return new BestCommentViewModel_Factory(savedStateHandleProvider, getPickCommentsUseCaseProvider, getBestCommentPagingUseCaseProvider, getMyUserUseCaseProvider);
  }

  /**
   * Providers are resolved left to right in constructor order. An exception from any of them
   * propagates before the view model is built.
   */
  @Override
  public BestCommentViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getPickCommentsUseCaseProvider.get(), getBestCommentPagingUseCaseProvider.get(), getMyUserUseCaseProvider.get());
  }

  /**
   * Needs no providers, so it can build the view model directly from values that are already
   * resolved.
   */
  public static BestCommentViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPickCommentsUseCase getPickCommentsUseCase,
      GetBestCommentPagingUseCase getBestCommentPagingUseCase, GetMyUserUseCase getMyUserUseCase) {
    return new BestCommentViewModel(savedStateHandle, getPickCommentsUseCase, getBestCommentPagingUseCase, getMyUserUseCase);
  }
}
