/*
 * Creates NewestCommentViewModel instances for the dependency graph. The constructor stores four
 * Providers. get() takes one value from each, and newInstance hands them to the view model
 * constructor in this order: saved state, newest comment paging use case, pick comments use case,
 * then the user use case.
 */
package com.naver.webtoon.comment.presenter.ui.newest;

import androidx.lifecycle.SavedStateHandle;

import com.naver.webtoon.comment.domain.usecase.GetMyUserUseCase;
import com.naver.webtoon.comment.domain.usecase.GetNewestCommentPagingUseCase;
import com.naver.webtoon.comment.domain.usecase.GetPickCommentsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewestCommentViewModel_Factory implements Factory<NewestCommentViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<GetNewestCommentPagingUseCase> getNewestCommentPagingUseCaseProvider;

  private Provider<GetPickCommentsUseCase> getPickCommentsUseCaseProvider;

  private Provider<GetMyUserUseCase> getMyUserUseCaseProvider;

  public NewestCommentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetNewestCommentPagingUseCase> getNewestCommentPagingUseCaseProvider,
      Provider<GetPickCommentsUseCase> getPickCommentsUseCaseProvider,
      Provider<GetMyUserUseCase> getMyUserUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getNewestCommentPagingUseCaseProvider = getNewestCommentPagingUseCaseProvider;
    this.getPickCommentsUseCaseProvider = getPickCommentsUseCaseProvider;
    this.getMyUserUseCaseProvider = getMyUserUseCaseProvider;
  }

  @Override
  public NewestCommentViewModel get() {
    // The four calls are evaluated left to right, so a Provider that throws stops creation before
    // any later Provider is asked. Each successful get() returns a new view model.
    return newInstance(savedStateHandleProvider.get(), getNewestCommentPagingUseCaseProvider.get(), getPickCommentsUseCaseProvider.get(), getMyUserUseCaseProvider.get());
  }

  public static NewestCommentViewModel newInstance(SavedStateHandle savedStateHandle,
      GetNewestCommentPagingUseCase getNewestCommentPagingUseCase,
      GetPickCommentsUseCase getPickCommentsUseCase, GetMyUserUseCase getMyUserUseCase) {
    // Static so the constructor can be called directly with ready dependencies. The argument order
    // here must match the view model constructor.
    return new NewestCommentViewModel(savedStateHandle, getNewestCommentPagingUseCase, getPickCommentsUseCase, getMyUserUseCase);
  }
}
